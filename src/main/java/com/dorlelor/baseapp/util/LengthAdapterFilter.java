/*
 * Input filter that caps text length at mMax. It trims inserted text to fit and runs the optional
 * callback whenever input is rejected or cut short.
 */
package com.dorlelor.baseapp.util;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthAdapterFilter implements InputFilter{

    public int mMax;
    public final Runnable overListener;

    public LengthAdapterFilter(int length, Runnable over) {
        this.mMax = length;
        this.overListener = over;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed. For example, max 10 with dest length 8,
        // replacing 2 chars, gives 10 - 6 = 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            if (overListener != null) overListener.run();
            return "";
        } else if (keep >= end - start) {
            // Returning null tells the framework to accept the source unchanged.
            return null;
        } else {
            int lastIndex = start + keep;
            if (overListener != null) overListener.run();
            // Drops a high surrogate left at the cut so a surrogate pair is never split. If that
            // leaves nothing, nothing is inserted.
            if (Character.isHighSurrogate(source.charAt(lastIndex - 1))) {
                lastIndex -= 1;
                if (lastIndex == start) {
                    return "";
                }
            }
            return source.subSequence(start, lastIndex);
        }
    }

}
