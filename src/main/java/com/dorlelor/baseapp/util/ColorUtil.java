/*
 * Blends two ARGB colors channel by channel, using a fraction from 0 (start color) to 1 (end
 * color).
 */
package com.dorlelor.baseapp.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

public class ColorUtil {

    public static int getCurrentColor(@FloatRange(from = 0.0, to = 1.0) float fraction, @ColorInt int startColor, @ColorInt int endColor) {
        final int startR = Color.red(startColor);
        final int startB = Color.blue(startColor);
        final int startG = Color.green(startColor);
        final int startA = Color.alpha(startColor);

        final int endR = Color.red(endColor);
        final int endB = Color.blue(endColor);
        final int endG = Color.green(endColor);
        final int endA = Color.alpha(endColor);

        // Each channel is the start value plus the fraction times the difference, truncated by the
        // cast. For example, fraction 0.5 from alpha 0 to 255 gives 127.5, which is stored as 127.
        final int currentA = (int) (startA + fraction * (endA - startA));
        final int currentR = (int) (startR + fraction * (endR - startR));
        final int currentG = (int) (startG + fraction * (endG - startG));
        final int currentB = (int) (startB + fraction * (endB - startB));
        // The arguments go in alpha, red, green, blue order, which differs from the read order
        // above.
        return Color.argb(currentA, currentR, currentG, currentB);
    }
}
