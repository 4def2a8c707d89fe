/*
 * Serializable home-screen response that carries two lesson lists, read by Gson from the JSON keys
 * "hot" and "recommend".
 */
package com.dorlelor.ddup.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResponse implements Serializable {
    /**
     * The annotation, not the field name, picks the JSON key, so the field can be renamed but the
     * annotation must keep matching the key.
     */
    @SerializedName("hot")
    private List<Lesson> hotLessonList;

    /**
     * If the key is absent, the list stays null, so callers must check for null before iterating.
     */
    @SerializedName("recommend")
    private List<Lesson> recommendLessonList ;

    public List<Lesson> getHotLessonList() {
        return hotLessonList;
    }

    public void setHotLessonList(List<Lesson> hotLessonList) {
        this.hotLessonList = hotLessonList;
    }

    public List<Lesson> getRecommendLessonList() {
        return recommendLessonList;
    }

    public void setRecommendLessonList(List<Lesson> recommendLessonList) {
        this.recommendLessonList = recommendLessonList;
    }
}
