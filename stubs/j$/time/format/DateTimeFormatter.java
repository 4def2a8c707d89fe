// Stand-in for outside code no registry serves: the desugared JDK type
// j$.time.format.DateTimeFormatter (the desugaring library jars hold java.* names only). A thin
// wrapper over java.time.format.DateTimeFormatter.
package j$.time.format;

public final class DateTimeFormatter {
    private final java.time.format.DateTimeFormatter value;

    private DateTimeFormatter(java.time.format.DateTimeFormatter value) {
        this.value = value;
    }

    public static DateTimeFormatter ofPattern(String pattern) {
        return new DateTimeFormatter(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    public String format(java.time.temporal.TemporalAccessor temporal) {
        return value.format(temporal);
    }
}
