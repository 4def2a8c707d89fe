/*
 * Counts of 10000 or more are shown in units of 10000 with a "w" suffix and truncated to one
 * decimal, so 12345 gives "1.2w".
 */
package com.dorlelor.baseapp.util;

public class FormatUtil {

    public static String getNumberString(int number) {
        return number >= 10000 ? number / 1000 / 10. + "w" : String.valueOf(number);
    }
}
