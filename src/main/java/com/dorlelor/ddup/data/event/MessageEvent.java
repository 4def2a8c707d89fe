/*
 * Announces a new message to the screens that subscribe to it, carrying its type and the message
 * itself. Both are fixed at construction.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;
import com.dorlelor.ddup.data.bean.Message;

import java.io.Serializable;

/**
 * 新消息事件
 */
public class MessageEvent extends BaseEvent implements Serializable {

    static {
        // Registered once per class, under the simple class name.
        register(MessageEvent.class.getSimpleName(), MessageEvent.class);
    }

    /**
     * The message type (1 likes, 2 @me, 3 and 4 comments); -1 asks the lists not to reload.
     */
    private final int type;
    private final Message message;

    public MessageEvent(int type, Message message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }
}
