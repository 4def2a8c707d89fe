package com.dorlelor.ddup.data.bean;

public class HistoryKeyword {
    private String keyword;

    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public HistoryKeyword(String keyword, long time) {
        this.keyword = keyword;
        this.time = time;
    }
}
