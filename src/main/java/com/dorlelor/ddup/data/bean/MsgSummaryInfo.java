/*
 * Serializable pair of an int message type and an int count field, both 0 until set.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

public class MsgSummaryInfo implements Serializable {

    private int messageType ;

    /**
     * The name is used as it stands; the accessors below must keep the same spelling.
     */
    private int messageUrNum ;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageUrNum() {
        return messageUrNum;
    }

    public void setMessageUrNum(int messageUrNum) {
        this.messageUrNum = messageUrNum;
    }
}
