/*
 * Holds one news tag's id and display name.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class NewsTag implements Serializable {
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
