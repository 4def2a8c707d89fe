/*
 * Shows one page image in a photo view and lets the user retry when loading fails. onDataUpdated
 * builds a bitmap request with a cross-fade. The request's listener switches between the photo and
 * the error layout and records the decoded bitmap. optBitmap hands that bitmap to callers once a
 * load has succeeded, and tapping the error layout runs the whole bind again with the same page.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.DynamicPage;
import com.dorlelor.ddup.databinding.HolderDynamicImageBinding;

import java.util.Optional;

import java.lang.ref.WeakReference;

public class DynamicImageHolder extends DataHolder<HolderDynamicImageBinding, DynamicPage> {
    /**
     * Held weakly so the holder does not keep the bitmap alive; stays null until the first
     * successful load.
     */
    private WeakReference<Bitmap> bitmapRef;


    public DynamicImageHolder(@NonNull ViewGroup vg) {
        super(HolderDynamicImageBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicPage data, @NonNull HolderDynamicImageBinding binding) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(binding.pvPhoto.getContext())
                .asBitmap()
                .load(data.getImagePath());
        requestBuilder.transition(BitmapTransitionOptions.withCrossFade());
        requestBuilder.addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                getBinding().errorLayout.setVisibility(View.VISIBLE);
                getBinding().pvPhoto.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                getBinding().errorLayout.setVisibility(View.GONE);
                getBinding().pvPhoto.setVisibility(View.VISIBLE);
                // Each success replaces the reference, so optBitmap reflects the latest loaded
                // image.
                bitmapRef = new WeakReference<>(resource);
                return false;
            }
        });
        requestBuilder.into(getBinding().pvPhoto);
        // Retry works by calling this method again, which issues a fresh request and attaches a
        // new listener.
        getBinding().errorLayout.setOnClickListener(view -> {
            onDataUpdated(data, binding);
        });
    }

    /**
     * Empty before any successful load, or once the bitmap has been garbage-collected.
     */
    public Optional<Bitmap> optBitmap() {
        return Optional.ofNullable(bitmapRef).map(WeakReference::get);
    }
}
