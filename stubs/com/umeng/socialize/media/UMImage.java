// Stand-in for outside code no registry serves: the image of a Umeng share. No share platform is
// available in this build (ShareAction ends in onError), so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
