/*
 * Carries the start page ad settings read from the server: the image to show, the link to open,
 * how long it stays, whether it may be skipped and an isActive flag.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * The start page ad: shown for duration seconds; type 1 has no click action.
 */
public class StartPageInfo implements Serializable {
    private String imageUrl;

    private String url;

    private int duration;

    private int type;

    private boolean isCanSkip;

    private boolean isActive;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public boolean isCanSkip() {
        return isCanSkip;
    }

    public boolean isActive() {
        return isActive;
    }
}
