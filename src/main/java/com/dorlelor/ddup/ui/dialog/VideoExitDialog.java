/*
 * A centered, full-screen confirmation dialog with a main message, a minor message and
 * cancel/confirm buttons. Each button first calls its optional listener with the dialog and then
 * dismisses it. The with* methods set listeners and labels in builder style. create fills in the
 * two messages, and each show variant calls create and then shows the dialog.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogExitVideoBinding;

public class VideoExitDialog extends Dialog {

    private final DialogExitVideoBinding binding;
    private Consumer<VideoExitDialog> cancelListener;
    private Consumer<VideoExitDialog> confirmListener;

    public VideoExitDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogCommonStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // With the decor padding set to zero, the content layout reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.Window_CommonAnimation);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        window.setLayout(-1, -1);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit_video, null, false);
        setContentView(binding.getRoot());
        // The listener runs before dismiss, so it can still read the dialog it is given.
        binding.tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.accept(this);
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.accept(this);
            }
            dismiss();
        });
    }

    /**
     * Uses R.string.cancel as the default label.
     */
    public VideoExitDialog withCancel(Consumer<VideoExitDialog> cancelListener) {
        return withCancel(R.string.cancel, cancelListener);
    }

    public VideoExitDialog withCancel(@StringRes int textId, Consumer<VideoExitDialog> cancelListener) {
        this.cancelListener = cancelListener;
        this.binding.tvCancel.setText(textId);
        return this;
    }

    /**
     * Uses R.string.confirm as the default label.
     */
    public VideoExitDialog withConfirm(Consumer<VideoExitDialog> confirmListener) {
        return withConfirm(R.string.confirm, confirmListener);
    }
    /**
     * A textId of 0 or less hides the confirm button and middleSpace, leaving one button; for
     * example, withConfirm(0, null) gives a dialog with only cancel.
     */
    public VideoExitDialog withConfirm(int textId, Consumer<VideoExitDialog> confirmListener) {
        this.confirmListener = confirmListener;
        if (textId > 0) {
            this.binding.middleSpace.setVisibility(View.VISIBLE);
            this.binding.tvConfirm.setVisibility(View.VISIBLE);
            this.binding.tvConfirm.setText(textId);
        } else {
            this.binding.tvConfirm.setVisibility(View.GONE);
            this.binding.middleSpace.setVisibility(View.GONE);
        }
        return this;
    }

    public static VideoExitDialog show(Context context, String mainMessage, String minorMessage) {
        VideoExitDialog dialog = VideoExitDialog.create(context, mainMessage, minorMessage);
        dialog.show();
        return dialog;
    }

    public static VideoExitDialog show(Context context, @StringRes int mainMessage, @StringRes int minorMessage) {
        VideoExitDialog dialog = VideoExitDialog.create(context, mainMessage, minorMessage);
        dialog.show();
        return dialog;
    }

    /**
     * Button labels and listeners are left alone here; the with* methods set them.
     */
    public static VideoExitDialog create(Context context, String mainMessage, String minorMessage) {
        VideoExitDialog dialog = new VideoExitDialog(context);
        dialog.binding.tvMainMessage.setText(mainMessage);
        dialog.binding.tvMinorMessage.setText(minorMessage);
        return dialog;
    }

    public static VideoExitDialog create(Context context, @StringRes int mainMessage, @StringRes int minorMessage) {
        // Both resource ids are resolved to strings, then the String overload does the work.
        return create(context, context.getString(mainMessage), context.getString(minorMessage));
    }
}
