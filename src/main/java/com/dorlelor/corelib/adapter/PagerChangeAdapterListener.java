/*
 * Leaves onPageSelected for subclasses to implement, while the page scroll and scroll-state
 * callbacks get empty bodies.
 */
package com.dorlelor.corelib.adapter;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerChangeAdapterListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
