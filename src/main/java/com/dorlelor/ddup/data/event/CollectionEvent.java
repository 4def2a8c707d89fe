/*
 * Announces that the user's collection changed, carrying the action and, once set, the item's id,
 * so that screens holding collected items can refresh.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;

import java.io.Serializable;

/**
 * 收藏变化事件
 */
public class CollectionEvent extends BaseEvent implements Serializable {

    static {
        // Registered once per class, under the simple class name.
        register(CollectionEvent.class.getSimpleName(), CollectionEvent.class);
    }

    /**
     * "add" or "delete"; id is the collected item's id and stays null until set.
     */
    private final String action;
    private String id;

    public CollectionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
