/*
 * Shows a centered dialog with a title, a message, a cancel button and a confirm button. The
 * dialog is 284 dp wide and its height follows the content. create fills in both texts, and show
 * does the same and then displays the dialog. withCancel and withConfirm store a callback and set
 * the button label, and return this for chaining. A button click runs its callback, if set, and
 * then dismisses. Back press and outside touches dismiss without either callback.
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
import com.dorlelor.baseapp.databinding.DialogAccentTitleMessageBinding;

public class AccentTitleMessageDialog extends Dialog {

    private final DialogAccentTitleMessageBinding binding;

    private Consumer<AccentTitleMessageDialog> cancelListener;
    private Consumer<AccentTitleMessageDialog> confirmListener;

    /**
     * Protected, so callers outside the package go through create or show, which set the title and
     * message.
     */
    protected AccentTitleMessageDialog(Context context) {
        super(context, R.style.dialog_center);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        window.setLayout(SizeUtils.dp2px(284), ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_accent_title_message, null, false);
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            // A null callback is skipped. Dismiss comes after the callback, so the callback can
            // still read the dialog's state.
            if (cancelListener != null) {
                cancelListener.accept(AccentTitleMessageDialog.this);
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.accept(AccentTitleMessageDialog.this);
            }
            dismiss();
        });
    }

    /**
     * Defaults the label to R.string.cancel.
     */
    public AccentTitleMessageDialog withCancel(Consumer<AccentTitleMessageDialog> cancelListener) {
        return withCancel(R.string.cancel, cancelListener);
    }

    public AccentTitleMessageDialog withCancel(int text, Consumer<AccentTitleMessageDialog> cancelListener) {
        this.cancelListener = cancelListener;
        binding.tvCancel.setText(text);
        return this;
    }

    public AccentTitleMessageDialog withConfirm(Consumer<AccentTitleMessageDialog> confirmListener) {
        return withConfirm(R.string.confirm, confirmListener);
    }

    public AccentTitleMessageDialog withConfirm(int text, Consumer<AccentTitleMessageDialog> confirmListener) {
        this.confirmListener = confirmListener;
        binding.tvConfirm.setText(text);
        return this;
    }

    /**
     * Arguments come in the order message, then title. Passing them the other way round puts each
     * text in the wrong view.
     */
    public static AccentTitleMessageDialog show(Context context, String message, String title) {
        AccentTitleMessageDialog dialog = create(context, message, title);
        dialog.show();
        return dialog;
    }

    public static AccentTitleMessageDialog show(Context context, int message, int title) {
        AccentTitleMessageDialog dialog = create(context, message, title);
        dialog.show();
        return dialog;
    }

    public static AccentTitleMessageDialog create(Context context, String message, String title) {
        AccentTitleMessageDialog dialog = new AccentTitleMessageDialog(context);
        dialog.binding.tvMessage.setText(message);
        dialog.binding.tvTitle.setText(title);
        return dialog;
    }

    public static AccentTitleMessageDialog create(Context context, int message, int title) {
        // Both resource ids are resolved to strings first, in the same message-then-title order,
        // before the String overload builds the dialog.
        return create(context, context.getString(message), context.getString(title));
    }
}
