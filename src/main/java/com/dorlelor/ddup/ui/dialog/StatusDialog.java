/*
 * Shows a 250 dp wide, centered status popup with an icon and a message, in one of three states.
 * loading spins the loading icon with a looping rotation and stays open until something dismisses
 * it. fail and succeed grow their icon from scale 0 to full size over 360 ms and schedule a
 * dismiss after a delay, 1000 ms by default. Both cancel any running rotation first, so one
 * instance can go from loading to a result. The static show methods create a new dialog, set its
 * state, then show it.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.ddup.R;
import com.dorlelor.baseapp.databinding.DialogStatusBinding;

import java.util.Optional;

public class StatusDialog extends Dialog {

    /**
     * Delay in milliseconds before a fail or succeed dialog dismisses itself, unless the caller
     * passes another value.
     */
    private static final long DEFAULT_DISMISS_DURATION = 1000;

    /**
     * Length in milliseconds of the icon's scale-in animation.
     */
    private static final long ANIM_DURATION = 360;

    private final DialogStatusBinding binding;

    public StatusDialog(Context context) {
        super(context, R.style.dialog_transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        window.setLayout(SizeUtils.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_status, null, false);
        setContentView(binding.getRoot());
    }

    public void loading(int message) {
        // Clears any padding that a failure state left on the icon. Unlike fail and succeed, it
        // schedules no dismiss.
        binding.ivStatusIcon.setPadding(0, 0, 0, 0);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_loading);
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loop);
        binding.ivStatusIcon.startAnimation(rotateAnim);
        binding.tvMessage.setText(message);
    }

    public void fail(int message) {
        fail(message, DEFAULT_DISMISS_DURATION);
    }

    public void fail(String message) {
        fail(message, DEFAULT_DISMISS_DURATION);
    }

    public void fail(int message, long dismissDuration) {
        // Cancels the rotation that loading started. getAnimation returns null when no view
        // animation is attached, and Optional then skips the cancel.
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        // Insets the failure icon by 4 dp on each side, converted to pixels. succeed resets this
        // padding to 0.
        int padding = SizeUtils.dp2px(4);
        binding.ivStatusIcon.setPadding(padding, padding, padding, padding);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_failed);
        // Scale starts at 0 so that animate() grows the icon to full size, slowing down as it
        // nears the end.
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1.f)
                .scaleY(1.f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(ANIM_DURATION)
                .start();
        binding.tvMessage.setText(message);
        // The dismiss is posted through the root view, so it runs on the UI thread after
        // dismissDuration ms. Each call posts its own dismiss, and none are removed, so repeated
        // calls leave several pending.
        binding.getRoot().postDelayed(this::dismiss, dismissDuration);
    }

    /**
     * Same steps as the resource-id overload, but sets the message from a String.
     */
    public void fail(String message, long dismissDuration) {
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        int padding = SizeUtils.dp2px(4);
        binding.ivStatusIcon.setPadding(padding, padding, padding, padding);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_failed);
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1.f)
                .scaleY(1.f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(ANIM_DURATION)
                .start();
        binding.tvMessage.setText(message);
        binding.getRoot().postDelayed(this::dismiss, dismissDuration);
    }

    public void succeed(int message) {
        succeed(message, DEFAULT_DISMISS_DURATION);
    }

    public void succeed(int message, long dismissDuration) {
        // Stops any loading rotation before switching the icon, just as fail does.
        Optional.ofNullable(binding.ivStatusIcon.getAnimation()).ifPresent(Animation::cancel);
        // Zero padding, so an icon inset by an earlier failure state is restored to full size.
        binding.ivStatusIcon.setPadding(0, 0, 0, 0);
        binding.ivStatusIcon.setImageResource(R.drawable.ic_status_success);
        binding.ivStatusIcon.setScaleX(0);
        binding.ivStatusIcon.setScaleY(0);
        binding.ivStatusIcon.animate()
                .scaleX(1.f)
                .scaleY(1.f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(ANIM_DURATION)
                .start();
        binding.tvMessage.setText(message);
        // Schedules the automatic dismiss. For example, succeed(message) closes the dialog about
        // 1000 ms later.
        binding.getRoot().postDelayed(this::dismiss, dismissDuration);
    }

    /**
     * The returned dialog stays open until the caller dismisses it or calls fail or succeed on it,
     * or the user closes it.
     */
    public static StatusDialog showLoading(Context context, int message) {
        StatusDialog dialog = new StatusDialog(context);
        dialog.loading(message);
        dialog.show();
        return dialog;
    }

    public static StatusDialog showFailure(Context context, int message) {
        // Uses the 1000 ms default delay.
        return showFailure(context, message, DEFAULT_DISMISS_DURATION);
    }

    public static StatusDialog showFailure(Context context, int message, long dismissDuration) {
        StatusDialog dialog = new StatusDialog(context);
        // The state is set before show, so the dialog appears already showing the failure icon and
        // text.
        dialog.fail(message, dismissDuration);
        dialog.show();
        return dialog;
    }

    public static StatusDialog showSuccess(Context context, int message) {
        // Uses the 1000 ms default delay.
        return showSuccess(context, message, DEFAULT_DISMISS_DURATION);
    }

    public static StatusDialog showSuccess(Context context, int message, long dismissDuration) {
        StatusDialog dialog = new StatusDialog(context);
        // The state is set before show, so the success icon and message are already in place when
        // the dialog appears.
        dialog.succeed(message, dismissDuration);
        dialog.show();
        return dialog;
    }

}
