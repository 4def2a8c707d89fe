/*
 * The profile a third-party login returns: nickname, avatar, the login type and the platform's
 * open id. The app builds it through the constructor and then only reads it.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class ThirdInfo implements Serializable {
    private String nickName;

    private String avatar;

    private int type;

    private String id;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    /**
     * type is the LoginType value; the open id of the platform is kept as id.
     */
    public ThirdInfo(String nickName, String avatar, int type, String openId) {
        this.nickName = nickName;
        this.avatar = avatar;
        this.type = type;
        this.id = openId;
    }
}
