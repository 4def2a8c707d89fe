package com.dorlelor.ddup.data.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitAnswer implements Serializable {
    private List<SubmitAnswerItem> answerItems;

    private String score;

    private long doTime;

    private String createTime;

    public List<SubmitAnswerItem> getAnswerItems() {
        return answerItems;
    }

    public void setAnswerItems(List<SubmitAnswerItem> answerItems) {
        this.answerItems = answerItems;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getDoTime() {
        return doTime;
    }

    public void setDoTime(long doTime) {
        this.doTime = doTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
