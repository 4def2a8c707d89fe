/*
 * Lets this app's code build user events with its own package's type. The constructors only pass
 * the action and the optional user id up.
 */
package com.dorlelor.ddup.data.event;

/**
 * The user event of this app's older screens. It is the baseapp event, so its subscribers (the
 * user presenter among them) receive it.
 */
public class UserEvent extends com.dorlelor.baseapp.data.event.UserEvent {

    public UserEvent(String action) {
        super(action);
    }

    public UserEvent(String action, String userId) {
        super(action, userId);
    }
}
