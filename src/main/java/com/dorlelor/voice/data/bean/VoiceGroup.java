/*
 * Read-only album bean: every field has only a getter, so instances get their values without
 * setters. Java serialization of a group also serializes each work in its list, which needs
 * VoiceWork and its Voice to be Serializable as well.
 */
package com.dorlelor.voice.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 音频专辑：专辑信息和其中的作品列表
 */
public class VoiceGroup implements Serializable {
    private String id;
    private String title;
    private String introduce;
    private String coverLog;
    private int listenNum;
    private int voiceNum;
    /**
     * May be null; the getter returns this list itself, so a caller's edits change the group.
     */
    private List<VoiceWork> voiceWorkList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCoverLog() {
        return coverLog;
    }

    public int getListenNum() {
        return listenNum;
    }

    public int getVoiceNum() {
        return voiceNum;
    }

    public List<VoiceWork> getVoiceWorkList() {
        return voiceWorkList;
    }
}
