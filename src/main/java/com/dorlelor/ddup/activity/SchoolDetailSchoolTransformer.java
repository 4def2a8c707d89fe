/*
 * Calls a static helper in SchoolDetailActivity with the incoming Single, ignores any result, and
 * returns that same Single, so compose() with the shared INSTANCE leaves the chain as it was.
 */
package com.dorlelor.ddup.activity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class SchoolDetailSchoolTransformer implements SingleTransformer {
    public static final SchoolDetailSchoolTransformer INSTANCE = new SchoolDetailSchoolTransformer();

    @Override
    public final SingleSource apply(Single single) {
        SchoolDetailActivity._lambda$getSchoolDetail$6(single);
        return single;
    }
}
