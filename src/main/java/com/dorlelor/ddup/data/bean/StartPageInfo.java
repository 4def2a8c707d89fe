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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCanSkip() {
        return isCanSkip;
    }

    public void setCanSkip(boolean canSkip) {
        isCanSkip = canSkip;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
