// Stand-in for outside code no registry serves: Umeng share API. No sign-in platform is available,
// so every profile request ends in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code of a profile request, as UMAuthListener receives it. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Only onError is called here. Umeng's API also calls onStart when the request begins.
        listener.onError(platform, ACTION_GET_PROFILE, new UnsupportedOperationException(platform + " 不可用"));
    }

    /** No sign-in is ever kept, so there is none to forget. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** No platform activity is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
