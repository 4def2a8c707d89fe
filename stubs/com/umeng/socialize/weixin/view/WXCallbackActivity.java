// Stand-in for outside code no registry serves: Umeng's WeChat callback activity. No share or
// sign-in goes through WeChat in this build, so there is nothing to hand back: it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
