/*
 * Describes one change to a comment for the event bus: type says what happened and id says which
 * comment. action and comment have no constructor argument and are set afterwards, for like
 * changes and additions. If action is left unset it reads 0, which counts as unliked, and comment
 * stays null.
 */
package com.dorlelor.baseapp.data.event;

import com.dorlelor.baseapp.data.bean.Comment;

import java.io.Serializable;

/**
 * 评论更新事件
 */
public class CommentEvent extends BaseEvent implements Serializable {

    static {
        // Runs on the first use of the class and registers it under "CommentEvent"; until then, a
        // lookup by that name comes back empty.
        register(CommentEvent.class.getSimpleName(), CommentEvent.class);
    }

    /**
     * 1 added, 2 deleted, 4 like changed.
     */
    private final int type;
    /**
     * The comment id.
     */
    private final String id;
    /**
     * The post the comment belongs to; null when not given.
     */
    private final String dynamicId;
    /**
     * For type 4: 1 liked, anything else unliked.
     */
    private int action;
    /**
     * For type 1: the new comment.
     */
    private Comment comment;

    public CommentEvent(int type, String id) {
        this(type, id, null);
    }

    public CommentEvent(int type, String id, String dynamicId) {
        this.type = type;
        this.id = id;
        this.dynamicId = dynamicId;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
