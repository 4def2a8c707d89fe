/*
 * Shows a centered, cancellable dialog 284dp wide with one message and cancel and confirm buttons.
 * The static create and show methods set the message, and the fluent withCancel and withConfirm
 * set each button's label and callback. Each button first runs its callback, if one is set, and
 * then dismisses. Cancelling with back or an outside tap invokes neither callback.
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
import com.dorlelor.baseapp.databinding.DialogAccentMessageBinding;

public class AccentMessageDialog extends Dialog {
	public final DialogAccentMessageBinding binding;
	/**
	 * The field is public and read at click time, so assigning it directly, even after show(),
	 * still takes effect.
	 */
	public Consumer<AccentMessageDialog> cancelListener;
	public Consumer<AccentMessageDialog> confirmListener;

	public AccentMessageDialog(@NonNull Context context) {
		super(context, R.style.dialog_center);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		// Clearing the decor padding lets the window width set below apply to the content itself.
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setWindowAnimations(R.style.anim_pop_fade_in_out);
		// Converts 284dp to pixels for the current density, and the height follows the content.
		window.setLayout(SizeUtils.dp2px(284), ViewGroup.LayoutParams.WRAP_CONTENT);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_accent_message, null, false);
		setContentView(binding.getRoot());

		binding.tvCancel.setOnClickListener(v -> {
			// Copying the field to a local makes the null check and the call use the same value.
			Consumer<AccentMessageDialog> listener = cancelListener;
			if (listener != null) {
				listener.accept(this);
			}
			// Dismiss runs after the callback, so the callback sees the dialog still showing.
			dismiss();
		});
		binding.tvConfirm.setOnClickListener(v -> {
			Consumer<AccentMessageDialog> listener = confirmListener;
			if (listener != null) {
				listener.accept(this);
			}
			dismiss();
		});
	}

	/**
	 * Uses the default cancel string as the label.
	 */
	public AccentMessageDialog withCancel(Consumer<AccentMessageDialog> listener) {
		withCancel(R.string.cancel, listener);
		return this;
	}

	public AccentMessageDialog withCancel(@StringRes int textRes, Consumer<AccentMessageDialog> listener) {
		cancelListener = listener;
		binding.tvCancel.setText(textRes);
		return this;
	}

	public AccentMessageDialog withConfirm(Consumer<AccentMessageDialog> listener) {
		withConfirm(R.string.confirm, listener);
		return this;
	}

	public AccentMessageDialog withConfirm(@StringRes int textRes, Consumer<AccentMessageDialog> listener) {
		confirmListener = listener;
		binding.tvConfirm.setText(textRes);
		return this;
	}

	/**
	 * Returns the already-shown dialog, so callers can still chain button setup onto it.
	 */
	public static AccentMessageDialog show(Context context, String message) {
		AccentMessageDialog dialog = create(context, message);
		dialog.show();
		return dialog;
	}

	public static AccentMessageDialog show(Context context, @StringRes int messageRes) {
		AccentMessageDialog dialog = create(context, messageRes);
		dialog.show();
		return dialog;
	}

	public static AccentMessageDialog create(Context context, String message) {
		AccentMessageDialog dialog = new AccentMessageDialog(context);
		dialog.binding.tvMessage.setText(message);
		return dialog;
	}

	public static AccentMessageDialog create(Context context, @StringRes int messageRes) {
		// Resolves the resource to a string first, so both overloads set the text the same way.
		return create(context, context.getString(messageRes));
	}
}
