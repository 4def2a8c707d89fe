// Stand-in for outside code no registry serves: j$.util.Comparator$_CC, where the desugarer put the
// default-method bodies of j$.util.Comparator. Each builds its comparator from compare() alone,
// since the given comparator forwards its own reversed/thenComparing here.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T> java.util.Comparator<T> $default$reversed(java.util.Comparator<T> comparator) {
        return (a, b) -> comparator.compare(b, a);
    }

    public static <T> java.util.Comparator<T> $default$thenComparing(java.util.Comparator<T> comparator, java.util.Comparator<? super T> other) {
        return (a, b) -> {
            int result = comparator.compare(a, b);
            return result != 0 ? result : other.compare(a, b);
        };
    }

    public static <T, U extends Comparable<? super U>> java.util.Comparator<T> $default$thenComparing(java.util.Comparator<T> comparator, Function<? super T, ? extends U> keyExtractor) {
        return $default$thenComparing(comparator, (T a, T b) -> keyExtractor.apply(a).compareTo(keyExtractor.apply(b)));
    }

    public static <T, U> java.util.Comparator<T> $default$thenComparing(java.util.Comparator<T> comparator, Function<? super T, ? extends U> keyExtractor, java.util.Comparator<? super U> keyComparator) {
        return $default$thenComparing(comparator, (T a, T b) -> keyComparator.compare(keyExtractor.apply(a), keyExtractor.apply(b)));
    }

    public static <T> java.util.Comparator<T> $default$thenComparingDouble(java.util.Comparator<T> comparator, ToDoubleFunction<? super T> keyExtractor) {
        return $default$thenComparing(comparator, (T a, T b) -> Double.compare(keyExtractor.applyAsDouble(a), keyExtractor.applyAsDouble(b)));
    }

    public static <T> java.util.Comparator<T> $default$thenComparingInt(java.util.Comparator<T> comparator, ToIntFunction<? super T> keyExtractor) {
        return $default$thenComparing(comparator, (T a, T b) -> Integer.compare(keyExtractor.applyAsInt(a), keyExtractor.applyAsInt(b)));
    }

    public static <T> java.util.Comparator<T> $default$thenComparingLong(java.util.Comparator<T> comparator, ToLongFunction<? super T> keyExtractor) {
        return $default$thenComparing(comparator, (T a, T b) -> Long.compare(keyExtractor.applyAsLong(a), keyExtractor.applyAsLong(b)));
    }
}
