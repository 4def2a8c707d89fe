/*
 * Reports an update, deletion, like or unlike of a vlog by type code. It identifies the vlog by id
 * and can also carry the vlog object and a selected flag.
 */
package com.dorlelor.ddup.data.event;

import com.dorlelor.baseapp.data.event.BaseEvent;
import com.dorlelor.ddup.data.bean.School;

import java.io.Serializable;

/**
 * VLog点赞、取消点赞、删除
 *
 */

public class VLogEvent extends BaseEvent implements Serializable {

    static {
        register(VLogEvent.class.getSimpleName(), VLogEvent.class);
    }

    public static final int UPDATE = 1;
    public static final int DELETE = 2;
    public static final int LIKE = 3;
    public static final int UNLIKE = 4;

    /**
     * Fixed at construction; by convention it is one of UPDATE, DELETE, LIKE or UNLIKE, but
     * nothing checks this.
     */
    private final int type;
    private String vlogId;
    private boolean isSelected;
    private School.VLog vLog;

    /**
     * Use this form when the receiver must find the vlog by id; the one-argument form leaves
     * vlogId null until setVlogId is called.
     */
    public VLogEvent(int type, String vlogId) {
        this.type = type;
        this.vlogId = vlogId;
    }

    public VLogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getVlogId() {
        return vlogId;
    }

    public void setVlogId(String vlogId) {
        this.vlogId = vlogId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public School.VLog getvLog() {
        return vLog;
    }

    public void setvLog(School.VLog vLog) {
        this.vLog = vLog;
    }
}
