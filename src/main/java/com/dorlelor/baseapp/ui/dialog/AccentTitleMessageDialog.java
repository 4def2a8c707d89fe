/*
 * Shows the same centered, cancellable 284dp dialog as the single-message variant, with a title
 * shown alongside the message. Button labels are always passed as resources, since no
 * default-label overloads exist. Each button runs its callback, if one is set, and then dismisses.
 * Back or an outside tap cancels without invoking either callback.
 */
package com.dorlelor.baseapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.databinding.DialogAccentTitleMessageBinding;

public class AccentTitleMessageDialog extends Dialog {
	public final DialogAccentTitleMessageBinding binding;
	public Consumer<AccentTitleMessageDialog> cancelListener;
	public Consumer<AccentTitleMessageDialog> confirmListener;

	public AccentTitleMessageDialog(@NonNull Context context) {
		super(context, R.style.dialog_center);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setWindowAnimations(R.style.anim_pop_fade_in_out);
		// Converts 284dp to pixels for the current density, and the height wraps the title and
		// message.
		window.setLayout(SizeUtils.dp2px(284), ViewGroup.LayoutParams.WRAP_CONTENT);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_accent_title_message, null, false);
		setContentView(binding.getRoot());
		binding.tvCancel.setOnClickListener(v -> {
			// Copying the field to a local makes the null check and the call use the same value.
			Consumer<AccentTitleMessageDialog> listener = cancelListener;
			if (listener != null) {
				listener.accept(this);
			}
			// Dismiss comes after the callback, so the callback still sees the dialog showing.
			dismiss();
		});
		binding.tvConfirm.setOnClickListener(v -> {
			Consumer<AccentTitleMessageDialog> listener = confirmListener;
			if (listener != null) {
				listener.accept(this);
			}
			dismiss();
		});
	}

	/**
	 * Stores the callback and replaces the button text, so a later call overrides an earlier one.
	 */
	public AccentTitleMessageDialog withCancel(@StringRes int textRes, Consumer<AccentTitleMessageDialog> listener) {
		cancelListener = listener;
		binding.tvCancel.setText(textRes);
		return this;
	}

	public AccentTitleMessageDialog withConfirm(@StringRes int textRes, Consumer<AccentTitleMessageDialog> listener) {
		confirmListener = listener;
		binding.tvConfirm.setText(textRes);
		return this;
	}

	/**
	 * The argument order is message then title, the reverse of PrimaryMessageDialog.show.
	 */
	public static AccentTitleMessageDialog show(Context context, @StringRes int messageRes, @StringRes int titleRes) {
		AccentTitleMessageDialog dialog = create(context, messageRes, titleRes);
		dialog.show();
		return dialog;
	}

	/**
	 * Fills both text views without showing the dialog, so callers can add buttons before calling
	 * show().
	 */
	public static AccentTitleMessageDialog create(Context context, String message, String title) {
		AccentTitleMessageDialog dialog = new AccentTitleMessageDialog(context);
		dialog.binding.tvMessage.setText(message);
		dialog.binding.tvTitle.setText(title);
		return dialog;
	}

	public static AccentTitleMessageDialog create(Context context, @StringRes int messageRes, @StringRes int titleRes) {
		return create(context, context.getString(messageRes), context.getString(titleRes));
	}
}
