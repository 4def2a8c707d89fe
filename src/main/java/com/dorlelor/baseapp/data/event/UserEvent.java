/*
 * Announces a change in login state over the event bus, with a string action and an optional user
 * id. Both are final, so one event describes exactly one change.
 */
package com.dorlelor.baseapp.data.event;

import java.io.Serializable;

/**
 * 用户状态事件
 * <p>
 * action is "login" (userId is the new user), "logout" or "user_info_got" (the user's info came
 * from the server).
 */
public class UserEvent extends BaseEvent implements Serializable {

    static {
        // The key is the simple name "UserEvent".
        register(UserEvent.class.getSimpleName(), UserEvent.class);
    }

    private final String action;
    /**
     * Null when not given.
     */
    private final String userId;

    public UserEvent(String action) {
        this(action, null);
    }

    public UserEvent(String action, String userId) {
        this.action = action;
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public String getUserId() {
        return userId;
    }
}
