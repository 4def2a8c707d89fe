/*
 * Holds the id of a user whose follow state changed and an integer code for the new state. Both
 * are set by the constructor and can be replaced later.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;

import java.io.Serializable;

/**
 * 关注成功事件
 *
 */

public class FollowEvent extends BaseEvent implements Serializable {

    static {
        register(FollowEvent.class.getSimpleName(), FollowEvent.class);
    }

    private String userId;
    private int newFollowCode;

    public FollowEvent(String userId, int newFollowCode) {
        this.userId = userId;
        this.newFollowCode = newFollowCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNewFollowCode() {
        return newFollowCode;
    }

    public void setNewFollowCode(int code) {
        this.newFollowCode = code;
    }

}
