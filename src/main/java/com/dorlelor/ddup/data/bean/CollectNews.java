/*
 * Represents one entry of the user's collected news, carrying both its own id and the news id
 * (projectId). It converts itself to a News so the entry can be shown or opened like any other
 * news.
 */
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

    public String getProjectId() {
        return projectId;
    }

    /**
     * The collected news as a News, whose id is the news id (projectId), not the collection id.
     */
    public News toNews() {
        // Fields are copied one by one, so a field added to both classes must also be added here.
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
