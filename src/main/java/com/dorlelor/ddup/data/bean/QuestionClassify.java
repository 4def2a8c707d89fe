/*
 * Serializable named group of questions, with static helpers that total the scores and count the
 * questions. Both helpers accept a null group or a null or empty list and return zero.
 */
package com.dorlelor.ddup.data.bean;

import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.NumberOptional;

import java.io.Serializable;
import java.util.List;

public class QuestionClassify implements Serializable {
    private String name ;

    private List<Question> questionItems ;

    public List<Question> getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(List<Question> questionItems) {
        this.questionItems = questionItems;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adds each question's score through NumberOptional, with 0 as the fallback value. For
     * example, scores 2 and 3.5 give 5.5, and a null group gives 0.
     */
    public static float getSumScore(QuestionClassify classify) {
        if(classify != null && !CollectionUtil.isEmpty(classify.getQuestionItems())) {
            float sumScore = 0.f ;
            for(Question question : classify.getQuestionItems()) {
                sumScore += NumberOptional.of(question.getScore()).getOr(0.f);
            }
            return sumScore ;
        }
        return 0.f ;
    }

    /**
     * Reads the field directly rather than through the getter; null entries in the list still
     * count toward size().
     */
    public static int getQuestionCount(QuestionClassify classify) {
        if(classify != null && !CollectionUtil.isEmpty(classify.questionItems)) {
            return classify.getQuestionItems().size();
        }
        return 0 ;
    }
}
