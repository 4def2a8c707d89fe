/*
 * Adds two Integer values into an Integer sum as a reusable BiFunction.
 */
package com.dorlelor.ddup.ui.holder;

import java.util.function.BiFunction;

public final class IntegerSumBiFunction implements BiFunction {
    public static final IntegerSumBiFunction INSTANCE = new IntegerSumBiFunction();

    @Override  // java.util.function.BiFunction
    public final Object apply(Object object, Object object2) {
        return ((Integer)object).intValue() + ((Integer)object2).intValue();
    }
}
