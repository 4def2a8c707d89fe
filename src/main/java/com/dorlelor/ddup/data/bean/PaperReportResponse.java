/*
 * Serializable pair of a test paper and the submitted answer for it, both null until set.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class PaperReportResponse implements Serializable {
    private TestPaper paper ;

    private SubmitAnswer answer ;

    public TestPaper getPaper() {
        return paper;
    }

    public void setPaper(TestPaper paper) {
        this.paper = paper;
    }

    public SubmitAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(SubmitAnswer answer) {
        this.answer = answer;
    }

}
