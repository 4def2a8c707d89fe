// Stand-in for outside code no registry serves: the desugared JDK type j$.time.LocalDateTime (the
// desugaring library jars hold java.* names only). A thin wrapper over java.time.LocalDateTime.
package j$.time;

import j$.time.format.DateTimeFormatter;

public final class LocalDateTime {
    private final java.time.LocalDateTime value;

    private LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    public static LocalDateTime now() {
        return new LocalDateTime(java.time.LocalDateTime.now());
    }

    public String format(DateTimeFormatter formatter) {
        return formatter.format(value);
    }
}
