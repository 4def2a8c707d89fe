/*
 * Names the two study-plan states, each tied to the string resource shown for it.
 */
package com.dorlelor.ddup.data.enums;

import com.dorlelor.ddup.R;

public enum StudyPlanType {
    TO_LEARN(R.string.to_learn),
    HAVE_LEARN(R.string.have_learn);

    public final int textId;

    StudyPlanType(int textRes) {
        this.textId = textRes;
    }
}
