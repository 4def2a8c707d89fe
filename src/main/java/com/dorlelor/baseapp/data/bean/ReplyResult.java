/*
 * Serializable pair of a comment and a reply, with plain getters and setters and no logic of its
 * own.
 */
package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;

public class ReplyResult implements Serializable {
    private Comment comment;
    private ReplyInfo reply;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public ReplyInfo getReply() {
        return reply;
    }

    public void setReply(ReplyInfo reply) {
        this.reply = reply;
    }
}
