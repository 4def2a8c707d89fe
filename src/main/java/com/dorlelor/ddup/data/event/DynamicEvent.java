/*
 * Carries a change to a dynamic item between parts of the app. The fixed action code says what
 * happened, and setters attach the item id, the owner uid, like and unlike flags and the item
 * itself.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;
import com.dorlelor.ddup.data.bean.DynamicBean;

import java.io.Serializable;

public class DynamicEvent extends BaseEvent implements Serializable {

    static {
        register(DynamicEvent.class.getSimpleName(), DynamicEvent.class);
    }

    private String uid;
    private boolean isLike;
    private boolean isUnlike;
    private String id;
    private final int action;
    public static final int UPDATE = 0;
    public static final int ADD = 1;
    public static final int REMOVE = 2;
    public static final int LIKE_UPDATE = 3;
    public static final int UNLIKE_UPDATE = 4;
    private DynamicBean data;

    public DynamicEvent(int action) {
        this.action = action;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isUnlike() {
        return isUnlike;
    }

    public void setUnlike(boolean unlike) {
        isUnlike = unlike;
    }

    public DynamicBean getData() {
        return data;
    }

    public void setData(DynamicBean data) {
        this.data = data;
    }
}
