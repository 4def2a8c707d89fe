// Stand-in for outside code no registry serves: the desugared JDK type j$.util.Comparator (the
// desugaring library jars hold java.* names only). Classes that implement it beside
// java.util.Comparator forward these methods to Comparator$_CC.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

public interface Comparator<T> {
    int compare(T o1, T o2);

    java.util.Comparator<T> reversed();

    java.util.Comparator<T> thenComparing(java.util.Comparator<? super T> other);

    <U extends Comparable<? super U>> java.util.Comparator<T> thenComparing(Function<? super T, ? extends U> keyExtractor);

    <U> java.util.Comparator<T> thenComparing(Function<? super T, ? extends U> keyExtractor, java.util.Comparator<? super U> keyComparator);

    java.util.Comparator<T> thenComparingDouble(ToDoubleFunction<? super T> keyExtractor);

    java.util.Comparator<T> thenComparingInt(ToIntFunction<? super T> keyExtractor);

    java.util.Comparator<T> thenComparingLong(ToLongFunction<? super T> keyExtractor);
}
