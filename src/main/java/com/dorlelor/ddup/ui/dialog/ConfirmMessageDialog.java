/*
 * Builds a centered confirm dialog with a title, a message and a confirm button. The create
 * overloads fill the title and message text, and the show overloads also display it. withConfirm
 * sets the confirm handler and the button text. Tapping confirm runs the handler with the dialog
 * and then dismisses. Back presses and outside touches also close it, without running the handler.
 */
package com.dorlelor.ddup.ui.dialog;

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

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogConfirmMessageBinding;

public class ConfirmMessageDialog extends Dialog {

    private final DialogConfirmMessageBinding binding;
    /**
     * The handler receives this dialog, so it can read or change the views before the dismiss that
     * follows.
     */
    private Consumer<ConfirmMessageDialog> confirmListener;

    public ConfirmMessageDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_pop_fade_in_out);
        // WRAP_CONTENT in both directions sizes the window to the layout instead of stretching it.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated through DataBindingUtil with the layout id, unlike the other dialogs that call
        // the generated inflate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm_message, null, false);
        setContentView(binding.getRoot());

        // A null handler still lets confirm close the dialog.
        binding.tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.accept(this);
            }
            dismiss();
        });
    }

    /**
     * Falls back to the confirm string resource for the button text.
     */
    public ConfirmMessageDialog withConfirm(Consumer<ConfirmMessageDialog> confirmListener) {
       return withConfirm(R.string.confirm, confirmListener);
    }

    /**
     * Calling this again replaces both the handler and the text; only the last handler is kept.
     */
    public ConfirmMessageDialog withConfirm(@StringRes int textRes, Consumer<ConfirmMessageDialog> confirmListener) {
        this.confirmListener = confirmListener;
        binding.tvConfirm.setText(textRes);
        return this;
    }

    /**
     * Creates and shows at once; withConfirm can still be chained on the result because the button
     * reads the field at click time.
     */
    public static ConfirmMessageDialog show(Context context, String title, String message) {
        ConfirmMessageDialog dialog = create(context, title, message);
        dialog.show();
        return dialog;
    }

    public static ConfirmMessageDialog show(Context context, @StringRes int title, @StringRes int message) {
        ConfirmMessageDialog dialog = create(context, title, message);
        dialog.show();
        return dialog;
    }

    public static ConfirmMessageDialog create(Context context, String title, String message) {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvMessage.setText(message);
        return dialog;
    }

    /**
     * Resource ids are resolved with the given context and passed to the String overload, so both
     * paths set text the same way.
     */
    public static ConfirmMessageDialog create(Context context, @StringRes int title, @StringRes int message) {
        return create(context, context.getString(title), context.getString(message));
    }

}
