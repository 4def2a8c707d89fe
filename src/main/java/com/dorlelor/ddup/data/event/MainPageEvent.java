/*
 * Asks the main screen to switch to the tab at the given index. The index is set at construction
 * and never changes afterwards.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;

import java.io.Serializable;

/**
 * 切换主页面标签事件
 */
public class MainPageEvent extends BaseEvent implements Serializable {

    static {
        // Registered once per class, under the simple class name.
        register(MainPageEvent.class.getSimpleName(), MainPageEvent.class);
    }

    /**
     * Index of the main page tab to show.
     */
    private final int page;

    public MainPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
