/*
 * Models one reply under a comment, shaped like Comment but with its text and mention list held
 * flat rather than in a Content object. commentId ties it to its Comment. likeCount and isLike are
 * the only fields with setters, so a like change can be applied to a loaded reply in place.
 */
package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论的回复
 * <p>
 * Mentions in replyText are written as {userId}; userList holds the users they name.
 */
public class ReplyInfo implements Serializable {
    private String id;
    private String commentId;
    private String userId;
    private String realName;
    private String icon;
    private int sex;
    private long createTime;
    private String replyText;
    /**
     * Null when the server sends no user list.
     */
    private List<UserInfo> userList;
    private int likeCount;
    private boolean isLike;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getIcon() {
        return icon;
    }

    public int getSex() {
        return sex;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReplyText() {
        return replyText;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
