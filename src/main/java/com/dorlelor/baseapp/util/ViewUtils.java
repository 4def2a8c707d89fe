/*
 * Changes one layout parameter of a view and hands the params back so the change takes effect.
 */
package com.dorlelor.baseapp.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout-parameter helpers for views that are already laid out in a parent.
 */
public class ViewUtils {

    /**
     * Height in px. The view must already have layout params, i.e. be inside a parent.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // Setting the params again is what requests a new layout; changing the field alone would
        // not.
        view.setLayoutParams(params);
    }

    /**
     * Bias 0 puts the view at its start constraint and 1 at its end; the view's parent must be a
     * ConstraintLayout.
     */
    public static void setHorizontalBias(View view, float bias) {
        // Any other parent's params make this cast throw ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.horizontalBias = bias;
        view.setLayoutParams(params);
    }
}
