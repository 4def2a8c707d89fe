/*
 * Models one post comment as read from the server: the author's fields, the text with the users it
 * mentions, the like state, and a reply summary held in the nested Reply. Only likeCount, isLike
 * and reply have setters, so a like toggle or a new reply can be applied to a loaded comment in
 * place while everything else stays as received. Java serialization of a Comment needs every field
 * type to be serializable too, which is why Content, Reply, ReplyInfo and UserInfo all implement
 * Serializable.
 */
package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 * <p>
 * A comment on a post. Mentions in the text are written as {userId}; content.userList holds the
 * users they name.
 */
public class Comment implements Serializable {
    private String id;
    private String postId;
    private String userId;
    private String realName;
    private String icon;
    private int sex;
    private long createTime;
    private Content content;
    private int likeCount;
    private boolean isLike;
    /**
     * The newest reply and the reply count; null when the server sends none.
     */
    private Reply reply;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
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

    public Content getContent() {
        return content;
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

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    /**
     * 评论内容
     */
    public static class Content implements Serializable {
        private String text;
        /**
         * Has no initialiser, so it is null when the server sends no user list; check it before
         * iterating.
         */
        private List<UserInfo> userList;

        public String getText() {
            return text;
        }

        public List<UserInfo> getUserList() {
            return userList;
        }
    }

    /**
     * 评论的回复摘要
     */
    public static class Reply implements Serializable {
        private int replyNum;
        private ReplyInfo replyInfo;

        /**
         * The only constructor takes both values, so the client can build a summary itself and
         * hand it to Comment.setReply.
         */
        public Reply(int replyNum, ReplyInfo replyInfo) {
            this.replyNum = replyNum;
            this.replyInfo = replyInfo;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public ReplyInfo getReplyInfo() {
            return replyInfo;
        }

        public void setReplyInfo(ReplyInfo replyInfo) {
            this.replyInfo = replyInfo;
        }
    }
}
