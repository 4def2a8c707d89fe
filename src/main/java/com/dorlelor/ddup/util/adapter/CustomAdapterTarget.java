/*
 * Base Glide target for drawables whose callbacks are empty, so a subclass overrides only the
 * callback it needs and a plain instance only triggers the load.
 */
package com.dorlelor.ddup.util.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that does nothing with the result: loading into it only fills Glide's cache.
 * Subclasses override what they need.
 */
public class CustomAdapterTarget extends CustomTarget<Drawable> {

    /**
     * The drawable is not stored anywhere here.
     */
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

    }

    /**
     * As no drawable is held, there is nothing to release when Glide clears the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
