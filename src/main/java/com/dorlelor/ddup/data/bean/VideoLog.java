/*
 * Holds the saved play progress of a video, as text.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * Play progress in parts of 10000.
 */
public class VideoLog implements Serializable {
    private String videoLog;

    public String getVideoLog() {
        return videoLog;
    }
}
