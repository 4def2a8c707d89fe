/*
 * Audio work bean, Serializable along with its nested Voice entries. Most fields are read-only;
 * voiceUrl, duration and lastError have setters. merge fills the gaps in one instance from another
 * field by field without overwriting what the target already holds, and it leaves lastError alone.
 */
package com.dorlelor.voice.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 音频作品。duration is in milliseconds. lastError is kept on the client only: it marks a work
 * whose last playback failed.
 */
public class VoiceWork implements Serializable {
    private String id;
    private String title;
    private String author;
    private String coverLog;
    private String voiceUrl;
    private long duration;
    private int listenNum;
    private String resourceId;
    private String voiceGroupId;
    private List<Voice> voiceList;
    /**
     * merge never copies this flag, so a target keeps its own value.
     */
    private boolean lastError;

    /**
     * Fills each field that target lacks (null, or 0 for numbers) with the value from source.
     * Fields target already has are kept.
     */
    public static void merge(VoiceWork source, VoiceWork target) {
        // Both works must be non-null. Source values are copied as they are, null included, so a
        // gap in both stays a gap.
        if (target.id == null) target.id = source.id;
        // Strings other than voiceUrl count as missing only when null, so an empty title in target
        // is kept.
        if (target.title == null) target.title = source.title;
        if (target.author == null) target.author = source.author;
        if (target.coverLog == null) target.coverLog = source.coverLog;
        // voiceUrl also counts as missing when empty: target "" with source "a.mp3" ends with
        // "a.mp3".
        if (target.voiceUrl == null || target.voiceUrl.isEmpty()) target.voiceUrl = source.voiceUrl;
        // 0 counts as missing, so a real value of 0 in target is replaced by source's value.
        if (target.duration == 0) target.duration = source.duration;
        if (target.listenNum == 0) target.listenNum = source.listenNum;
        if (target.resourceId == null) target.resourceId = source.resourceId;
        if (target.voiceGroupId == null) target.voiceGroupId = source.voiceGroupId;
        // The list is shared, not copied: afterwards both works point at the same list.
        if (target.voiceList == null) target.voiceList = source.voiceList;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverLog() {
        return coverLog;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getListenNum() {
        return listenNum;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getVoiceGroupId() {
        return voiceGroupId;
    }

    public List<Voice> getVoiceList() {
        return voiceList;
    }

    public boolean isLastError() {
        return lastError;
    }

    public void setLastError(boolean lastError) {
        this.lastError = lastError;
    }

    /**
     * One audio file of a work. type 1 is the one the work plays.
     */
    public static class Voice implements Serializable {
        private int type;
        private String voiceUrl;
        private long duration;

        public int getType() {
            return type;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public long getDuration() {
            return duration;
        }
    }
}
