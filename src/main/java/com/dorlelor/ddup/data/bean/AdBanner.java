package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * Banner entry; type 3 has no click action.
 */
public class AdBanner implements Serializable {
    private String image;

    private String url;

    private int type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
