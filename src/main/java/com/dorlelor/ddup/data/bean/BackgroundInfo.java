package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class BackgroundInfo implements Serializable {
    private String id;

    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
