/*
 * Shows a centered status card, 250dp wide, with an icon and a message, moving from a loading
 * state to either success or failure. loading starts a looping rotation on the icon. succeed and
 * fail cancel any running animation, swap the icon, pop it in with a 360 ms scale from 0 to 1, and
 * set the message. They then post a dismiss on the root view after a delay, 800 ms by default. A
 * caller usually keeps the dialog returned by showLoading and later calls succeed or fail on it.
 */
package com.dorlelor.baseapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.databinding.DialogStatusBinding;

import java.util.Optional;

public class StatusDialog extends Dialog {

    public final DialogStatusBinding binding;

    public StatusDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);
        setCancelable(true);
        // The back key cancels the dialog, but touching outside it does not.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        // dp2px converts 250dp for the current screen density; at density 3.0 the width is 750px.
        window.setLayout(SizeUtils.dp2px(250), WindowManager.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_status, null, false);
        setContentView(binding.getRoot());
    }

    public void loading(@StringRes int status) {
        // Resets the 4dp padding that fail adds, in case the same dialog is reused.
        binding.ivStatusIcon.setPadding(0, 0, 0, 0);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_loading);
        // The rotate_loop animation stays attached to the icon until it is cancelled; succeed and
        // fail find it through getAnimation.
        binding.ivStatusIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loop));
        binding.tvMessage.setText(status);
    }

    public void fail(@StringRes int status) {
        // Auto-dismisses after 800 ms by default.
        fail(status, 800L);
    }

    public void fail(String status) {
        fail(status, 800L);
    }

    public void fail(@StringRes int status, long delayDismiss) {
        // getAnimation is null when loading never ran, so the cancel only happens if an animation
        // is present.
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        // Pads the failed icon by 4dp on each side; at density 2.0 that is 8px per side.
        int padding = SizeUtils.dp2px(4);
        binding.ivStatusIcon.setPadding(padding, padding, padding, padding);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_failed);
        // Sets the scale to 0 first so that animate() grows the icon from nothing to full size.
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(360)
                .start();
        binding.tvMessage.setText(status);

        // Dismiss is posted on the root view's queue after delayDismiss milliseconds, so the
        // result stays visible for that long.
        binding.getRoot().postDelayed(this::dismiss, delayDismiss);
    }

    public void fail(String status, long delayDismiss) {
        // Same steps as the resource-id overload, but with a literal message string.
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        int padding = SizeUtils.dp2px(4);
        binding.ivStatusIcon.setPadding(padding, padding, padding, padding);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_failed);
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(360)
                .start();
        binding.tvMessage.setText(status);

        binding.getRoot().postDelayed(this::dismiss, delayDismiss);
    }

    public void succeed(@StringRes int status) {
        succeed(status, 800L);
    }

    public void succeed(@StringRes int status, long delayDismiss) {
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        // The success icon gets no padding, which also clears padding left by an earlier fail.
        binding.ivStatusIcon.setPadding(0, 0, 0, 0);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_success);
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(360)
                .start();
        binding.tvMessage.setText(status);

        binding.getRoot().postDelayed(this::dismiss, delayDismiss);
    }

    /**
     * This dialog never dismisses itself; the caller must later call succeed, fail or dismiss.
     */
    public static StatusDialog showLoading(@NonNull Context context, @StringRes int status) {
        StatusDialog dialog = new StatusDialog(context);
        dialog.loading(status);
        dialog.show();
        return dialog;
    }

    public static StatusDialog showSuccess(@NonNull Context context, @StringRes int status) {
        return showSuccess(context, status, 800L);
    }

    /**
     * The delay counts from the succeed call, which runs just before show.
     */
    public static StatusDialog showSuccess(@NonNull Context context, @StringRes int status, long dismiss) {
        StatusDialog status_dialog = new StatusDialog(context);
        status_dialog.succeed(status, dismiss);
        status_dialog.show();
        return status_dialog;
    }
}
