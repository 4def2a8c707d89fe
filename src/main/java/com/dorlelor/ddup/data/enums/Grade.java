/*
 * Maps each of the three senior grades to a display string resource and a numeric user level, and
 * finds a grade from the level text that a user record or caller supplies. Both lookups read one
 * static map keyed by that level as a string, filled once when the enum initializes.
 */
package com.dorlelor.ddup.data.enums;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.R;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

public enum Grade {
    SENIOR_ONE(R.string.high_grade_one, 10),
    SENIOR_TWO(R.string.high_grade_two, 11),
    SENIOR_THREE(R.string.high_grade_three, 12);

    public final int textId;
    public final int userLevel;

    /**
     * Keys are "10", "11" and "12"; any other string, including null, finds nothing and yields
     * null or an empty Optional.
     */
    private static final Map<String, Grade> gradeMap = new HashMap<>();
    static {
        for (Grade grade : Grade.values()) {
            gradeMap.put(String.valueOf(grade.userLevel), grade);
        }
    }

    Grade(int textId, int userLevel) {
        this.textId = textId;
        this.userLevel = userLevel;
    }

    public static Grade getDefault() {
        return SENIOR_THREE;
    }

    public static Grade getGrade(UserInfo user) {
        if (user!= null && user.getGrade() != null) {
            return gradeMap.get(user.getGrade());
        }
        return null;
    }

    public static Optional<Grade> getGrade(String majorId){
        return Optional.ofNullable(gradeMap.get(majorId));
    }
}
