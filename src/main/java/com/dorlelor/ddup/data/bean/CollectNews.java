package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class CollectNews implements Serializable {
    private String id;

    private String projectId;

    private String title;

    private String content;

    private String cover;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    /**
     * The collected news as a News, whose id is the news id (projectId), not the collection id.
     */
    public News toNews() {
        News news = new News();
        news.setId(projectId);
        news.setTitle(title);
        news.setContent(content);
        news.setCover(cover);
        news.setCreateTime(createTime);
        news.setSeeNum(seeNum);
        news.setType(type);
        news.setUrl(url);
        return news;
    }
}
