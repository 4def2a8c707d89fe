/*
 * Hands the incoming Single to a static helper in DynamicDetailActivity, ignores anything it
 * returns, and returns the same Single, so compose() with the shared INSTANCE passes the stream
 * through.
 */
package com.dorlelor.ddup.activity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class EnsureDynamicInfoTransformer implements SingleTransformer {
    public static final EnsureDynamicInfoTransformer INSTANCE = new EnsureDynamicInfoTransformer();

    @Override
    public final SingleSource apply(Single single) {
        DynamicDetailActivity._lambda$ensureDynamicInfo$6(single);
        return single;
    }
}
