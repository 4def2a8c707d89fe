/*
 * Holds a column entry: its name, cover image and the url it opens.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class ColumnInfo implements Serializable {
    private String name;

    private String cover;

    private String url;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
