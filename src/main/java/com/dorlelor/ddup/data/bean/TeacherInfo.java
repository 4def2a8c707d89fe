/*
 * Profile of a teacher as the server sends it: name, introduction text, the head, imagePath and
 * photo fields, and a view count, all read-only in the app.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    private String id;

    private String name;

    private String intro;

    private String head;

    private String imagePath;

    private String photo;

    private int viewCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getHead() {
        return head;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPhoto() {
        return photo;
    }

    public int getViewCount() {
        return viewCount;
    }
}
