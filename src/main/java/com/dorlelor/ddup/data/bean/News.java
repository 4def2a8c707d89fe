/*
 * Represents one news article as shown in lists and opened on tap. Every field has a setter, so a
 * News can also be filled on the client, as CollectNews.toNews does from a collected entry.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * type 1 opens url; other news open their H5 page by id.
 */
public class News implements Serializable {
    /**
     * Holds the news id; for a collected entry converted by toNews, this is its projectId.
     */
    private String id;

    private String title;

    private String content;

    private String cover;

    /**
     * Kept as the server's text rather than a number, so it is shown as given and never compared
     * here.
     */
    private String createTime;

    private int seeNum;

    private int type;

    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
