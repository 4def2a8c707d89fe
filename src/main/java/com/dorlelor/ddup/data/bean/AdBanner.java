/*
 * Holds one banner's image, its target url and a type that decides what a tap does.
 */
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

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
