// Stand-in for outside code no registry serves: uCrop's UCropView, a GestureCropImageView with an
// OverlayView over it, linked both ways: the image tells the overlay the ratio it crops to, and the
// overlay tells the image the frame its user set.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context, null);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(overlayView::setTargetAspectRatio);
        overlayView.setOverlayViewChangeListener(cropImageView::setCropRect);
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
