/*
 * Lists the six kinds of item a report can target as int constants, with Type to mark int
 * parameters that must hold one of them.
 */
package com.dorlelor.baseapp.data.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 举报/反馈对象类型, the "type" the report request sends.
 */
public class FeedbackType {
    public static final int LESSON = 1;
    public static final int DYNAMIC = 2;
    public static final int COMMENT = 3;
    public static final int REPLY = 4;
    public static final int SCHOOL_ANSWER = 5;
    public static final int VLOG = 6;

    /**
     * SOURCE retention means only lint checks Type; an unlisted int still compiles and runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            LESSON,
            DYNAMIC,
            COMMENT,
            REPLY,
            SCHOOL_ANSWER,
            VLOG
    })
    public @interface Type { }
}
