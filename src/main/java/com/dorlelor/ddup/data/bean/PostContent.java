package com.dorlelor.ddup.data.bean;

public class PostContent {
    private String postUrl;

    private int seq;

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public PostContent(String postUrl, int seq) {
        this.postUrl = postUrl;
        this.seq = seq;
    }
}
