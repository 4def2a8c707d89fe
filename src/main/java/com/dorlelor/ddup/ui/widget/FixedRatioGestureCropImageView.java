/*
 * Adds nothing to GestureCropImageView; it gives FixedRatioUCropView a distinct type to create and
 * return for its image layer.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * The image side of FixedRatioUCropView: the gesture crop image view that the fixed-ratio overlay
 * drives.
 */
public class FixedRatioGestureCropImageView extends GestureCropImageView {

    public FixedRatioGestureCropImageView(Context context) {
        super(context);
    }
}
