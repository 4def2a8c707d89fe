/*
 * Shows a centered dialog with a title, a message and two buttons, called left and right in its
 * API. Because the window uses WRAP_CONTENT in both directions, the layout alone decides its size.
 * create sets the title and then the message, and show does the same and then displays the dialog.
 * The with methods store a callback, set the label and return this for chaining. A click on either
 * button runs its callback, if any, then dismisses. Back press and outside touches close the
 * dialog without running a callback.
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

import com.dorlelor.ddup.R;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleMessageBinding;

public class PrimaryMessageDialog extends Dialog {

    private final DialogPrimaryTitleMessageBinding binding;

    /**
     * Bound to the tvCancel view, so "left" in this API refers to that button.
     */
    private Consumer<PrimaryMessageDialog> leftListener;

    /**
     * Bound to the tvConfirm view.
     */
    private Consumer<PrimaryMessageDialog> rightListener;

    protected PrimaryMessageDialog(Context context) {
        super(context, R.style.dialog_center);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        // Unlike the Accent dialogs, no fixed width is set, so the dialog is as wide as its
        // content.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_primary_title_message, null, false);
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            // A missing listener is skipped, and the dialog dismisses after any listener returns.
            if (leftListener != null) {
                leftListener.accept(PrimaryMessageDialog.this);
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.accept(PrimaryMessageDialog.this);
            }
            dismiss();
        });
    }

    /**
     * The label defaults to R.string.cancel and the listener is stored in leftListener.
     */
    public PrimaryMessageDialog withLeftButton(Consumer<PrimaryMessageDialog> leftListener) {
        return withLeftButton(R.string.cancel, leftListener);
    }

    public PrimaryMessageDialog withLeftButton(int text, Consumer<PrimaryMessageDialog> leftListener) {
        this.leftListener = leftListener;
        binding.tvCancel.setText(text);
        return this;
    }

    /**
     * The label defaults to R.string.confirm.
     */
    public PrimaryMessageDialog withRightButton(Consumer<PrimaryMessageDialog> rightListener) {
        return withRightButton(R.string.confirm, rightListener);
    }

    public PrimaryMessageDialog withRightButton(int text, Consumer<PrimaryMessageDialog> rightListener) {
        this.rightListener = rightListener;
        binding.tvConfirm.setText(text);
        return this;
    }

    /**
     * Arguments come in the order title, then message.
     */
    public static PrimaryMessageDialog show(Context context, String title, String message) {
        PrimaryMessageDialog dialog = create(context, title, message);
        dialog.show();
        return dialog;
    }

    public static PrimaryMessageDialog show(Context context, int title, int message) {
        PrimaryMessageDialog dialog = create(context, title, message);
        dialog.show();
        return dialog;
    }

    public static PrimaryMessageDialog create(Context context, String title, String message) {
        PrimaryMessageDialog dialog = new PrimaryMessageDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvMessage.setText(message);
        return dialog;
    }

    public static PrimaryMessageDialog create(Context context, int title, int message) {
        // Resolves both resource ids before the String overload constructs the dialog.
        return create(context, context.getString(title), context.getString(message));
    }
}
