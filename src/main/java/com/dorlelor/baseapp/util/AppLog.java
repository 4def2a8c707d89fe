/*
 * Android logging helper that puts one fixed prefix on every tag so the app's output can be
 * filtered together. Instance methods use a tag that is prefixed once at construction. Static
 * methods prefix the caller's tag on each call unless it already starts with the prefix.
 */
package com.dorlelor.baseapp.util;

import android.util.Log;

public class AppLog {

    /**
     * Prefixed at construction, so instance calls never check it again.
     */
    public final String TAG;

    public AppLog(String tag){
        TAG = "XYKDDUP"+tag;
    }

    //region I

    public static void i(String tag, String msg){
        // A null tag is joined as text and becomes the prefix followed by "null". A tag that
        // already has the prefix is left alone, so the prefix is never doubled.
        if(tag == null || !tag.startsWith("XYKDDUP")){
            tag = "XYKDDUP"+tag;
        }
        Log.i(tag, msg);
    }

    //endregion

    //region D

    public void d(String msg){
    }

    public static void d(String tag, String msg){
    }

    //endregion

    //region W

    public static void w(String tag, String msg) {
        if (tag == null || !tag.startsWith("XYKDDUP")) {
            tag = "XYKDDUP" + tag;
        }
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (tag == null || !tag.startsWith("XYKDDUP")) {
            tag = "XYKDDUP" + tag;
        }
        Log.w(tag, msg, throwable);
    }

    public void w(String msg) {
        Log.w(TAG, msg);
    }

    //endregion

    //region E
    public void e(String msg){
        Log.e(TAG, msg);
    }

    public void e(String msg,Throwable throwable){
        Log.e(TAG, msg, throwable);
    }

    public static void e(String tag, String msg){
        if(tag == null || !tag.startsWith("XYKDDUP")){
            tag = "XYKDDUP"+tag;
        }
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable){
        if(tag == null || !tag.startsWith("XYKDDUP")){
            tag = "XYKDDUP"+tag;
        }
        Log.e(tag, msg, throwable);
    }

    //endregion

}
