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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public int getFollowCode() {
        return followCode;
    }

    public void setFollowCode(int followCode) {
        this.followCode = followCode;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
