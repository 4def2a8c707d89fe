/*
 * Shows a centered message dialog with a cancel button and a confirm button. The static create
 * methods build the dialog and set its message, and show does the same and then displays it.
 * withCancel and withConfirm store a callback, set the button label and return the same dialog, so
 * the calls can be chained before or after showing. Clicking either button runs its callback, if
 * one is set, and then dismisses the dialog. Back press and outside touches also close it, but run
 * neither callback.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.ddup.R;
import com.dorlelor.baseapp.databinding.DialogAccentMessageBinding;

public class AccentMessageDialog extends Dialog {

    private final DialogAccentMessageBinding binding;

    private Consumer<AccentMessageDialog> cancelListener;
    private Consumer<AccentMessageDialog> confirmListener;

    /**
     * Protected, so callers outside the package get instances through create or show, which also
     * fill in the message.
     */
    protected AccentMessageDialog(Context context) {
        super(context, R.style.dialog_center);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        // Width is 284 dp converted to pixels for the current screen density, and height follows
        // the content.
        window.setLayout(SizeUtils.dp2px(284), ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_accent_message, null, false);
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            // With no callback set, the button still dismisses. The callback runs before dismiss,
            // so it sees the dialog still open.
            if (cancelListener != null) {
                cancelListener.accept(AccentMessageDialog.this);
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.accept(AccentMessageDialog.this);
            }
            dismiss();
        });
    }

    /**
     * Uses R.string.cancel as the label. Passing null as the listener leaves a button that only
     * dismisses.
     */
    public AccentMessageDialog withCancel(Consumer<AccentMessageDialog> cancelListener) {
        return withCancel(R.string.cancel, cancelListener);
    }

    public AccentMessageDialog withCancel(int text, Consumer<AccentMessageDialog> cancelListener) {
        this.cancelListener = cancelListener;
        binding.tvCancel.setText(text);
        return this;
    }

    public AccentMessageDialog withConfirm(Consumer<AccentMessageDialog> confirmListener) {
        return withConfirm(R.string.confirm, confirmListener);
    }

    public AccentMessageDialog withConfirm(int text, Consumer<AccentMessageDialog> confirmListener) {
        this.confirmListener = confirmListener;
        binding.tvConfirm.setText(text);
        return this;
    }

    public static AccentMessageDialog show(Context context, String message) {
        AccentMessageDialog dialog = create(context, message);
        dialog.show();
        return dialog;
    }

    public static AccentMessageDialog show(Context context, int message) {
        AccentMessageDialog dialog = create(context, message);
        dialog.show();
        return dialog;
    }

    public static AccentMessageDialog create(Context context, String message) {
        AccentMessageDialog dialog = new AccentMessageDialog(context);
        dialog.binding.tvMessage.setText(message);
        return dialog;
    }

    public static AccentMessageDialog create(Context context, int message) {
        // The string resource is resolved before any dialog is built, so an unknown id fails here.
        return create(context, context.getString(message));
    }
}
