/*
 * Turns AppBarLayout offset callbacks into three states. Offset zero is EXPANDED, an offset whose
 * size reaches the total scroll range is COLLAPSED, and anything between is IDLE. Subclasses get
 * onStateChanged only when the new state differs from mCurrentState.
 */
package com.dorlelor.baseapp.util.adapter;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 根据{@link AppBarLayout}的偏移量回调展开、折叠、中间状态的变化
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,//展开状态
        COLLAPSED,//折叠状态
        IDLE   //中间状态
    }

    /**
     * Starts at IDLE, so a first offset in the middle range reports nothing.
     */
    public State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

}
