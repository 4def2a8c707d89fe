package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;

/**
 * A comment of the older comment API (addComment, commentDetail, commentList), keyed by the
 * project it belongs to and its type. The fields are the ones the requests send.
 */
public class CommentInfo implements Serializable {
    private String id;
    private String projectId;
    private int type;
    private String userId;
    private String commentText;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getCommentText() {
        return commentText;
    }
}
