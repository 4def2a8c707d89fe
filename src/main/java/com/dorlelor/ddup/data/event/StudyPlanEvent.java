/*
 * Signals a study-plan change as one of the string actions below, plus an optional lesson id.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.dorlelor.ddup.data.event;

import androidx.annotation.Keep;

import com.dorlelor.baseapp.data.event.BaseEvent;

import java.io.Serializable;

/**
 * 学习计划事件
 */
@Keep
public class StudyPlanEvent extends BaseEvent implements Serializable {

    static {
        register(StudyPlanEvent.class.getSimpleName(), StudyPlanEvent.class);
    }

    public static final String ADD = "add";
    public static final String UPDATE = "update";
    public static final String DELETE = "delete";
    public static final String HAVE_UPDATED = "have_updated";
    public static final String NONE = "none";
    /**
     * Unlike the int codes of the other events, this action is mutable. The no-argument
     * constructor leaves it null until setAction is called.
     */
    private String action;
    private String lessonId;

    public StudyPlanEvent(String action) {
        this.action = action;
    }

    public StudyPlanEvent() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
