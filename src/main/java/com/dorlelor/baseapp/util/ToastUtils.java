/*
 * Shows short, centered toasts built from a custom layout, picking the night or day layout and
 * writing the text into its tv_msg view. Each overload first swaps a null context for the top
 * activity, and the resource-id overload resolves the string before handing off to the
 * three-argument method.
 */
package com.dorlelor.baseapp.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorlelor.baseapp.R;

public class ToastUtils {

    /**
     * Falls back to the top activity only when context is null, and a non-null context is returned
     * unchanged.
     */
    public static Context ensureContext(Context context) {
        return context == null ? ActivityUtils.getTopActivity() : context;
    }

    public static void showToast(Context context, @StringRes int resId) {
        context = ensureContext(context);
        String text = context.getString(resId);
        showToast(context, false, text);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(ensureContext(context), false, text);
    }

    public static void showToast(Context context, boolean showNight, CharSequence text) {
        // Text that fails the StringUtils.isNotEmpty check shows no toast at all.
        if (StringUtils.isNotEmpty(text)) {
            context = ensureContext(context);
            Toast toast;
            if (showNight) {
                toast = new Toast(context);
                toast.setView(LayoutInflater.from(context).inflate(R.layout.pop_toast_night, null));
            } else {
                toast = new Toast(context);
                toast.setView(LayoutInflater.from(context).inflate(R.layout.pop_toast, null));
            }
            // If the inflated layout has no tv_msg view, the toast still shows, but with only the
            // layout's own content.
            TextView tv = toast.getView().findViewById(R.id.tv_msg);
            if (tv != null) {
                tv.setText(text);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showDebugToast(String message) {
    }
}
