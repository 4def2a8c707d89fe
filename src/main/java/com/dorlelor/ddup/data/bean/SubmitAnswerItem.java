/*
 * The app fills one per answered question through the setters before a paper is sent, and the
 * server fills it when a report comes back. doRight and score have no setters, so only the server
 * supplies them.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * One answer: sent with the paper (questionId, itemOrder, content, doTime in seconds) and read back
 * in the report with doRight and score.
 */
public class SubmitAnswerItem implements Serializable {
    private String questionId;

    private int itemOrder;

    private String content;

    private long doTime;

    private boolean doRight;

    private String score;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * itemOrder has a setter but no getter, so it is only ever sent.
     */
    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDoTime() {
        return doTime;
    }

    public void setDoTime(long doTime) {
        this.doTime = doTime;
    }

    public boolean getDoRight() {
        return doRight;
    }

    public String getScore() {
        return score;
    }
}
