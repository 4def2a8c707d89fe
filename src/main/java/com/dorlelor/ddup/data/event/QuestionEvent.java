/*
 * Announces a change to a question or one of its answers. The fixed type code picks the kind of
 * change. The other fields are all optional and carry the question, the answer, ids, a school id
 * and a selected flag as that change needs.
 */
package com.dorlelor.ddup.data.event;

import androidx.annotation.Nullable;

import com.dorlelor.baseapp.data.event.BaseEvent;
import com.dorlelor.ddup.data.bean.QuestionTopic;

import java.io.Serializable;

/**
 * 新增、修改问题
 *
 */

public class QuestionEvent extends BaseEvent implements Serializable {

    static {
        register(QuestionEvent.class.getSimpleName(), QuestionEvent.class);
    }

    /**
     * Question-level codes run from 1 to 3 and answer-level codes from 11 to 14, so a receiver can
     * tell the two groups apart by range.
     */
    public static final int UPDATE = 1;
    public static final int DELETE = 2;
    public static final int ADD = 3;
    public static final int ADD_ANSWER = 11;
    public static final int LIKE_ANSWER = 12;
    public static final int UPDATE_ANSWER = 13;
    public static final int DELETE_ANSWER = 14;

    /**
     * Final, so an event's kind is fixed at construction while the other fields stay mutable.
     */
    private final int type;
    private QuestionTopic question;
    private String schoolId;
    private boolean isSelected;
    private String questionId;
    private String id;
    private QuestionTopic.Answer answer;

    /**
     * Leaves question null; use setQuestion or the two-argument constructor when a receiver needs
     * the question itself.
     */
    public QuestionEvent(int type) {
        this.type = type;
    }

    public QuestionEvent(int type, @Nullable QuestionTopic question) {
        this.type = type;
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public QuestionTopic getQuestion() {
        return question;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public QuestionTopic.Answer getAnswer() {
        return answer;
    }

    public void setAnswer(QuestionTopic.Answer answer) {
        this.answer = answer;
    }

    public void setQuestion(QuestionTopic question) {
        this.question = question;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
