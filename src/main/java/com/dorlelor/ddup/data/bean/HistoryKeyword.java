/*
 * Pairs a search keyword with the time it was searched; the constructor sets both, and no setter
 * changes them later.
 */
package com.dorlelor.ddup.data.bean;

public class HistoryKeyword {
    private String keyword;

    private long time;

    public String getKeyword() {
        return keyword;
    }

    public long getTime() {
        return time;
    }

    public HistoryKeyword(String keyword, long time) {
        this.keyword = keyword;
        this.time = time;
    }
}
