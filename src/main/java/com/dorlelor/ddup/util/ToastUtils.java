/*
 * Shows short toasts. showSystemToast uses the application context and the standard toast. Each
 * showToast overload swaps a null context for the application instance and ends in the
 * four-argument version. That version inflates a day or night layout, puts the text into tv_msg
 * and centres the toast. As with any Toast, these calls need a thread with a Looper.
 */
package com.dorlelor.ddup.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;

public class ToastUtils {

    public static void showSystemToast(String msg) {
        Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    private static Context ensureContext(Context context) {
        return context == null ? AppContext.getInstance() : context;
    }

    /**
     * 显示Toast
     *
     * @param context c
     * @param resId   resId
     */
    public static void showToast(Context context, int resId) {
        // The resource string is resolved through the same context that shows the toast.
        showToast(ensureContext(context), false, ensureContext(context).getString(resId));
    }

    /**
     * 显示Toast
     *
     * @param context c
     * @param text    text
     */
    public static void showToast(Context context, CharSequence text) {
        showToast(ensureContext(context), false, text);
    }

    /**
     * 显示Toast
     *
     * @param context c
     * @param isNight isNight
     * @param resId   resId
     */
    public static void showToast(Context context, boolean isNight, int resId) {
        showToast(ensureContext(context), isNight, ensureContext(context).getString(resId));
    }

    /**
     * 显示Toast
     *
     * @param context c
     * @param isNight isNight
     * @param text    text
     */
    public static void showToast(Context context, boolean isNight, CharSequence text) {
        context = ensureContext(context);

        Toast toast;
        if (isNight) {
            toast = new Toast(context);
            toast.setView(LayoutInflater.from(context).inflate(R.layout.pop_toast_night, null));
        } else {
            toast = new Toast(context);
            toast.setView(LayoutInflater.from(context).inflate(R.layout.pop_toast, null));
        }
        TextView tv = toast.getView().findViewById(R.id.tv_msg);
        // If the layout has no tv_msg view, the toast still shows, but without the text.
        if (tv != null) {
            tv.setText(text);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Does nothing with the message it is given.
     */
    public static void showDebugToast(String msg) {
    }
}
