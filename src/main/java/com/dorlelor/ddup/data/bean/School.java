/*
 * Describes a school as the server sends it, with raw config ids for type, batch, hierarchy and
 * possibly city, and inner types for its photos and video logs. initLocalInfo must run after the
 * school config is loaded and before the local texts are read, since it turns those ids into names
 * through the config's maps. Until then the local* fields stay null. Photo keeps a decoded bitmap
 * in a weak, transient cache, and VLog.merge refreshes a held video log from a newer server copy.
 */
package com.dorlelor.ddup.data.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;
import com.dorlelor.corelib.util.Result;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * adType 1 image ad (adUrl), 2 video ad (adUrl, cover adCover). type, batch and hierarchy are ids
 * of the school config; the local* texts are filled by initLocalInfo.
 */
public class School implements Serializable {
    private String id;

    private String name;

    private String icon;

    private String city;

    private String type;

    private String batch;

    private String hierarchy;

    private int adType;

    private String adUrl;

    private String adCover;

    private String recruitUrl;

    private String websiteUrl;

    /**
     * Set by initLocalInfo to a new list that is never null, and empty when hierarchy is empty or
     * no id is known.
     */
    private List<String> localTagList;

    private String localTypeStr;

    private String localBatchStr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCity() {
        return city;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdCover() {
        return adCover;
    }

    public String getRecruitUrl() {
        return recruitUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public List<String> getLocalTagList() {
        return localTagList;
    }

    public String getLocalTypeStr() {
        return localTypeStr;
    }

    public String getLocalBatchStr() {
        return localBatchStr;
    }

    /**
     * Fills the local texts from the config: the type and batch names, and one tag per hierarchy id
     * (hierarchy may list several ids, comma separated). A city given as a code is replaced by its
     * name. A null config leaves the school as it is.
     */
    public static void initLocalInfo(SchoolConfig config, School school) {
        if (config == null || school == null) {
            return;
        }
        // An unknown or missing id gives a null name through nameOf rather than failing.
        school.localTypeStr = nameOf(config.getTypeMap(), school.type);
        school.localBatchStr = nameOf(config.getBatchMap(), school.batch);
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(school.hierarchy)) {
            // Example: hierarchy "3, 7" splits into "3" and " 7"; the trim makes the second look
            // up "7". Any id the map lacks is dropped, so two known ids give two tags.
            for (String hierarchyId : school.hierarchy.split(",")) {
                String name = nameOf(config.getHierarchyMap(), hierarchyId.trim());
                if (!TextUtils.isEmpty(name)) {
                    tagList.add(name);
                }
            }
        }
        // The list is replaced on each call, so calling again after a config change rebuilds the
        // tags instead of adding to them.
        school.localTagList = tagList;
        // city is overwritten in place, so a second call looks up the name itself and keeps it
        // unless the map also has that name as a key; a city the map lacks keeps its value.
        if (config.getCityMap() != null && config.getCityMap().containsKey(school.city)) {
            school.city = config.getCityMap().get(school.city);
        }
    }

    /**
     * A null map, a null key or a missing entry all give null; otherwise the item's value is the
     * shown text.
     */
    private static String nameOf(Map<String, StaticConfig.ConfigItem> map, String key) {
        StaticConfig.ConfigItem item = map != null && key != null ? map.get(key) : null;
        return item != null ? item.getValue() : null;
    }

    public static class Photo implements Serializable {
        private String id;

        private String url;

        /**
         * transient keeps the bitmap out of serialization, so a Photo passed between screens
         * arrives with a null cache. The weak reference lets the bitmap be collected once nothing
         * else holds it, after which getBitmapResult has nothing to return.
         */
        private transient WeakReference<Bitmap> bitmapCache;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The bitmap the detail page decoded, while it is still in memory.
         */
        public Result<Bitmap> getBitmapResult() {
            return Result.of(bitmapCache).map(WeakReference::get);
        }

        public void setBitmapCache(WeakReference<Bitmap> bitmapCache) {
            this.bitmapCache = bitmapCache;
        }

        /**
         * The file name depends only on the photo id, so saving the same photo twice reuses one
         * name.
         */
        public static String getSavePath(Photo photo) {
            return "school-photo-" + photo.getId() + ".jpg";
        }
    }

    public static class VLog implements Serializable {
        private String id;

        private String title;

        private String url;

        private String thumb;

        private long duration;

        private int likeNum;

        private int unlikeNum;

        private int shareNum;

        private boolean isLike;

        private boolean isUnLike;

        private boolean isDeleted;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getThumb() {
            return thumb;
        }

        public long getDuration() {
            return duration;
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

        public int getShareNum() {
            return shareNum;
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

        public boolean isDeleted() {
            return isDeleted;
        }

        /**
         * Copies the server state of src into dst.
         */
        public static void merge(VLog src, VLog dst) {
            // Null on either side changes nothing.
            if (src == null || dst == null) {
                return;
            }
            // All fields but id come from src, isDeleted included, so a video removed on the
            // server shows as deleted in the held object.
            dst.title = src.title;
            dst.url = src.url;
            dst.thumb = src.thumb;
            dst.duration = src.duration;
            dst.likeNum = src.likeNum;
            dst.unlikeNum = src.unlikeNum;
            dst.shareNum = src.shareNum;
            dst.isLike = src.isLike;
            dst.isUnLike = src.isUnLike;
            dst.isDeleted = src.isDeleted;
        }
    }
}
