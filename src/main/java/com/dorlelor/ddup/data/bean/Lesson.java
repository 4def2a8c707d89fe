/*
 * Describes a video lesson: its title, intro, cover and video, the teacher shown with it, its
 * subject, and the paper and question count of its exercise. Every field has a getter only, so a
 * Lesson keeps what it was filled with.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class Lesson implements Serializable {
    private String id;

    private String title;

    private String intro;

    private String cover;

    private String videoUrl;

    private String paperId;

    private String subjectId;

    private String teacherName;

    private String teacherHead;

    private int questionCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
