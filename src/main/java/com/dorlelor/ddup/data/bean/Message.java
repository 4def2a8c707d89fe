/*
 * Models one message-center entry: who sent it, the post and comment it concerns, and the text and
 * media to show. Server fields have getters only. dbRecord, comment and reply have setters, so the
 * client can mark and enrich a loaded message without creating a new object. The other int codes
 * (contentType, detailType, contentState, postType) are passed through unchanged and not
 * interpreted in this class.
 */
package com.dorlelor.ddup.data.bean;

import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A message of the message center. messageType 1 likes, 2 @me, 3 comments, 4 replies. dbRecord,
 * comment and reply are filled on the client.
 */
public class Message implements Serializable {
    private String id;

    private int messageType;

    private int contentType;

    private int detailType;

    private int contentState;

    private String postId;

    private String commentId;

    private String postText;

    private int postType;

    private String postUrl;

    private String imagePath;

    private String sendUserId;

    private String sendUserName;

    private int sex;

    private String commentText;

    /**
     * People mentioned in the message, held as base UserInfo records.
     */
    private List<UserInfo> atUserList;

    private String targetUrl;

    private long createTime;

    /**
     * An int code rather than a boolean; this class does not interpret its values.
     */
    private int unread;

    /**
     * False until the client sets it.
     */
    private boolean dbRecord;

    /**
     * Attached on the client using the base Comment and ReplyInfo types; both stay null until set.
     */
    private Comment comment;

    private ReplyInfo reply;

    public String getId() {
        return id;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getContentState() {
        return contentState;
    }

    public String getPostId() {
        return postId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPostText() {
        return postText;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public int getSex() {
        return sex;
    }

    public String getCommentText() {
        return commentText;
    }

    public List<UserInfo> getAtUserList() {
        return atUserList;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getUnread() {
        return unread;
    }

    public boolean isDbRecord() {
        return dbRecord;
    }

    public void setDbRecord(boolean dbRecord) {
        this.dbRecord = dbRecord;
    }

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
