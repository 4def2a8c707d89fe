/*
 * A test paper as the server sends it, with its questions grouped into classified lists.
 * getSupportAnswerScore walks every group and totals only the questions the app can grade.
 */
package com.dorlelor.ddup.data.bean;

import com.dorlelor.corelib.util.NumberOptional;

import java.io.Serializable;
import java.util.List;

public class TestPaper implements Serializable {
    private String id;

    private String name;

    private String score;

    private int questionCount;

    private List<QuestionClassify> titleItems;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<QuestionClassify> getTitleItems() {
        return titleItems;
    }

    /**
     * Sum of the scores of the questions answered in the app; a missing paper gives 0.
     */
    public static float getSupportAnswerScore(TestPaper paper) {
        // A null paper, a null group list or a group without questions adds nothing. A score that
        // NumberOptional cannot read counts as 0 through getOr.
        float sumScore = 0.f;
        if (paper != null && paper.getTitleItems() != null) {
            for (QuestionClassify classify : paper.getTitleItems()) {
                if (classify.getQuestionItems() == null) {
                    continue;
                }
                for (Question question : classify.getQuestionItems()) {
                    if (Question.isSupportAnswer(question)) {
                        // Example: scores "2" and "3.5" on single choice questions and "10" on a
                        // short answer give 5.5.
                        sumScore += NumberOptional.of(question.getScore()).getOr(0.f);
                    }
                }
            }
        }
        return sumScore;
    }
}
