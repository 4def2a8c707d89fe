/*
 * Models one post or work as read from the server, together with counters and like state that the
 * client changes in place, and date fields it fills to group a user's list by day. isAuditPassed,
 * getThumb and merge accept null beans. The date comparisons need both beans non-null, with their
 * date fields set first. merge lets a refreshed copy update a bean already held in a list without
 * replacing that object.
 */
package com.dorlelor.ddup.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post. contentType 1 text, 2 image, 3 video; type 1 post, 2 work. year, monthOfYear, dayOfMonth,
 * todayFirst and todayLast are filled by the user's list on the client.
 */
public class DynamicBean implements Serializable {
    private String postId;

    private String userId;

    private String realName;

    private String icon;

    private int sex;

    private String contentText;

    private int contentType;

    private List<Item> contents;

    private long createTime;

    private int likeNum;

    private int unlikeNum;

    private int commentNum;

    private int shareNum;

    private int watchNum;

    /**
     * Set locally after a follow change and overwritten by merge; its codes are not interpreted in
     * this class.
     */
    private int followType;

    /**
     * isLike and isUnLike are separate flags: setting one neither clears the other nor changes
     * likeNum or unlikeNum.
     */
    private boolean isLike;

    private boolean isUnLike;

    private PostTopic.Tag tag;

    private int type;

    private boolean isDeleted;

    /**
     * Kept as an int code; only 1 counts as passed in isAuditPassed.
     */
    private int isDisplay;

    /**
     * These stay 0 until the list sets them, so beans that were never filled all compare as the
     * same day.
     */
    private int year;

    private int monthOfYear;

    private int dayOfMonth;

    private boolean todayFirst;

    private boolean todayLast;

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getIcon() {
        return icon;
    }

    public int getSex() {
        return sex;
    }

    public String getContentText() {
        return contentText;
    }

    public int getContentType() {
        return contentType;
    }

    public List<Item> getContents() {
        return contents;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getUnlikeNum() {
        return unlikeNum;
    }

    public void setUnlikeNum(int unlikeNum) {
        this.unlikeNum = unlikeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isUnLike() {
        return isUnLike;
    }

    public void setUnLike(boolean unLike) {
        isUnLike = unLike;
    }

    public PostTopic.Tag getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setTodayFirst(boolean todayFirst) {
        this.todayFirst = todayFirst;
    }

    public void setTodayLast(boolean todayLast) {
        this.todayLast = todayLast;
    }

    /**
     * Returns the negation of isDeleted, in a form usable as a method reference, e.g.
     * filter(DynamicBean::isNotDeleted).
     */
    public boolean isNotDeleted() {
        return !isDeleted;
    }

    /**
     * isDisplay 1 means the post passed review and is shown to everyone.
     */
    public static boolean isAuditPassed(DynamicBean bean) {
        return bean != null && bean.isDisplay == 1;
    }

    /**
     * The url of the content item with the lowest seq (the image, or the video cover), or null for
     * a post without items.
     */
    public static String getThumb(DynamicBean bean) {
        // Scans every item and keeps the smallest seq. For items with seq 2, 0 and 1, the one with
        // 0 wins; on an equal seq the earlier item stays, because the test is strict.
        Item thumb = null;
        if (bean != null && bean.getContents() != null) {
            for (Item item : bean.getContents()) {
                if (thumb == null || item.getSeq() < thumb.getSeq()) {
                    thumb = item;
                }
            }
        }
        // A null bean, null contents or an empty list all leave thumb null, and null is returned.
        return thumb != null ? thumb.getPostUrl() : null;
    }

    /**
     * Copies the server state of src into dst, keeping dst's identity and its local date fields.
     */
    public static void merge(DynamicBean src, DynamicBean dst) {
        if (src == null || dst == null) {
            return;
        }
        dst.realName = src.realName;
        dst.icon = src.icon;
        dst.sex = src.sex;
        dst.contentText = src.contentText;
        dst.contentType = src.contentType;
        // The list is shared, not copied, so later changes to src's items also show in dst.
        dst.contents = src.contents;
        dst.createTime = src.createTime;
        // Counts and like flags come from src, overwriting any local change already made to dst.
        dst.likeNum = src.likeNum;
        dst.unlikeNum = src.unlikeNum;
        dst.commentNum = src.commentNum;
        dst.shareNum = src.shareNum;
        dst.watchNum = src.watchNum;
        dst.followType = src.followType;
        dst.isLike = src.isLike;
        dst.isUnLike = src.isUnLike;
        dst.tag = src.tag;
        dst.type = src.type;
        dst.isDeleted = src.isDeleted;
        dst.isDisplay = src.isDisplay;
    }

    /**
     * Compares the local date fields, which the list fills from createTime.
     */
    public static boolean isSameDay(DynamicBean a, DynamicBean b) {
        // Needs both beans non-null. Year, month and day must all match, so the same day in
        // different years is not the same day.
        return a.year == b.year && a.monthOfYear == b.monthOfYear && a.dayOfMonth == b.dayOfMonth;
    }

    /**
     * Compares the year only; month and day are ignored.
     */
    public static boolean isNotSameYear(DynamicBean a, DynamicBean b) {
        return a.year != b.year;
    }

    /**
     * One media item of a post; getThumb relies on seq to pick the first item.
     */
    public static class Item implements Serializable {
        private String postUrl;

        private int seq;

        private long expTime;

        public String getPostUrl() {
            return postUrl;
        }

        public int getSeq() {
            return seq;
        }

        public long getExpTime() {
            return expTime;
        }
    }
}
