// Stand-in for outside code no registry serves: hears the aspect ratio a CropImageView crops to,
// whenever it is set, so an overlay can draw the same frame.
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
