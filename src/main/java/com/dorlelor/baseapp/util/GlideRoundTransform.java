/*
 * Glide bitmap transformation that first centre-crops the image to the requested size. It then
 * redraws the image through a shader onto an ARGB_8888 bitmap with rounded corners, and a plain
 * rectangle drawn from 100 pixels down squares off the lower corners. The radius is given in dp
 * and converted with the system display density. The two-argument public roundCrop uses the shared
 * static radius instead of an instance's own value.
 */
package com.dorlelor.baseapp.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Static, so it is read by the public roundCrop. The last constructed instance sets it.
     */
    public static float radius;

    /**
     * Radius in pixels; for example, 8 dp at density 3.0 gives 24.
     */
    private final float mRadius;

    public GlideRoundTransform(int dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        mRadius = (dp * metrics.density);
        radius = mRadius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, source, outWidth, outHeight), mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        return roundCrop(pool, source, radius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled bitmap of the same size when one is available, and allocates a new one
        // otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP would repeat the edge pixels, but every shape drawn stays inside the source
        // bounds, so only source pixels are painted.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 下方区域以直角覆盖，只保留顶部圆角
        rectF = new RectF(0f, 100f, source.getWidth(), source.getHeight());
        // The 100 offset is in raw pixels and is not scaled by density.
        canvas.drawRect(rectF, paint);
        return result;
    }

}
