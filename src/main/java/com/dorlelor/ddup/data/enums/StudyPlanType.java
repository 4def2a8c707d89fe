package com.dorlelor.ddup.data.enums;

/**
 * textId holds the text resource shown for each plan state.
 */
public enum StudyPlanType {
    TO_LEARN(2131821028),
    HAVE_LEARN(2131820766);

    public final int textId;

    StudyPlanType(int textRes) {
        this.textId = textRes;
    }
}
