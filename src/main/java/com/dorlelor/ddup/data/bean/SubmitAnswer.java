/*
 * The server's record of a submitted paper: the graded answer items, the total score as text, the
 * time taken and the creation time as text.
 */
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

    public String getScore() {
        return score;
    }

    public long getDoTime() {
        return doTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
