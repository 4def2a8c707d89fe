/*
 * Linearly blends each ARGB channel from startColor toward endColor by fraction, cutting the
 * result toward zero. A fraction of 0 gives startColor and 1 gives endColor.
 */
package com.dorlelor.ddup.util;

import android.graphics.Color;

public class ColorUtil {
    public static int getCurrentColor(float fraction, int startColor, int endColor) {

        int redStar = Color.red(startColor);
        int blueStar = Color.blue(startColor);
        int greenStar = Color.green(startColor);
        int alphaStar = Color.alpha(startColor);


        int redEnd = Color.red(endColor);
        int blueEnd = Color.blue(endColor);
        int greenEnd = Color.green(endColor);
        int alphaEnd = Color.alpha(endColor);

        // Example: with fraction 0.5, a red channel going from 0 to 255 gives 0 + 0.5 * 255 =
        // 127.5, which becomes 127.
        int red = (int) (redStar + fraction * (redEnd - redStar));
        int blue = (int) (blueStar + fraction * (blueEnd - blueStar));
        int green = (int) (greenStar + fraction * (greenEnd - greenStar));
        int alpha = (int) (alphaStar + fraction * (alphaEnd - alphaStar));
        return Color.argb(alpha, red, green, blue);
    }

}
