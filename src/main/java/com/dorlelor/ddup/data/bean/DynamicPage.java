/*
 * Serializable holder for one page's int type, text content and image path, with plain accessors
 * and no defaults beyond null and 0.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class DynamicPage implements Serializable {
    /**
     * Nothing here gives meaning to the numbers; an unset type reads as 0.
     */
    private int type ;

    private String contentText ;

    private String imagePath ;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
