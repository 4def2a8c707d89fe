/*
 * Holds one test paper question as the server sends it, plus the client's answer state: the picked
 * Choice or typed answer, when answering started and how long it took. The static helpers decide
 * whether a question counts as answered, whether the app lets the user answer it, and whether two
 * questions are the same by id. TestPaper uses isSupportAnswer to total only the scores it can
 * grade.
 */
package com.dorlelor.ddup.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * questionType 1 single choice, 5 short answer. The local* fields and the answer times are kept
 * on the client.
 */
public class Question implements Serializable {
    private String id;

    private String title;

    private String analyze;

    private String correct;

    private int itemOrder;

    private int questionType;

    /**
     * Kept as text; TestPaper parses it through NumberOptional when summing.
     */
    private String score;

    private List<Choice> items;

    private String localAnswer;

    private Choice localChoice;

    private long startAnswerTime;

    private long answerDuration;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnalyze() {
        return analyze;
    }

    public String getCorrect() {
        return correct;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getScore() {
        return score;
    }

    public List<Choice> getItems() {
        return items;
    }

    public String getLocalAnswer() {
        return localAnswer;
    }

    public Choice getLocalChoice() {
        return localChoice;
    }

    public void setLocalChoice(Choice localChoice) {
        this.localChoice = localChoice;
    }

    public long getStartAnswerTime() {
        return startAnswerTime;
    }

    public void setStartAnswerTime(long startAnswerTime) {
        this.startAnswerTime = startAnswerTime;
    }

    public long getAnswerDuration() {
        return answerDuration;
    }

    public void setAnswerDuration(long answerDuration) {
        this.answerDuration = answerDuration;
    }

    /**
     * Either form of answer counts: a picked choice, or a typed answer that is neither null nor
     * empty (TextUtils.isEmpty covers both).
     */
    public static boolean isAnswered(Question question) {
        return question.getLocalChoice() != null || !TextUtils.isEmpty(question.getLocalAnswer());
    }

    /**
     * Only single choice questions (type 1) are answered in the app.
     */
    public static boolean isSupportAnswer(Question question) {
        return question != null && question.getQuestionType() == 1;
    }

    /**
     * Either argument null gives false, but two non-null questions that both have a null id count
     * as equal, since Objects.equals treats two nulls as equal.
     */
    public static boolean isEqualId(Question a, Question b) {
        return a != null && b != null && Objects.equals(a.getId(), b.getId());
    }
}
