/*
 * Orders DynamicBean.Item objects by getSeq, smallest first, and is accepted wherever
 * java.util.Comparator or j$.util.Comparator is expected. Its chaining methods carry no logic;
 * each gives this instance to a Comparator$_CC default.
 */
package com.dorlelor.ddup.ui.holder;

import com.dorlelor.ddup.data.bean.DynamicBean;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders items by seq, as MineGVideoDynamicHolder sorts them; it implements both Comparator types so
 * either API accepts it.
 */
public final class MineGVideoDynamicItemComparator implements Comparator, j$.util.Comparator {
    /**
     * Fieldless, so this instance can serve all sorts at once.
     */
    public static final MineGVideoDynamicItemComparator INSTANCE = new MineGVideoDynamicItemComparator();

    /**
     * Highest seq comes first after reversing.
     */
    @Override  // j$.util.Comparator
    public final Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override  // j$.util.Comparator
    public final Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override  // j$.util.Comparator
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override  // j$.util.Comparator
    public final Comparator thenComparing(java.util.Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override  // j$.util.Comparator
    public final Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override  // j$.util.Comparator
    public final Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    /**
     * Ties on seq are settled by the long key; a differing seq never reaches it.
     */
    @Override  // j$.util.Comparator
    public final Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override  // java.util.Comparator
    public final int compare(Object object, Object object2) {
        // For seq -4 and seq 6, Integer.compare returns negative, placing seq -4 first, so
        // negative seq values sort before zero. Subtraction could overflow at the int limits and
        // Integer.compare cannot; equal seq gives 0, so a stable sort keeps their original order.
        return Integer.compare(((DynamicBean.Item)object).getSeq(), ((DynamicBean.Item)object2).getSeq());
    }
}
