/*
 * Serializable record of progress through a paper: the report, the current question and an
 * elapsed-time value.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class PaperRecord implements Serializable {

    private Question currentQuestion ;

    private PaperReportResponse report ;

    /**
     * Defaults to 0; no unit is fixed here.
     */
    private long useTime ;

    /**
     * Sets the report and the question but leaves useTime at 0 until setUseTime is called.
     */
    public PaperRecord(PaperReportResponse report , Question question) {
        this.report = report ;
        this.currentQuestion = question ;
    }

    /**
     * Leaves every field null or 0.
     */
    public PaperRecord() {
        // do nothing ;
    }


    public PaperReportResponse getReport() {
        return report;
    }

    public void setReport(PaperReportResponse report) {
        this.report = report;
    }

    public Question getCurrentQuestion() {
        return currentQuestion;
    }

    public void setCurrentQuestion(Question currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

}
