package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * Activity pop-up. frequencyType 1 once, 2 daily, 3 every launch; type 2 is a picture only.
 */
public class DDupEvent implements Serializable {
    private String id;

    private String picture;

    private String url;

    private int type;

    private int frequencyType;

    private int location;

    private boolean isClosable;

    private long startTime;

    private long endTime;

    private boolean isDeleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public boolean isClosable() {
        return isClosable;
    }

    public void setClosable(boolean closable) {
        isClosable = closable;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Active while not deleted and the current time lies between startTime and endTime (ms).
     */
    public static boolean isActive(DDupEvent event) {
        long now = System.currentTimeMillis();
        return event != null && !event.isDeleted() && event.getStartTime() <= now && now <= event.getEndTime();
    }

    public static boolean canClose(DDupEvent event) {
        return event != null && event.isClosable();
    }

    /**
     * location counts the main page tabs from 1; the result is the tab index, -1 for no event.
     */
    public static int getLocationPosition(DDupEvent event) {
        return event != null ? event.getLocation() - 1 : -1;
    }
}
