/*
 * Orders HistoryKeyword values by handing each pair to
 * SearchHistoryFragment._lambda$onHistoryUpdated$2. It implements both java.util.Comparator and
 * j$.util.Comparator, so either API takes it. reversed and each thenComparing variant are
 * forwarded to Comparator$_CC helpers, with this instance as the primary ordering.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.ddup.data.bean.HistoryKeyword;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class _$$Lambda$SearchHistoryFragment$ok3Gfo2J4BWZZnGKowt2DzOIDOQ implements Comparator, j$.util.Comparator {
    /**
     * Holds no state, so one shared instance is enough for all sorts.
     */
    public static final _$$Lambda$SearchHistoryFragment$ok3Gfo2J4BWZZnGKowt2DzOIDOQ INSTANCE = new _$$Lambda$SearchHistoryFragment$ok3Gfo2J4BWZZnGKowt2DzOIDOQ();

    @Override
    public Comparator reversed() {
        // Like the six methods after it, this only forwards; none of them changes how two keywords
        // compare.
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Casts both arguments to HistoryKeyword, so a mixed list throws ClassCastException. The
        // result's sign comes directly from SearchHistoryFragment.
        return SearchHistoryFragment._lambda$onHistoryUpdated$2((HistoryKeyword) obj, (HistoryKeyword) obj2);
    }
}
