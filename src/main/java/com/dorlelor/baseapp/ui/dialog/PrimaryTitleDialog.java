/*
 * Builds a centered, cancelable dialog that shows a title and two text buttons, set up through
 * chained calls that each return the dialog. The constructor inflates the data-bound layout and
 * wires both buttons once. Each click calls whatever listener the matching field holds at that
 * moment and then dismisses, so listeners can be set or replaced at any time before the click. The
 * static create methods set the title text; show does the same and also displays the dialog.
 */
package com.dorlelor.baseapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleBinding;

import java.util.Optional;

/**
 * 能展示主要传递标题，和两个按钮的弹窗类型，用于简单的弹窗确定或者选择，不可自定义样式。
 * 支持取消监听事件和确认监听事件。
 */
public class PrimaryTitleDialog extends Dialog {

    /**
     * Public so callers can reach views that the chained setters do not cover, such as the title.
     */
    public final DialogPrimaryTitleBinding binding;
    /**
     * Read when the button is clicked; null means the button only dismisses the dialog.
     */
    public Consumer<PrimaryTitleDialog> cancelListener;
    public Consumer<PrimaryTitleDialog> confirmListener;

    public PrimaryTitleDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);
        // The back key and outside touches dismiss the dialog without calling either listener,
        // since the listeners are tied only to the button clicks.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Clears the window decor padding so the inflated layout sits flush with the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_primary_title, null, false);
        setContentView(binding.getRoot());
        //第一个监听
        binding.tvCancel.setOnClickListener(v -> {
            // The listener runs before dismiss, so it receives the dialog while it is still
            // showing and can read its views.
            Optional.ofNullable(cancelListener).ifPresent(listener -> listener.accept(this));
            this.dismiss();
        });
        //第二个监听
        binding.tvConfirm.setOnClickListener(v -> {
            Optional.ofNullable(confirmListener).ifPresent(listener -> listener.accept(this));
            this.dismiss();
        });
    }


    /**
     * 设置左边按钮的监听（默认“取消”）<br>
     * 由于一般左边弹窗默认为点击弹窗消失，所以消失事件不写在里面。
     */
    public PrimaryTitleDialog withLeftButton(@Nullable Consumer<PrimaryTitleDialog> cancelListener) {
        // Falls back to the R.string.cancel text.
        return withLeftButton(R.string.cancel, cancelListener);
    }

    /**
     * 设置左边按钮的文本和监听。<br>
     * 由于一般左边弹窗默认为点击弹窗消失，所以消失事件不写在里面。
     */
    public PrimaryTitleDialog withLeftButton(@StringRes int text, @Nullable Consumer<PrimaryTitleDialog> cancelListener) {
        this.cancelListener = cancelListener;
        // setText with an int resolves a string resource, not a literal number.
        binding.tvCancel.setText(text);
        return this;
    }

    public PrimaryTitleDialog withoutLeftButton() {
        binding.tvCancel.setVisibility(View.GONE);
        // The vertical split line is hidden along with the left button.
        binding.viewSplitLineV.setVisibility(View.GONE);
        return this;
    }

    public PrimaryTitleDialog withRightButton(@Nullable Consumer<PrimaryTitleDialog> confirmListener) {
        // Falls back to the R.string.confirm text.
        return withRightButton(R.string.confirm, confirmListener);

    }

    /**
     * 设置右边按钮的文本和监听。<br>
     * 由于一般右边弹窗默认为点击弹窗消失，所以原本消失事件不写在里面。
     */
    public PrimaryTitleDialog withRightButton(@StringRes int text, @Nullable Consumer<PrimaryTitleDialog> confirmListener) {
        this.confirmListener = confirmListener;
        binding.tvConfirm.setText(text);
        return this;
    }


    /**
     * The returned dialog is already showing, so any later with... calls change it while it is
     * visible.
     */
    public static PrimaryTitleDialog show(Context ctx, String title) {
        PrimaryTitleDialog dialog = create(ctx, title);
        dialog.show();
        return dialog;
    }

    public static PrimaryTitleDialog show(Context ctx, @StringRes int titleResId) {
        PrimaryTitleDialog dialog = create(ctx, titleResId);
        dialog.show();
        return dialog;
    }

    public static PrimaryTitleDialog create(Context ctx, String title) {
        PrimaryTitleDialog dialog = new PrimaryTitleDialog(ctx);
        dialog.binding.tvTitle.setText(title);
        return dialog;
    }

    public static PrimaryTitleDialog create(Context ctx, @StringRes int titleResId) {
        // Resolves the resource through Context.getString and delegates, so both overloads set the
        // title in the same way.
        return create(ctx, ctx.getString(titleResId));
    }
}
