/*
 * Sends the Single through a static helper in SchoolVLogDetailActivity, discards any return value,
 * and returns the same Single, so compose() with the shared INSTANCE passes the stream along.
 */
package com.dorlelor.ddup.activity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class SchoolVLogDetailStartTransformer implements SingleTransformer {
    public static final SchoolVLogDetailStartTransformer INSTANCE = new SchoolVLogDetailStartTransformer();

    @Override
    public final SingleSource apply(Single single) {
        SchoolVLogDetailActivity._lambda$start$0(single);
        return single;
    }
}
