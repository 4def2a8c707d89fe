/*
 * Describes one change to a reply for the event bus, in the same form as CommentEvent but also
 * naming the reply's comment and post. action and replyInfo are set after construction, for like
 * changes and additions. If left unset, action is 0, which is read as unliked, and replyInfo is
 * null.
 */
package com.dorlelor.baseapp.data.event;

import com.dorlelor.baseapp.data.bean.ReplyInfo;

import java.io.Serializable;

/**
 * 回复更新事件
 */
public class ReplyEvent extends BaseEvent implements Serializable {

    static {
        // Registers under "ReplyEvent" when the class is first initialised.
        register(ReplyEvent.class.getSimpleName(), ReplyEvent.class);
    }

    /**
     * 1 added, 2 deleted, 4 like changed.
     */
    private final int type;
    /**
     * The reply id.
     */
    private final String id;
    /**
     * The comment the reply belongs to, and that comment's post; null when not given.
     */
    private final String commentId;
    private final String dynamicId;
    /**
     * For type 4: 1 liked, anything else unliked.
     */
    private int action;
    /**
     * For type 1: the new reply.
     */
    private ReplyInfo replyInfo;

    public ReplyEvent(int type, String id) {
        // Leaves both parents null, for senders that know only the reply id.
        this(type, id, null, null);
    }

    public ReplyEvent(int type, String id, String commentId, String dynamicId) {
        this.type = type;
        this.id = id;
        this.commentId = commentId;
        this.dynamicId = dynamicId;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(ReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }
}
