// Stand-in for outside code no registry serves: Umeng's ContextUtil, answering from the running
// application.
package com.umeng.socialize.utils;

import com.blankj.utilcode.util.Utils;

public class ContextUtil {

    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }
}
