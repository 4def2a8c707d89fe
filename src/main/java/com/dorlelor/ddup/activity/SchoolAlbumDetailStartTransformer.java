/*
 * Gives the Single to a static helper in SchoolAlbumDetailActivity, drops any value it returns,
 * and hands back the same Single, so compose() with the shared INSTANCE keeps the stream
 * unchanged.
 */
package com.dorlelor.ddup.activity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class SchoolAlbumDetailStartTransformer implements SingleTransformer {
    public static final SchoolAlbumDetailStartTransformer INSTANCE = new SchoolAlbumDetailStartTransformer();

    @Override
    public final SingleSource apply(Single single) {
        SchoolAlbumDetailActivity._lambda$start$0(single);
        return single;
    }
}
