/*
 * Holds the login reply: the user id and whether the account is new.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private String uid;

    private boolean isNew;

    public String getUid() {
        return uid;
    }

    public boolean isNew() {
        return isNew;
    }
}
