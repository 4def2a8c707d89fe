/*
 * Carries a request from outside the app to open a page. Its setters let it be built field by
 * field before AppContext.handleCustomMessage routes it.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * A push, clipboard or link message: action "openPage" opens url, in the app when type is "local".
 */
public class ExternalMessage implements Serializable {
    private String url;

    private String action;

    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
