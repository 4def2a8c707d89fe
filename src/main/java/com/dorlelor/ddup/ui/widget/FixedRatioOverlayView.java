/*
 * Lets the user drag one corner of uCrop's crop frame while the frame's width-to-height ratio
 * stays fixed. A down event near a corner records which corner and the frame's current ratio. Each
 * move rebuilds the frame around the opposite corner and redraws, and up or cancel hands the final
 * frame to the overlay's change listener and releases the corner. When the free-style mode is 0,
 * every touch goes to OverlayView unchanged.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.OverlayView;

/**
 * An overlay whose crop frame the user may resize by a corner in free-style mode, but only with its
 * aspect ratio kept: the opposite corner stays put and the frame grows or shrinks along the
 * diagonal, within the view and no smaller than a minimum size. With free-style off it behaves
 * like OverlayView.
 */
public class FixedRatioOverlayView extends OverlayView {

    /**
     * Corner hit radius and smallest frame side in pixels, from 30 and 100 density-independent
     * units; at density 2 they are 60 and 200.
     */
    private final float touchThreshold;
    private final float minSize;
    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; -1 when no corner is held.
     */
    private int touchCorner = -1;
    /**
     * Width over height of the frame at the last down event, read by every resize of that drag.
     */
    private float ratio;

    public FixedRatioOverlayView(Context context) {
        super(context, null);
        float density = context.getResources().getDisplayMetrics().density;
        touchThreshold = 30 * density;
        minSize = 100 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getFreestyleCropMode() == 0) {
            return super.onTouchEvent(event);
        }
        // resize writes the new frame into this rectangle, and the up event passes the same
        // rectangle to the listener.
        RectF rect = getCropViewRect();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCorner = findCorner(rect, x, y);
                ratio = rect.width() / rect.height();
                // The gesture is taken only when it starts on a corner; returning false on down
                // means this view gets no further events of that gesture.
                return touchCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (touchCorner < 0) {
                    return false;
                }
                resize(rect, x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears only the end of a corner drag, not each move, and not a touch
                // that never held a corner.
                if (touchCorner >= 0 && getOverlayViewChangeListener() != null) {
                    getOverlayViewChangeListener().onCropRectUpdated(rect);
                }
                // Cleared on every up or cancel so the next gesture starts with no corner held.
                touchCorner = -1;
                return true;
        }
        return false;
    }

    private int findCorner(RectF rect, float x, float y) {
        float[] cornerX = {rect.left, rect.right, rect.right, rect.left};
        float[] cornerY = {rect.top, rect.top, rect.bottom, rect.bottom};
        for (int i = 0; i < 4; i++) {
            // Corners are tried in index order, so when the finger is within reach of two (a frame
            // narrower than twice the radius) the lower index wins.
            if (Math.hypot(x - cornerX[i], y - cornerY[i]) <= touchThreshold) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The opposite corner is the anchor. The new width follows the finger along whichever axis asks
     * for more, and the height follows the width by the ratio held since the touch began.
     */
    private void resize(RectF rect, float x, float y) {
        float anchorX = touchCorner == 0 || touchCorner == 3 ? rect.right : rect.left;
        float anchorY = touchCorner == 0 || touchCorner == 1 ? rect.bottom : rect.top;
        // The width asked for is the larger of the horizontal distance and the vertical distance
        // turned into a width. Example: ratio 2, anchor at (0,0), finger at (100,80) gives width
        // max(100, 160) = 160 and height 80.
        float width = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio);
        // Room left between the anchor and the view edges on the side being dragged.
        float maxWidth = touchCorner == 0 || touchCorner == 3 ? anchorX : getWidth() - anchorX;
        float maxHeight = touchCorner == 0 || touchCorner == 1 ? anchorY : getHeight() - anchorY;
        // Clamps so both the width and the height it implies fit between the anchor and the view
        // edge on the dragged side.
        width = Math.min(width, Math.min(maxWidth, maxHeight * ratio));
        // Then raises the width so neither it nor the height falls below minSize; as this comes
        // after the room clamp, the minimum wins when room is short.
        width = Math.max(width, Math.max(minSize, minSize * ratio));
        float height = width / ratio;
        // The dragged side moves away from the anchor, and the anchor corner keeps its
        // coordinates.
        float left = touchCorner == 0 || touchCorner == 3 ? anchorX - width : anchorX;
        float top = touchCorner == 0 || touchCorner == 1 ? anchorY - height : anchorY;
        rect.set(left, top, left + width, top + height);
    }
}
