/*
 * Provides a bottom-sheet menu of actions for a post: cancel follow, complain, save image and
 * delete. The create overloads store four show flags on the binding, and chained setters attach an
 * optional Runnable to each action. Every action row runs its Runnable when one is set and then
 * dismisses. The cancel row only dismisses.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogDynamicMoreBinding;

public class DynamicMoreDialog extends Dialog {

    private final DialogDynamicMoreBinding binding;
    /**
     * Each listener is optional and may be null; unset actions still close the sheet when tapped.
     */
    private Runnable complainListener;
    private Runnable cancelFollowListener;
    private Runnable saveListener;
    private Runnable deleteListener;

    public DynamicMoreDialog(Context context) {
        super(context);

        // Tapping outside or pressing back closes the sheet without running any listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        // Full width with wrapped height keeps the sheet at the bottom edge at the height of its
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DialogDynamicMoreBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        // Cancel has no listener slot; it only dismisses.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // The listener runs first and dismiss follows, so a listener that opens another dialog
        // does so while this one is still showing.
        binding.llCancelFollow.setOnClickListener(v -> {
            if (cancelFollowListener != null) {
                cancelFollowListener.run();
            }
            dismiss();
        });
        binding.tvComplain.setOnClickListener(v -> {
            if (complainListener != null) {
                complainListener.run();
            }
            dismiss();
        });
        binding.tvSaveImage.setOnClickListener(v -> {
            if (saveListener != null) {
                saveListener.run();
            }
            dismiss();
        });
        binding.tvDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.run();
            }
            dismiss();
        });

    }

    /**
     * All four setters return this, so calls can be chained after create and before show.
     */
    public DynamicMoreDialog whenComplainClicked(Runnable complainListener) {
        this.complainListener = complainListener;
        return this;
    }

    public DynamicMoreDialog whenCancelFollowListener(Runnable cancelFollowListener) {
        this.cancelFollowListener = cancelFollowListener;
        return this;
    }


    public DynamicMoreDialog whenSaveImageListener(Runnable saveListener) {
        this.saveListener = saveListener;
        return this;
    }

    public DynamicMoreDialog whenDeleteListener(Runnable deleteListener) {
        this.deleteListener = deleteListener;
        return this;
    }

    /**
     * Shortcut that shows complain and hides delete, e.g. create(ctx, true, false) equals
     * create(ctx, true, false, true, false).
     */
    public static DynamicMoreDialog create(@NonNull Context context, boolean showCancelFollow, boolean showSaveImage) {
        return create(context, showCancelFollow, showSaveImage, true, false);
    }

    /**
     * The flags are stored as binding variables before the dialog is returned, and the caller
     * still has to call show.
     */
    public static DynamicMoreDialog create(@NonNull Context context, boolean showCancelFollow, boolean showSaveImage, boolean showComplain, boolean showDelete) {
        final DynamicMoreDialog dialog = new DynamicMoreDialog(context);
        dialog.binding.setShowCancelFollow(showCancelFollow);
        dialog.binding.setShowSaveImage(showSaveImage);
        dialog.binding.setShowComplain(showComplain);
        dialog.binding.setShowDelete(showDelete);
        return dialog;
    }

}
