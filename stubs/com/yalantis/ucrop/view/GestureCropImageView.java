// Stand-in for outside code no registry serves: uCrop's GestureCropImageView, a CropImageView the
// user moves with one finger, zooms by pinching (up to the max scale) and, when rotation is on,
// turns with two fingers. When the fingers lift, the image slides back to cover the crop.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends CropImageView {

    private boolean rotateEnabled = true;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /** Angle of the line between the first two fingers at the last event, or NaN with fewer. */
    private float lastFingerAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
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
        if (rotateEnabled) {
            rotateByFingers(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            wrapCropBounds(true);
        }
        return true;
    }

    private void rotateByFingers(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastFingerAngle = Float.NaN;
            return;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (!Float.isNaN(lastFingerAngle) && action == MotionEvent.ACTION_MOVE) {
            float delta = angle - lastFingerAngle;
            if (delta > 180) {
                delta -= 360;
            } else if (delta < -180) {
                delta += 360;
            }
            postRotate(delta, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        }
        lastFingerAngle = angle;
    }
}
