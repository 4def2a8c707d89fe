/*
 * Pairs one media url of a post with its position seq; seq has no getter.
 */
package com.dorlelor.ddup.data.bean;

public class PostContent {
    private String postUrl;

    private int seq;

    public String getPostUrl() {
        return postUrl;
    }

    public PostContent(String postUrl, int seq) {
        this.postUrl = postUrl;
        this.seq = seq;
    }
}
