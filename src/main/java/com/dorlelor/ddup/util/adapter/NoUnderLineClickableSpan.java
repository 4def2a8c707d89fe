/*
 * ClickableSpan base that keeps the superclass's link colour and drops only the underline;
 * subclasses supply onClick.
 */
package com.dorlelor.ddup.util.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable span drawn in the link colour but without the underline.
 */
public abstract class NoUnderLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Must come after super, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
