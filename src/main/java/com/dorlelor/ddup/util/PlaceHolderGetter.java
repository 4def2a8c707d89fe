/*
 * Rich-text drawable getter that returns the same rounded white background for every image. The
 * drawable is loaded from the target TextView's resources with no theme.
 */
package com.dorlelor.ddup.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dorlelor.ddup.R;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;

public class PlaceHolderGetter implements DrawableGetter {

    @Override
    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView into) {
        return ResourcesCompat.getDrawable(into.getContext().getResources(),
                R.drawable.white_corner4_bg, null);
    }

}
