/*
 * Orders DynamicBean values through UserDynamicListFragment._lambda$requestDynamicList$6. It
 * implements java.util.Comparator and j$.util.Comparator together, so one object fits either API.
 * Its default combinators are forwarded to the Comparator$_CC helpers, with this comparator as the
 * first key.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.ddup.data.bean.DynamicBean;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class _$$Lambda$UserDynamicListFragment$RsFeGZXUKCfJo2oHeXstGnSRJTo implements Comparator, j$.util.Comparator {
    /**
     * Stateless, so a single shared instance is enough and no comparator needs to be built per
     * sort.
     */
    public static final _$$Lambda$UserDynamicListFragment$RsFeGZXUKCfJo2oHeXstGnSRJTo INSTANCE = new _$$Lambda$UserDynamicListFragment$RsFeGZXUKCfJo2oHeXstGnSRJTo();

    @Override
    public Comparator reversed() {
        // This override and the six below only forward; compare alone sets the order.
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
        // Both arguments are cast to DynamicBean, so other element types throw ClassCastException.
        // The sign of the result comes straight from the fragment's static method.
        return UserDynamicListFragment._lambda$requestDynamicList$6((DynamicBean) obj, (DynamicBean) obj2);
    }
}
