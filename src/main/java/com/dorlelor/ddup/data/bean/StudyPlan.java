/*
 * Extends Lesson with three plan fields: an answer-sheet id, a progress value kept as a String,
 * and a finished flag.
 */
package com.dorlelor.ddup.data.bean;

public class StudyPlan extends Lesson {

    private String paperAnswerId;

    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String progress ;

    /**
     * Defaults to false when unset.
     */
    private boolean isFinish ;
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public String getPaperAnswerId() {
        return paperAnswerId;
    }

    public void setPaperAnswerId(String paperAnswerId) {
        this.paperAnswerId = paperAnswerId;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
