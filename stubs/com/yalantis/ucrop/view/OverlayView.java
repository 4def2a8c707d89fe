// Stand-in for outside code no registry serves: uCrop's OverlayView, drawn over the image of a
// crop: the largest frame of the target aspect ratio centred in the view, everything outside it
// (or outside the circle inside it) dimmed, with the frame's border and a grid inside. The frame
// itself does not take touches here; a subclass may let the user change it and report the new
// frame to the change listener.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class OverlayView extends View {

    private final RectF cropViewRect = new RectF();
    private float targetAspectRatio;
    private int freestyleCropMode;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;
    private OverlayViewChangeListener overlayViewChangeListener;

    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimmedPath = new Path();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dimmedPaint.setColor(0x8C000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(density);
    }

    /** The crop frame in this view's coordinates; a subclass changes it in place and redraws. */
    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /** Width over height of the frame; the frame is recomputed from the view's size. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (getWidth() > 0 && getHeight() > 0) {
            computeCropViewRect();
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            computeCropViewRect();
        }
    }

    /** The largest frame of the target ratio centred in the padded area. */
    private void computeCropViewRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width / height > targetAspectRatio) {
            float cropWidth = height * targetAspectRatio;
            cropViewRect.set(left + (width - cropWidth) / 2, top, left + (width + cropWidth) / 2, top + height);
        } else {
            float cropHeight = width / targetAspectRatio;
            cropViewRect.set(left, top + (height - cropHeight) / 2, left + width, top + (height + cropHeight) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dimmedPath.reset();
        if (circleDimmedLayer) {
            dimmedPath.addOval(cropViewRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropViewRect, Path.Direction.CW);
        }
        dimmedPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(dimmedPath, dimmedPaint);

        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, gridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, framePaint);
        }
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return overlayViewChangeListener;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener overlayViewChangeListener) {
        this.overlayViewChangeListener = overlayViewChangeListener;
    }

    /** 0: the frame is fixed; otherwise a subclass may let the user change it. */
    public int getFreestyleCropMode() {
        return freestyleCropMode;
    }

    /**
     * This stub only stores the mode, and the frame never takes touches; in uCrop a mode other
     * than 0 lets the user drag the frame's corners and reports the new frame to the listener.
     */
    public void setFreestyleCropMode(int freestyleCropMode) {
        this.freestyleCropMode = freestyleCropMode;
    }

    public void setDimmedColor(int dimmedColor) {
        dimmedPaint.setColor(dimmedColor);
    }

    /** Dims outside the circle inside the frame rather than outside the frame. */
    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
    }

    public void setCropFrameColor(int cropFrameColor) {
        framePaint.setColor(cropFrameColor);
    }

    public void setCropFrameStrokeWidth(int cropFrameStrokeWidth) {
        framePaint.setStrokeWidth(cropFrameStrokeWidth);
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
    }

    /** Lines across the frame, splitting it into one more row than this. */
    public void setCropGridRowCount(int cropGridRowCount) {
        this.cropGridRowCount = cropGridRowCount;
    }

    /** Lines down the frame, splitting it into one more column than this. */
    public void setCropGridColumnCount(int cropGridColumnCount) {
        this.cropGridColumnCount = cropGridColumnCount;
    }

    public void setCropGridColor(int cropGridColor) {
        gridPaint.setColor(cropGridColor);
    }

    public void setCropGridStrokeWidth(int cropGridStrokeWidth) {
        gridPaint.setStrokeWidth(cropGridStrokeWidth);
    }
}
