/*
 * Serializable wrapper around a single int followCode that defaults to 0.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class FollowResult implements Serializable {
    private int followCode ;

    public int getFollowCode() {
        return followCode;
    }

    public void setFollowCode(int followCode) {
        this.followCode = followCode;
    }
}
