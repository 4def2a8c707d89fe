/*
 * Scales a pager tab title between a minimum scale and full size as the indicator moves, on top of
 * the color change done by the parent class; onEnter grows the title and onLeave shrinks it by the
 * same linear rule.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/***
 * 更改标题页大小逻辑
 *
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ScaleTransitionPagerTitleView(Context context, float minScale) {
        super(context);
        this.mMinScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear blend from mMinScale at enterPercent 0 up to 1.0 at enterPercent 1; with the
        // default 0.75 and half entered, the scale is 0.75 + 0.25 * 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: full size at leavePercent 0, down to mMinScale at leavePercent 1.
        setScaleX(1 + (mMinScale - 1) * leavePercent);
        setScaleY(1 + (mMinScale - 1) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
