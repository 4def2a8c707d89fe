/*
 * Null-tolerant string helpers: null counts as empty, converts to "" and has size 0.
 */
package com.dorlelor.baseapp.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        // TextUtils.isEmpty is true for null or zero length, so text made only of whitespace is
        // not empty.
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String ensureText(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    public static int size(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
