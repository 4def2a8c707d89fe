/*
 * The video kind of media store item, with holder type 22 and the clip length.
 */
package com.dorlelor.ddup.data.bean;

/**
 * duration is in milliseconds.
 */
public class SystemVideo extends SystemMedia {

    private long duration;

    @Override
    public int getHolderType() {
        return 22;
    }

    public long getDuration() {
        return duration;
    }
}
