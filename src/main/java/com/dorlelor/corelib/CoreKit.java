/*
 * Static helpers shared across the library: one Gson instance reused by every caller, the
 * Application taken from the utilcode Utils helper, and preference clients looked up by name
 * through the PreferenceManager singleton.
 */
package com.dorlelor.corelib;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.preference.PreferenceManager;

public class CoreKit {

    public final static Gson gson = new Gson();

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static IPreferenceClient preference(String name) {
        return PreferenceManager.getInstance().getClient(name);
    }

    public static Gson getGson() {
        return gson;
    }

}
