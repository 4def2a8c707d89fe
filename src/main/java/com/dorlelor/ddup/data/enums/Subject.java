/*
 * Maps subjects to a name string and a tag drawable, and converts between subject-and-grade
 * catalog ids and subjects. Ids 2 to 10 repeat Chinese, math, English. getSubject reads the
 * subject back from an id, and getSubjectId builds the id from a subject and grade, so the two
 * agree.
 */
package com.dorlelor.ddup.data.enums;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorlelor.ddup.R;

public enum Subject {
    ALL(R.string.all, 0),
    CHINESE(R.string.chinese,  R.drawable.bg_subject_chinese),
    MATH(R.string.math, R.drawable.bg_subject_math),
    ENGLISH(R.string.english, R.drawable.bg_subject_english);

    public final int nameTextId;
    /**
     * ALL carries 0 here instead of a drawable resource.
     */
    public final int tagId;

    Subject(@StringRes int name, @DrawableRes int tagId) {
        this.nameTextId = name;
        this.tagId = tagId;
    }

    /**
     * 根据学科ID，返回对应的学科枚举值
     *
     * @param catalogId String
     * @return Subject
     */
    public static Subject getSubject(@Nullable String catalogId) {
        if(!TextUtils.isEmpty(catalogId) && TextUtils.isDigitsOnly(catalogId)){
            int id = Integer.parseInt(catalogId);
            // 0 gives ALL and 1 gives null. From 2 the subject cycles every three ids: for 7,
            // (7-2)%3 is 2, giving ENGLISH. Digit strings beyond int range make parseInt throw
            // NumberFormatException.
            if (id < 2) return id == 0 ? ALL : null;
            switch ((id - 2) % 3){
                case 0: return CHINESE;
                case 1: return MATH;
                default: return ENGLISH;
            }
        }
        return null;
    }

    /**
     * 根据学科枚举值、年级枚举值，返回学科id
     *
     * @param subject Subject
     * @param grade Grade
     * @return int
     */
    public static int getSubjectId(Subject subject, Grade grade){
        // Subject must not be null, because switching on a null enum throws. ALL, or a null grade,
        // falls through every branch to 0.
        switch (subject){
            case ENGLISH:
                if(grade == Grade.SENIOR_ONE) return 10;
                if(grade == Grade.SENIOR_TWO) return 7;
                if(grade == Grade.SENIOR_THREE) return 4;
            case CHINESE:
                if(grade == Grade.SENIOR_ONE) return 8;
                if(grade == Grade.SENIOR_TWO) return 5;
                if(grade == Grade.SENIOR_THREE) return 2;
            case MATH:
                if(grade == Grade.SENIOR_ONE) return 9;
                if(grade == Grade.SENIOR_TWO) return 6;
                if(grade == Grade.SENIOR_THREE) return 3;
            default: return 0;
        }
    }

}
