/*
 * Describes a promotional pop-up from the server. Static helpers that accept null decide whether
 * the pop-up is shown now, whether it may be closed and on which main tab it appears. Its fields
 * have no setters, so an instance keeps what it was filled with.
 */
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

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Active while not deleted and the current time lies between startTime and endTime (ms).
     */
    public static boolean isActive(DDupEvent event) {
        long now = System.currentTimeMillis();
        // Both bounds are inclusive: with startTime 1000 and endTime 2000, the event is active at
        // now 1000 and at 2000 but not at 2001.
        return event != null && !event.isDeleted && event.startTime <= now && now <= event.endTime;
    }

    public static boolean canClose(DDupEvent event) {
        return event != null && event.isClosable;
    }

    /**
     * location counts the main page tabs from 1; the result is the tab index, -1 for no event.
     */
    public static int getLocationPosition(DDupEvent event) {
        // For example, location 1 gives tab 0; a location of 0 would give -1, the same result as
        // no event.
        return event != null ? event.location - 1 : -1;
    }
}
