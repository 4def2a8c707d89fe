/*
 * Forwards each ViewPager2 page callback unchanged to a MagicIndicator. Registering it with
 * registerOnPageChangeCallback keeps the indicator in step with the pager's selection and
 * scrolling.
 */
package com.dorlelor.baseapp.util.adapter;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VP2MagicIndicatorAdapter extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;
    public VP2MagicIndicatorAdapter(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
