/*
 * Shows a centered, cancellable dialog sized to its content, with a title, a message and left and
 * right buttons. Unlike the accent dialogs, each button dismisses first and then runs its
 * callback. The left button has a default-label overload, while the right button always needs a
 * label resource.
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

import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.databinding.DialogPrimaryTitleMessageBinding;

public class PrimaryMessageDialog extends Dialog {
	public final DialogPrimaryTitleMessageBinding binding;
	public Consumer<PrimaryMessageDialog> leftListener;
	public Consumer<PrimaryMessageDialog> rightListener;

	public PrimaryMessageDialog(@NonNull Context context) {
		super(context, R.style.dialog_center);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setWindowAnimations(R.style.anim_pop_fade_in_out);
		// Both dimensions wrap content, so the layout resource alone decides the dialog's width.
		window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_primary_title_message, null, false);
		setContentView(binding.getRoot());
		binding.tvCancel.setOnClickListener(v -> {
			// Dismissing before the callback means the callback runs with the dialog already
			// dismissed.
			dismiss();
			Consumer<PrimaryMessageDialog> listenerLeft = leftListener;
			if (listenerLeft != null) {
				listenerLeft.accept(this);
			}
		});
		binding.tvConfirm.setOnClickListener(v -> {
			dismiss();
			Consumer<PrimaryMessageDialog> listenerRight = rightListener;
			if (listenerRight != null) {
				listenerRight.accept(this);
			}
		});
	}

	/**
	 * Uses the default cancel string for the left button.
	 */
	public PrimaryMessageDialog withLeftButton(Consumer<PrimaryMessageDialog> listener) {
		withLeftButton(R.string.cancel, listener);
		return this;
	}

	public PrimaryMessageDialog withLeftButton(@StringRes int textRes, Consumer<PrimaryMessageDialog> listener) {
		leftListener = listener;
		binding.tvCancel.setText(textRes);
		return this;
	}

	public PrimaryMessageDialog withRightButton(@StringRes int textRes, Consumer<PrimaryMessageDialog> listener) {
		rightListener = listener;
		binding.tvConfirm.setText(textRes);
		return this;
	}

	/**
	 * The argument order is title then message, the reverse of AccentTitleMessageDialog.show.
	 */
	public static PrimaryMessageDialog show(Context context, @StringRes int titleRes, @StringRes int messageRes) {
		PrimaryMessageDialog dialog = create(context, titleRes, messageRes);
		dialog.show();
		return dialog;
	}

	/**
	 * Sets the title and message without showing the dialog, so buttons can be configured before
	 * show().
	 */
	public static PrimaryMessageDialog create(Context context, String title, String message) {
		PrimaryMessageDialog dialog = new PrimaryMessageDialog(context);
		dialog.binding.tvTitle.setText(title);
		dialog.binding.tvMessage.setText(message);
		return dialog;
	}

	public static PrimaryMessageDialog create(Context context, @StringRes int titleRes, @StringRes int messageRes) {
		return create(context, context.getString(titleRes), context.getString(messageRes));
	}
}
