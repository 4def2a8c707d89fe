// Stand-in for outside code no registry serves: uCrop's GestureCropImageView, a CropImageView the
// user moves with one finger and zooms by pinching (up to the max scale). When the fingers lift,
// the image slides back to cover the crop.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Only drag and pinch are read here; uCrop's view also turns the image with a two-finger twist
 * when rotation is on (setRotateEnabled ignores its argument in this stub) and zooms on a double
 * tap.
 */
public class GestureCropImageView extends CropImageView {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (getCurrentScale() * factor > getMaxScale()) {
                    factor = getMaxScale() / getCurrentScale();
                }
                postScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Two fingers never turn the image, as the app sets it (its button turns it). */
    public void setRotateEnabled(boolean rotateEnabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelWrapAnimation();
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            wrapCropBounds(true);
        }
        return true;
    }
}
