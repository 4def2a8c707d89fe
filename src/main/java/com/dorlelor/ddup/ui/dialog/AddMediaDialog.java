/*
 * Shows a bottom sheet that offers taking a photo or choosing from the album. The photoOnly flag
 * picks the label text and hides the photo-or-video row. Each option runs its optional listener
 * and then dismisses. Listeners are set through chained setters after create, and the caller must
 * still call show.
 */
package com.dorlelor.ddup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.DialogAddMediaBinding;

public class AddMediaDialog extends Dialog {

    private final DialogAddMediaBinding binding;
    /**
     * Both listeners may stay null; the click handlers check for null before running them.
     */
    private Runnable takePhotoListener;
    private Runnable chooseAlbumListener;

    public AddMediaDialog(Context context, boolean photoOnly) {
        super(context);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        // A transparent background, bottom gravity, zero padding and full width make the content
        // span the screen's bottom edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog_bottom_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding = DialogAddMediaBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());

        binding.tvTakePhoto.setText(photoOnly ? R.string.take_photo_only : R.string.shoot);
        binding.tvPhotoOrVideo.setVisibility(photoOnly ? View.GONE : View.VISIBLE);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it executes while the dialog is still showing.
        binding.llTakePhoto.setOnClickListener(v -> {
            if (takePhotoListener != null) takePhotoListener.run();
            dismiss();
        });
        binding.tvChooseAlbum.setOnClickListener(v -> {
            if (chooseAlbumListener != null) chooseAlbumListener.run();
            dismiss();
        });

    }

    /**
     * Returns this so that setters can be chained after create.
     */
    public AddMediaDialog whenChooseAlbumClicked(Runnable chooseAlbumListener) {
        this.chooseAlbumListener = chooseAlbumListener;
        return this;
    }

    public AddMediaDialog whenTakePhotoListener(Runnable takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
        return this;
    }

    /**
     * Only constructs the dialog; nothing is displayed until show is called.
     */
    public static AddMediaDialog create(@NonNull Context context, boolean photoOnly) {
        return new AddMediaDialog(context, photoOnly);
    }

}
