/*
 * Shows one school photo and tracks its load status on the binding. onDataUpdated stores the photo
 * and starts a Glide bitmap load with this holder as the listener. The listener callbacks switch
 * the binding status to error or normal. On success they keep the bitmap behind a weak reference,
 * both here and on the photo record. getBitmap returns that bitmap only while it has not been
 * collected.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.HolderSchoolImageDetailBinding;

import java.lang.ref.WeakReference;

public class SchoolImageDetailHolder extends DataHolder<HolderSchoolImageDetailBinding, School.Photo>
        implements RequestListener<Bitmap> {
    /**
     * Null until the first successful load of this holder.
     */
    private WeakReference<Bitmap> bitmapRef;
    /**
     * Kept so onResourceReady can store the cache on the photo whose load just finished.
     */
    private School.Photo data;
    public SchoolImageDetailHolder(@NonNull ViewGroup parent) {
        super(HolderSchoolImageDetailBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
        // The holder starts in the normal state before any load has run.
        getBinding().setStatus(Status.NORMAL);
    }

    @Override
    public void onDataUpdated(@NonNull School.Photo data, @NonNull HolderSchoolImageDetailBinding binding) {
        this.data = data;
        RequestBuilder<Bitmap> request = Glide.with(binding.pvPhoto).asBitmap();
        request.load(data.getUrl());
        // Both callbacks return false, so Glide still applies its own handling to the target after
        // this holder updates its status.
        request.addListener(this);
        request.into(getBinding().pvPhoto);
    }

    public Result<Bitmap> getBitmap(){
        // WeakReference.get returns null once the bitmap has been garbage collected, so callers
        // must handle an empty or null-valued result.
        return Result.of(bitmapRef).map(WeakReference::get);
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        getBinding().setStatus(Status.NET_ERROR);
        // Returning false leaves Glide's default failure handling on the target in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        getBinding().setStatus(Status.NORMAL);
        bitmapRef = new WeakReference<>(resource);
        // The same weak reference is shared with the photo record, so the record never keeps the
        // bitmap alive by itself.
        data.setBitmapCache(bitmapRef);
        return false;
    }
}
