/*
 * Groups tags under a topic name. The tag list has a setter, so a loaded topic's tags can be
 * swapped for another list while the name stays. Tag is the same type DynamicBean holds as a
 * post's tag; its view count and its disabled and deleted flags are only read here.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;
import java.util.List;

public class PostTopic implements Serializable {
    private String topicName;

    private List<Tag> tagSubsetList;

    public String getTopicName() {
        return topicName;
    }

    public List<Tag> getTagSubsetList() {
        return tagSubsetList;
    }

    public void setTagSubsetList(List<Tag> tagSubsetList) {
        this.tagSubsetList = tagSubsetList;
    }

    public static class Tag implements Serializable {
        private String id;

        private String tagName;

        private int browserNum;

        private boolean isDisable;

        private boolean isDeleted;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public int getBrowserNum() {
            return browserNum;
        }

        public boolean isDisable() {
            return isDisable;
        }

        public boolean isDeleted() {
            return isDeleted;
        }
    }
}
