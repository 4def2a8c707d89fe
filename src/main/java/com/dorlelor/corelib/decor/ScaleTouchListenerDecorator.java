/*
 * Wraps an optional touch listener and adds a press animation. On touch down the view scales to
 * targetScale over 120 ms, and on release or cancel it scales back to originScale. The wrapped
 * listener then receives every event, and its result becomes the return value.
 */
package com.dorlelor.corelib.decor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class ScaleTouchListenerDecorator implements View.OnTouchListener {

    public final float targetScale;
    public final float originScale;
    public final View.OnTouchListener touchListener;

    public ScaleTouchListenerDecorator(@Nullable View.OnTouchListener touchListener,
                                       float targetScale, float originScale) {
        this.touchListener = touchListener;
        this.targetScale = targetScale;
        this.originScale = originScale;
    }

    public ScaleTouchListenerDecorator(float targetScale, float originScale) {
        this(null, targetScale, originScale);
    }

    public ScaleTouchListenerDecorator() {
        // The defaults shrink the view to 90% while pressed and restore it to full size on
        // release.
        this(0.9f, 1f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.animate().scaleX(targetScale).scaleY(targetScale).setDuration(120);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.animate().scaleX(originScale).scaleY(originScale).setDuration(120);
                break;
            }
        }
        // With no wrapped listener this returns false, so the view's own touch and click handling
        // still runs.
        return touchListener != null && touchListener.onTouch(v, event);
    }
}
