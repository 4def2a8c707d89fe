// Stand-in for outside code no registry serves: uCrop's CropImageView, a TransformImageView with a
// crop rectangle of a target aspect ratio. The image is kept covering the rectangle (moved and
// scaled back into place, over the wrap duration, whenever it would leave a gap), and
// cropAndSaveImage writes the part of the image inside the rectangle to the output Uri.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {

    protected final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private CropBoundsChangeListener cropBoundsChangeListener;
    private float maxScaleMultiplier;
    private float maxScale;
    private long imageToWrapCropBoundsAnimDuration;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private ValueAnimator wrapAnimator;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener cropBoundsChangeListener) {
        this.cropBoundsChangeListener = cropBoundsChangeListener;
    }

    /** Width over height of the crop; 0 means the image's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (this.targetAspectRatio == 0 && bitmap != null) {
            this.targetAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        if (this.targetAspectRatio > 0) {
            cropBoundsChangeListener.onCropAspectRatioChanged(this.targetAspectRatio);
        }
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            computeCropRect();
            wrapCropBounds(false);
        }
    }

    /** Crops to this rectangle (in this view's coordinates) from now on, the image following. */
    public void setCropRect(RectF cropRect) {
        // The max scale stays as layout set it; uCrop's setCropRect also recomputes the scale
        // bounds for the new rectangle.
        targetAspectRatio = cropRect.width() / cropRect.height();
        this.cropRect.set(cropRect);
        wrapCropBounds(true);
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long imageToWrapCropBoundsAnimDuration) {
        this.imageToWrapCropBoundsAnimDuration = imageToWrapCropBoundsAnimDuration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /** The largest scale the user may zoom to: the multiplier times the scale that just covers. */
    protected float getMaxScale() {
        return maxScale;
    }

    /** Turns the image about the middle of the crop rectangle. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
        wrapCropBounds(false);
    }

    /** The image's new place: just covering the crop rectangle, centred on it. */
    @Override
    protected void onImageLaidOut() {
        if (targetAspectRatio == 0) {
            targetAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
        computeCropRect();
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        maxScale = scale * maxScaleMultiplier;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                cropRect.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    /** The largest rectangle of the target ratio centred in the view's padded area. */
    private void computeCropRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width / height > targetAspectRatio) {
            float cropWidth = height * targetAspectRatio;
            cropRect.set(left + (width - cropWidth) / 2, top, left + (width + cropWidth) / 2, top + height);
        } else {
            float cropHeight = width / targetAspectRatio;
            cropRect.set(left, top + (height - cropHeight) / 2, left + width, top + (height + cropHeight) / 2);
        }
    }

    /** The crop rectangle in the bitmap's coordinates, as the box around its four corners. */
    private RectF cropRectInImage(Matrix matrix) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(corners);
        RectF box = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            box.union(corners[i], corners[i + 1]);
        }
        return box;
    }

    /** The matrix that, from the current one, scales up and moves the least to cover the crop. */
    private Matrix wrappedMatrix() {
        Matrix matrix = new Matrix(currentImageMatrix);
        RectF box = cropRectInImage(matrix);
        float scale = Math.max(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        if (scale > 1) {
            matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            box = cropRectInImage(matrix);
        }
        float[] shift = {
                box.left < 0 ? box.left : box.right > bitmap.getWidth() ? box.right - bitmap.getWidth() : 0,
                box.top < 0 ? box.top : box.bottom > bitmap.getHeight() ? box.bottom - bitmap.getHeight() : 0};
        matrix.mapVectors(shift);
        matrix.postTranslate(shift[0], shift[1]);
        return matrix;
    }

    /** Moves the image back over the whole crop rectangle, animated or at once. */
    protected void wrapCropBounds(boolean animate) {
        cancelWrapAnimation();
        if (bitmap == null) {
            return;
        }
        Matrix target = wrappedMatrix();
        if (target.equals(currentImageMatrix)) {
            return;
        }
        if (!animate) {
            setImageMatrix(target);
            return;
        }
        float[] from = new float[9];
        float[] to = new float[9];
        currentImageMatrix.getValues(from);
        target.getValues(to);
        float[] step = new float[9];
        Matrix stepMatrix = new Matrix();
        wrapAnimator = ValueAnimator.ofFloat(0f, 1f);
        wrapAnimator.setDuration(imageToWrapCropBoundsAnimDuration);
        wrapAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            for (int i = 0; i < 9; i++) {
                step[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            stepMatrix.setValues(step);
            setImageMatrix(stepMatrix);
        });
        wrapAnimator.start();
    }

    protected void cancelWrapAnimation() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
            wrapAnimator = null;
        }
    }

    /**
     * Draws the part of the image inside the crop rectangle (no larger than the max result size),
     * then, off the main thread, writes it to the output file in the given format and quality. The
     * callback hears the result on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @NonNull BitmapCropCallback cropCallback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (bitmap == null) {
            cropCallback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        cancelWrapAnimation();
        setImageMatrix(wrappedMatrix());

        RectF box = cropRectInImage(currentImageMatrix);
        float scale = getCurrentScale();
        float resultScale = 1f;
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
            resultScale = Math.min(1f, Math.min(maxResultImageSizeX * scale / cropRect.width(),
                    maxResultImageSizeY * scale / cropRect.height()));
        }
        int width = Math.max(1, Math.round(cropRect.width() / scale * resultScale));
        int height = Math.max(1, Math.round(cropRect.height() / scale * resultScale));
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix drawMatrix = new Matrix(currentImageMatrix);
        drawMatrix.postTranslate(-cropRect.left, -cropRect.top);
        drawMatrix.postScale(width / cropRect.width(), height / cropRect.height());
        new Canvas(cropped).drawBitmap(bitmap, drawMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));

        Uri resultUri = outputUri;
        int offsetX = Math.round(box.left);
        int offsetY = Math.round(box.top);
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(resultUri.getPath())) {
                if (!cropped.compress(compressFormat, compressQuality, out)) {
                    throw new IOException("Cannot write " + resultUri);
                }
                mainHandler.post(() -> cropCallback.onBitmapCropped(resultUri, offsetX, offsetY, width, height));
            } catch (Exception e) {
                mainHandler.post(() -> cropCallback.onCropFailure(e));
            } finally {
                cropped.recycle();
            }
        }, "crop-save").start();
    }
}
