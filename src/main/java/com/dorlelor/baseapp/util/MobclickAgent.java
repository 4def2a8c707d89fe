/*
 * Wrapper over the Umeng analytics SDK. Event calls are forwarded only while the
 * "personal_service_switch" preference in the "sp-xyk-app" store is true, and an unset value
 * counts as true. The profile sign-in call is forwarded regardless of that switch.
 */
package com.dorlelor.baseapp.util;

import android.content.Context;

import com.dorlelor.corelib.CoreKit;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String id) {
        if(CoreKit.preference("sp-xyk-app").get("personal_service_switch", true)) {
            com.umeng.analytics.MobclickAgent.onEvent(context,id);
        }
    }

    public static void onEventObject(Context context, String id, Map<String, Object> map) {
        if(CoreKit.preference("sp-xyk-app").get("personal_service_switch", true)) {
            com.umeng.analytics.MobclickAgent.onEventObject(context,id,map);
        }
    }

    public static void onEvent(Context context, String id,Map<String, String> map) {
        if(CoreKit.preference("sp-xyk-app").get("personal_service_switch", true)) {
            com.umeng.analytics.MobclickAgent.onEvent(context,id,map);
        }
    }

    public static void onProfileSignIn(String provider, String ID) {
        com.umeng.analytics.MobclickAgent.onProfileSignIn(provider,ID);
    }
}
