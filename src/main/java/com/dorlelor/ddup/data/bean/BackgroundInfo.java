/*
 * Carries one background picture from the server: its id and its image url.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class BackgroundInfo implements Serializable {
    private String id;

    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
