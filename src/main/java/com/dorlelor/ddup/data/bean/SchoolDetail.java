/*
 * Serializable school-detail response: the school itself, lists of vlogs, photos and question
 * topics, and a separate count for each kind. The counts are stored as sent and are not computed
 * from the lists, so a count can differ from its list's size.
 */
package com.dorlelor.ddup.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolDetail implements Serializable {

    private School school ;

    /**
     * Gson reads the key "vlogList" because of the annotation; the field name's casing differs
     * from the key.
     */
    @SerializedName("vlogList")
    private List<School.VLog> vLogList ;

    private List<School.Photo> pictureList ;

    private List<QuestionTopic> askList ;

    /**
     * Kept apart from askList; callers wanting the total should use this value, not
     * askList.size().
     */
    private int askCount ;

    private int vlogCount ;

    private int pictureCount ;


    public int getAskCount() {
        return askCount;
    }

    public void setAskCount(int askCount) {
        this.askCount = askCount;
    }

    public int getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(int vlogCount) {
        this.vlogCount = vlogCount;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public List<QuestionTopic> getAskList() {
        return askList;
    }

    public void setAskList(List<QuestionTopic> askList) {
        this.askList = askList;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    /**
     * The accessor names follow the field name vLogList exactly; renaming one without the other
     * breaks the pairing.
     */
    public List<School.VLog> getvLogList() {
        return vLogList;
    }

    public void setvLogList(List<School.VLog> vLogList) {
        this.vLogList = vLogList;
    }

    public List<School.Photo> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<School.Photo> pictureList) {
        this.pictureList = pictureList;
    }
}
