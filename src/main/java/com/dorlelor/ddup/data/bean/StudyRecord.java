/*
 * Serializable study statistics read through Gson annotations that map the JSON keys todayTime,
 * continuousTime, allTime and lastUpdate onto differently named fields. Units are not fixed here.
 */
package com.dorlelor.ddup.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyRecord implements Serializable {

    /**
     * The field names differ from the JSON keys, so renaming a field is safe only while its
     * annotation keeps the key.
     */
    @SerializedName("todayTime")
    private long todayDuration ;

    /**
     * Read into an int, unlike the three long fields.
     */
    @SerializedName("continuousTime")
    private int runningDays ;

    @SerializedName("allTime")
    private long accumulateTime ;

    /**
     * Stored as a long; 0 when the key is missing.
     */
    @SerializedName("lastUpdate")
    private long lastUpdateTime ;


    public long getTodayDuration() {
        return todayDuration;
    }

    public void setTodayDuration(long todayDuration) {
        this.todayDuration = todayDuration;
    }

    public int getRunningDays() {
        return runningDays;
    }

    public void setRunningDays(int runningDays) {
        this.runningDays = runningDays;
    }

    public long getAccumulateTime() {
        return accumulateTime;
    }

    public void setAccumulateTime(long accumulateTime) {
        this.accumulateTime = accumulateTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
