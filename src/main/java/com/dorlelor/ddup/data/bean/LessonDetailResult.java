/*
 * Serializable lesson-detail response that bundles the lesson, two teacher records, a favorite
 * flag, a test paper and an answered flag. Gson fills most fields by their own names; teacherInfo
 * and isAnswered are mapped from other keys by annotation.
 */
package com.dorlelor.ddup.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonDetailResult implements Serializable {
    private Lesson lesson ;

    /**
     * Read from the JSON key "teacher"; teacherLeader below has no annotation, so its key is its
     * field name.
     */
    @SerializedName("teacher")
    private TeacherInfo teacherInfo ;

    private TeacherInfo teacherLeader ;

    public TeacherInfo getTeacherLeader() {
        return teacherLeader;
    }

    public void setTeacherLeader(TeacherInfo teacherLeader) {
        this.teacherLeader = teacherLeader;
    }

    public TeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(TeacherInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Declared after its accessors but read and written by them as usual; defaults to false when
     * the key is missing.
     */
    private boolean isFavorite ;

    private TestPaper paper ;

    /**
     * The annotation keeps the key spelled exactly as "isAnswerd"; if the spelling changes, the
     * flag silently stays false.
     */
    @SerializedName("isAnswerd")
    private boolean isAnswered ;

    public TestPaper getPaper() {
        return paper;
    }

    public void setPaper(TestPaper paper) {
        this.paper = paper;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }
}
