// Stand-in for outside code no registry serves: the desugared JDK type j$.util.Optional (the
// desugaring library jars hold java.* names only). A thin wrapper over java.util.Optional.
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.Function;
import j$.util.function.Predicate;
import j$.util.function.Supplier;

public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(java.util.Optional.empty());

    private final java.util.Optional<T> value;

    private Optional(java.util.Optional<T> value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(java.util.Optional.of(value));
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() {
        return value.get();
    }

    public boolean isPresent() {
        return value.isPresent();
    }

    public void ifPresent(Consumer<? super T> action) {
        value.ifPresent(action::accept);
    }

    public Optional<T> filter(Predicate<? super T> predicate) {
        return new Optional<>(value.filter(predicate::test));
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return ofNullable(value.isPresent() ? mapper.apply(value.get()) : null);
    }

    public <U> Optional<U> flatMap(Function<? super T, ? extends Optional<? extends U>> mapper) {
        if (!value.isPresent()) {
            return empty();
        }
        @SuppressWarnings("unchecked")
        Optional<U> result = (Optional<U>) mapper.apply(value.get());
        return result;
    }

    public T orElse(T other) {
        return value.orElse(other);
    }

    public T orElseGet(Supplier<? extends T> supplier) {
        return value.orElseGet(supplier::get);
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        return value.orElseThrow(exceptionSupplier::get);
    }
}
