// Stand-in for outside code no registry serves: hears the crop frame an OverlayView's user set, in
// the overlay's coordinates, so the image under it can crop to that frame.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
