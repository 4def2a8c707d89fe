/*
 * Compares two SchoolListActivity.ConditionHolder values by handing both, with a stored Collator,
 * to a static helper in SchoolListActivity and returning that helper's result. It implements both
 * java.util.Comparator and j$.util.Comparator, so the chaining methods (reversed, thenComparing
 * and its typed variants) are forwarded to the Comparator$_CC default implementations with this
 * instance as the first comparator.
 */
package com.dorlelor.ddup.activity;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.text.Collator;
import java.util.Comparator;

public final class CollatorConditionComparator implements Comparator, j$.util.Comparator {
    /**
     * Passed unchanged to the helper on every compare, so one Collator is used for a whole sort.
     */
    public final Collator collator;

    public CollatorConditionComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to ConditionHolder, so sorting a list that holds any other type
        // throws ClassCastException here.
        return SchoolListActivity._lambda$showCondition$31(this.collator, (SchoolListActivity.ConditionHolder) obj, (SchoolListActivity.ConditionHolder) obj2);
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
