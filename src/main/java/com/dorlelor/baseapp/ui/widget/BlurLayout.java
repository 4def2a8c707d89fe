/*
 * Paints a blurred, downscaled snapshot of the window behind its own background and children. A
 * pre-draw listener, added while the view is attached, calls updateBlur while blurring is on.
 * updateBlur draws the root view into a small bitmap aligned to this view, with capturing set so
 * draw() leaves this view out; it then box-blurs the bitmap and invalidates. draw() stretches the
 * bitmap over the view before the normal drawing.
 */
package com.dorlelor.baseapp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 毛玻璃布局
 * <p>
 * Shows a blurred copy of the window content that lies under it, beneath its own background and
 * children. After startBlur() the copy is taken again before every frame, so it follows what
 * moves behind it; pauseBlur() stops that work and keeps the last copy.
 */
public class BlurLayout extends FrameLayout {

    /**
     * The copy is taken at 1/8 of the view's size, which both blurs and keeps the work small.
     */
    private static final int DOWNSCALE = 8;
    /**
     * Each pass averages 2 × 3 + 1 = 7 pixels, which covers about 56 px of the view at 1/8 scale.
     */
    private static final int RADIUS = 3;

    /**
     * Bitmap filtering smooths the 8x stretch in draw() instead of showing blocks.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private Bitmap blurBitmap;
    private Canvas blurCanvas;
    private boolean blurring = false;
    /**
     * Set while the window is drawn into the copy, so this view leaves itself out of it.
     */
    private boolean capturing = false;
    /**
     * Set when this view asks for the frame after a copy; that frame makes no new copy, so the
     * copies follow the window's changes instead of asking for frames on their own.
     */
    private boolean copied = false;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (blurring && !copied) {
            updateBlur();
        } else {
            copied = false;
        }
        return true;
    };

    public BlurLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layout with no background skips draw(); the copy is drawn there.
        setWillNotDraw(false);
    }

    public void startBlur() {
        blurring = true;
        // Requests a frame so the listener takes the first copy without waiting for other changes.
        invalidate();
    }

    public void pauseBlur() {
        blurring = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    private void updateBlur() {
        // Integer division: a 1080 × 300 view gives a 135 × 37 bitmap; Math.max keeps at least 1 ×
        // 1 for tiny or not yet laid out views.
        int width = Math.max(1, getWidth() / DOWNSCALE);
        int height = Math.max(1, getHeight() / DOWNSCALE);
        if (blurBitmap == null || blurBitmap.getWidth() != width || blurBitmap.getHeight() != height) {
            blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            blurCanvas = new Canvas(blurBitmap);
        }
        View root = getRootView();
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        blurBitmap.eraseColor(Color.TRANSPARENT);
        int saveCount = blurCanvas.save();
        blurCanvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        // This is applied after the scale, so it is in full-size pixels: for a view at y 500 under
        // a root at 0 the shift is -500, and bitmap row 0 shows window row 500.
        blurCanvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        // The capturing flag makes draw() return early for this view, so the previous copy and the
        // children stay out of the new one.
        root.draw(blurCanvas);
        capturing = false;
        blurCanvas.restoreToCount(saveCount);
        boxBlur(blurBitmap, RADIUS);
        copied = true;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (blurBitmap != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurBitmap, null, bounds, paint);
        }
        // Background and children paint over the copy, so the blur shows only where they are
        // translucent.
        super.draw(canvas);
    }

    /**
     * Two passes of a box blur, along rows and then along columns, on each ARGB channel.
     */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[Math.max(width, height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            blurLine(pixels, y * width, 1, width, radius, buffer);
        }
        for (int x = 0; x < width; x++) {
            // Columns start at x with a step of one row; this pass reads the row-blurred values,
            // which gives a square box.
            blurLine(pixels, x, width, height, radius, buffer);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel of one line with its neighbours up to radius away; pixels past the ends
     * count as copies of the end pixels.
     */
    private static void blurLine(int[] pixels, int start, int step, int length, int radius, int[] buffer) {
        for (int i = 0; i < length; i++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                // Clamping at i 0 with radius 3 reads indices 0,0,0,0,1,2,3, so the end pixel
                // weighs 4/7.
                int index = Math.min(length - 1, Math.max(0, i + k));
                int color = pixels[start + index * step];
                // The unsigned shift keeps alpha in 0..255; a signed shift would go negative for
                // alpha 128 and above.
                a += color >>> 24;
                r += (color >> 16) & 0xFF;
                g += (color >> 8) & 0xFF;
                b += color & 0xFF;
            }
            int count = radius * 2 + 1;
            buffer[i] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
        }
        // Results are written back only after the whole line is done, so every average reads this
        // pass's unblurred inputs.
        for (int i = 0; i < length; i++) {
            pixels[start + i * step] = buffer[i];
        }
    }
}
