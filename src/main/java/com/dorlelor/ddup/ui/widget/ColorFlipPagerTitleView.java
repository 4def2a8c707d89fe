/*
 * Sets a pager title's text colour from the navigator's enter and leave callbacks, picking one of
 * two colours by comparing the reported fraction with CHANGE_PERCENT instead of mixing them.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A title whose colour flips between the normal and the selected colour half-way through a page
 * change, instead of blending.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leaving title keeps the selected colour below the threshold: at 0.4 it is still
        // selected, at 0.5 it turns normal.
        setTextColor(leavePercent >= CHANGE_PERCENT ? getNormalColor() : getSelectedColor());
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // An entering title turns selected from 0.5 on, so at exactly half-way both titles already
        // show their new colours.
        setTextColor(enterPercent >= CHANGE_PERCENT ? getSelectedColor() : getNormalColor());
    }
}
