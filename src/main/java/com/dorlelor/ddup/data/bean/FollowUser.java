/*
 * Describes one user in a follow list: profile fields, a follow state code and a deleted flag.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class FollowUser implements Serializable {
    private String userId;

    private String realName;

    private String icon;

    private int sex;

    private String userSign;

    private int followCode;

    private boolean isDeleted;

    public String getUserId() {
        return userId;
    }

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

    public int getFollowCode() {
        return followCode;
    }

    /**
     * followCode is the only writable field, so a follow or unfollow updates the row in place
     * while the other fields stay as loaded.
     */
    public void setFollowCode(int followCode) {
        this.followCode = followCode;
    }

    public boolean isDeleted() {
        return isDeleted;
    }
}
