/*
 * Orders SchoolListActivity.ConditionHolder values by forwarding each pair to a static helper in
 * SchoolListActivity; unlike the collator-based comparator it holds no fields, so one shared
 * INSTANCE serves every caller. Chaining methods such as reversed and thenComparing are forwarded
 * to Comparator$_CC defaults with this instance as the primary comparator.
 */
package com.dorlelor.ddup.activity;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class ShowConditionComparator implements Comparator, j$.util.Comparator {
    /**
     * Has no fields, so reusing this one instance across sorts carries no state from this object.
     */
    public static final ShowConditionComparator INSTANCE = new ShowConditionComparator();

    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Casts both arguments to ConditionHolder, so comparing any other type throws
        // ClassCastException before the helper runs.
        return SchoolListActivity._lambda$showCondition$32((SchoolListActivity.ConditionHolder) obj, (SchoolListActivity.ConditionHolder) obj2);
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
}
