// Stand-in for outside code no registry serves: of uCrop's crop screen, only the default format a
// crop is saved in, which the app's own crop screen falls back to.
package com.yalantis.ucrop;

import android.graphics.Bitmap;

/**
 * Not an activity, unlike uCrop's.
 */
public final class UCropActivity {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    private UCropActivity() {
    }
}
