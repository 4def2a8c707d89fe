/*
 * Swaps the children UCropView's constructor created for a FixedRatioGestureCropImageView and a
 * FixedRatioOverlayView, both filling the view, and joins them with listeners in both directions.
 * The overridden getters return these two views, so callers of UCropView's getters get the new
 * pair.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.UCropView;

/**
 * A UCropView made of a FixedRatioGestureCropImageView under a FixedRatioOverlayView, linked both
 * ways like UCropView's own pair: the image tells the overlay its aspect ratio and the overlay
 * tells the image the frame the user set.
 */
public class FixedRatioUCropView extends UCropView {

    private final FixedRatioGestureCropImageView cropImageView;
    private final FixedRatioOverlayView overlayView;

    public FixedRatioUCropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Drops the views the superclass constructor added, so only the two added below remain as
        // children.
        removeAllViews();
        cropImageView = new FixedRatioGestureCropImageView(context);
        overlayView = new FixedRatioOverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so the overlay draws on top of it and is offered touches before
        // it.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Whenever the image's crop bounds change, its aspect ratio becomes the overlay's target
        // ratio.
        cropImageView.setCropBoundsChangeListener(overlayView::setTargetAspectRatio);
        // When the overlay reports a new frame, the image view takes it as its crop rectangle.
        overlayView.setOverlayViewChangeListener(cropImageView::setCropRect);
    }

    @Override
    public FixedRatioGestureCropImageView getCropImageView() {
        return cropImageView;
    }

    @Override
    public FixedRatioOverlayView getOverlayView() {
        return overlayView;
    }
}
