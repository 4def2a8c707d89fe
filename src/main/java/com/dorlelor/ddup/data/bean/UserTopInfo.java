/*
 * Header data of a user's profile page: name, avatar, sign, counters and a deleted flag. Only
 * followType can change locally, so a follow or unfollow can update the header without reloading
 * it, while the counters stay as the server sent them.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class UserTopInfo implements Serializable {
    private String realName;

    private String icon;

    private int sex;

    private String userSign;

    private int followType;

    private int fansCount;

    private int followCount;

    private int likeCount;

    private boolean isDeleted;

    public String getRealName() {
        return realName;
    }

    public String getIcon() {
        return icon;
    }

    public int getSex() {
        return sex;
    }

    public String getUserSign() {
        return userSign;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isDeleted() {
        return isDeleted;
    }
}
