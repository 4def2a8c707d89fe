/*
 * Asks screens to act on their views, so far only with the REFRESH code, and can name the activity
 * concerned.
 */
package com.dorlelor.ddup.data.event;

import android.app.Activity;

import com.dorlelor.baseapp.data.event.BaseEvent;

import java.io.Serializable;

/**
 * View 事件
 *
 */

public class ViewEvent extends BaseEvent implements Serializable {

    static {
        register(ViewEvent.class.getSimpleName(), ViewEvent.class);
    }

    public static final int REFRESH = 1;
    private final int action;
    /**
     * Null unless setActivity is called, so receivers must handle both cases.
     */
    private Activity activity;

    public ViewEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
