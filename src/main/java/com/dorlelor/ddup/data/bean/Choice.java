/*
 * Holds one option of a choice question as a prefix and text, plus a selection flag that only the
 * client sets.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;

/**
 * One option of a choice question; localSelected is kept on the client only.
 */
public class Choice implements Serializable {
    private String prefix;

    private String content;

    private boolean localSelected;

    public String getPrefix() {
        return prefix;
    }

    public String getContent() {
        return content;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    /**
     * Changing this flag does not touch the other choices; keeping a single selection is up to the
     * caller.
     */
    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }
}
