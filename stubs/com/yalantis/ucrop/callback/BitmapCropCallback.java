// Stand-in for outside code no registry serves: hears, on the main thread, how
// CropImageView.cropAndSaveImage ended: the file written, where the crop began in the image and
// its size in pixels, or why it failed.
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
