/*
 * Input filter that caps the text at mMax chars. It runs overListener whenever an edit is cut
 * short or refused entirely.
 */
package com.dorlelor.ddup.util;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthAdapterFilter implements InputFilter {

    private int mMax;
    private final Runnable overListener;

    public LengthAdapterFilter(int max, Runnable overListener) {
        mMax = max;
        this.overListener = overListener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The room left after the replaced range is removed. Example: max 10, 8 chars present, a
        // 3-char insert replacing nothing gives keep = 2, so only the first 2 chars are kept.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            if (overListener != null) {
                overListener.run();
            }
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;

            if (overListener != null) {
                overListener.run();
            }

            // If the cut would split a surrogate pair, the high surrogate is dropped too. If that
            // leaves nothing, the whole insert is refused.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
