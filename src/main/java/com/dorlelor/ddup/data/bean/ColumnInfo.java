package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class ColumnInfo implements Serializable {
    private String name;

    private String cover;

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
