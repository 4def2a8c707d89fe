/*
 * Wraps another click listener so each tap first scales the view to minScale over 60 ms, then to
 * maxScale over 60 ms, and only when that second animation ends passes the click on to the wrapped
 * listener.
 */
package com.dorlelor.corelib.decor;

import android.view.View;

/**
 * 包装器模式 给点击事件添加缩放动画
 */
public class ScaleClickListenerDecorator implements View.OnClickListener {

    private final View.OnClickListener clickListener;
    private final float maxScale;
    private final float minScale;

    public ScaleClickListenerDecorator(View.OnClickListener clickListener, float maxScale, float minScale) {
        this.clickListener = clickListener;
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    public ScaleClickListenerDecorator(View.OnClickListener clickListener) {
        // With these defaults a tap grows the view to 1.4 times its size, then returns it to 1.0.
        this(clickListener, 1f, 1.4f);
    }

    @Override
    public void onClick(View v) {
        v.animate()
                .scaleX(minScale)
                .scaleY(minScale)
                .setDuration(60)
                .withEndAction(() -> {
                    v.animate()
                            .scaleX(maxScale)
                            .scaleY(maxScale)
                            .setDuration(60)
                            .withEndAction(() -> {
                                clickListener.onClick(v);
                            })
                            .start();
                })
                .start();
    }
}
