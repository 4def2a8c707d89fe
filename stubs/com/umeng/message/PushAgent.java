// Stand-in for outside code no registry serves: Umeng push. No push service is available in this
// build: it registers nothing, records nothing and gives no device token.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "推送不可用");
    }

    public void onAppStart() {
    }
}
