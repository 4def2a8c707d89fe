/*
 * Supplies drawables for image tags in HTML shown in a TextView, loading each source with Glide in
 * the background. getDrawable returns an empty URLDrawable at once. When the bitmap arrives, it is
 * scaled to fit the screen width minus 64dp and stored in that drawable with its bounds set. The
 * TextView then sets its own text again so the layout picks up the new size.
 */
package com.dorlelor.ddup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlelor.baseapp.util.BitmapUtil;

public class GlideImageGetter implements Html.ImageGetter {
    public URLDrawable urlDrawable = null;
    public TextView textView;

    public GlideImageGetter(Context context, TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        urlDrawable = new URLDrawable();
        // each image keeps its own drawable, the field is replaced on the next call
        final URLDrawable drawable = urlDrawable;
        RequestBuilder builder = Glide.with(textView).asBitmap();
        builder.load(source);

        ((RequestBuilder) ((RequestBuilder) builder.skipMemoryCache(true)).fitCenter()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The width limit is the screen width minus 64dp, and the height keeps the
                // bitmap's aspect ratio: an 800x400 bitmap with a 1016px limit gives 508.
                int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64);
                int maxHeight = (int) (maxWidth * 1.0 * resource.getHeight() / resource.getWidth());
                // Only bitmaps wider than the limit are resampled.
                if (resource.getWidth() > maxWidth) {
                    resource = BitmapUtil.scaleBitmap(resource, maxWidth, maxHeight);
                }
                drawable.bitmap = resource;
                // The bounds always use the width limit, so a narrower bitmap is drawn stretched
                // to that width.
                drawable.setBounds(0, 0, maxWidth, maxHeight);
                textView.invalidate();
                // Setting the same text again forces a new layout so the line grows to the new
                // bounds; invalidate alone only redraws.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        });
        // Returned before loading ends, with zero bounds until onResourceReady sets them.
        return urlDrawable;
    }

    /**
     * BitmapDrawable whose bitmap is filled in later; draw paints it stretched into the bounds
     * once it is set, and paints no extra image before that.
     */
    public static class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, getBounds(), getPaint());
            }
        }
    }
}
