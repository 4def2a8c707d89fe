/*
 * Shows a centered dialog that has only a title and two buttons, and wraps its content in both
 * directions. create sets the title, and show sets it and then displays the dialog. The left and
 * right button methods store a callback, set the label and return this for chaining.
 * withoutLeftButton hides the left button together with its divider, leaving only the right
 * button. A button click runs its callback, if set, and then dismisses. Back press and outside
 * touches close the dialog without a callback.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.dorlelor.ddup.R;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleBinding;

public class PrimaryTitleDialog extends Dialog {

    private final DialogPrimaryTitleBinding binding;

    /**
     * Despite the names, these hold the listeners given to withLeftButton and withRightButton,
     * which drive tvCancel and tvConfirm.
     */
    private Consumer<PrimaryTitleDialog> cancelListener;
    private Consumer<PrimaryTitleDialog> confirmListener;

    protected PrimaryTitleDialog(Context context) {
        super(context, R.style.dialog_center);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_primary_title, null, false);
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            // Runs the callback, if any, before dismissing, so the callback sees the dialog still
            // showing.
            if (cancelListener != null) {
                cancelListener.accept(PrimaryTitleDialog.this);
            }
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.accept(PrimaryTitleDialog.this);
            }
            dismiss();
        });
    }

    /**
     * Defaults the label to R.string.cancel.
     */
    public PrimaryTitleDialog withLeftButton(Consumer<PrimaryTitleDialog> cancelListener) {
        return withLeftButton(R.string.cancel, cancelListener);
    }

    public PrimaryTitleDialog withLeftButton(int text, Consumer<PrimaryTitleDialog> cancelListener) {
        this.cancelListener = cancelListener;
        binding.tvCancel.setText(text);
        return this;
    }

    /**
     * Hides the button and the vertical divider beside it with GONE, so the layout no longer
     * reserves space for them. Any left listener stays stored but cannot be clicked. Calling
     * withLeftButton afterwards changes the text but does not make the button visible again.
     */
    public PrimaryTitleDialog withoutLeftButton() {
        binding.tvCancel.setVisibility(View.GONE);
        binding.viewSplitLineV.setVisibility(View.GONE);
        return this;
    }

    /**
     * Defaults the label to R.string.confirm.
     */
    public PrimaryTitleDialog withRightButton(Consumer<PrimaryTitleDialog> confirmListener) {
        return withRightButton(R.string.confirm, confirmListener);
    }

    public PrimaryTitleDialog withRightButton(int text, Consumer<PrimaryTitleDialog> confirmListener) {
        this.confirmListener = confirmListener;
        binding.tvConfirm.setText(text);
        return this;
    }

    public static PrimaryTitleDialog show(Context context, String title) {
        PrimaryTitleDialog dialog = create(context, title);
        dialog.show();
        return dialog;
    }

    public static PrimaryTitleDialog show(Context context, int title) {
        PrimaryTitleDialog dialog = create(context, title);
        dialog.show();
        return dialog;
    }

    public static PrimaryTitleDialog create(Context context, String title) {
        PrimaryTitleDialog dialog = new PrimaryTitleDialog(context);
        dialog.binding.tvTitle.setText(title);
        return dialog;
    }

    public static PrimaryTitleDialog create(Context context, int title) {
        // The title resource is resolved before the dialog is constructed.
        return create(context, context.getString(title));
    }
}
