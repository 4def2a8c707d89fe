/*
 * Holds a user's profile and login token as received from the server. Only name, icon, sex and
 * sign have setters. clone gives a copy those setters can change without touching the original,
 * and getSexText maps the sex code to the label shown.
 */
package com.dorlelor.baseapp.data.bean;

import java.io.Serializable;

/**
 * 用户信息
 * <p>
 * The logged-in user as the server sends it; token and id go into every request body.
 */
public class UserInfo implements Serializable, Cloneable {
    private String id;
    private String token;
    private String realName;
    private String icon;
    /**
     * 1 male, 2 female, anything else unset.
     */
    private int sex;
    private String grade;
    private String school;
    private String sign;
    private String phone;
    private String qqId;
    private String wxId;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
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

    public String getGrade() {
        return grade;
    }

    public String getSchool() {
        return school;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public String getQqId() {
        return qqId;
    }

    public String getWxId() {
        return wxId;
    }

    /**
     * A shallow copy, so an edit can be sent to the server before the stored user changes.
     */
    @Override
    public UserInfo clone() {
        // super.clone copies each field as it is; all of them are String or int, and String is
        // immutable, so a setter called on the copy never reaches the original.
        try {
            return (UserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached because the class implements Cloneable; rethrowing as
            // AssertionError keeps clone free of a checked exception for its callers.
            throw new AssertionError(e);
        }
    }

    /**
     * Text for the sex row; a null user or an unset sex gives "".
     */
    public static String getSexText(UserInfo user) {
        if (user == null) {
            return "";
        }
        // For example, sex 2 gives "女", while 0 or 3 falls to default and gives "".
        switch (user.getSex()) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "";
        }
    }
}
