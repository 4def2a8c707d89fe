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

    private List<String> localTagList;

    private String localTypeStr;

    private String localBatchStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(String hierarchy) {
        this.hierarchy = hierarchy;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdCover() {
        return adCover;
    }

    public void setAdCover(String adCover) {
        this.adCover = adCover;
    }

    public String getRecruitUrl() {
        return recruitUrl;
    }

    public void setRecruitUrl(String recruitUrl) {
        this.recruitUrl = recruitUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public List<String> getLocalTagList() {
        return localTagList;
    }

    public void setLocalTagList(List<String> localTagList) {
        this.localTagList = localTagList;
    }

    public String getLocalTypeStr() {
        return localTypeStr;
    }

    public void setLocalTypeStr(String localTypeStr) {
        this.localTypeStr = localTypeStr;
    }

    public String getLocalBatchStr() {
        return localBatchStr;
    }

    public void setLocalBatchStr(String localBatchStr) {
        this.localBatchStr = localBatchStr;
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
        school.setLocalTypeStr(nameOf(config.getTypeMap(), school.getType()));
        school.setLocalBatchStr(nameOf(config.getBatchMap(), school.getBatch()));
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(school.getHierarchy())) {
            for (String hierarchyId : school.getHierarchy().split(",")) {
                String name = nameOf(config.getHierarchyMap(), hierarchyId.trim());
                if (!TextUtils.isEmpty(name)) {
                    tagList.add(name);
                }
            }
        }
        school.setLocalTagList(tagList);
        if (config.getCityMap() != null && config.getCityMap().containsKey(school.getCity())) {
            school.setCity(config.getCityMap().get(school.getCity()));
        }
    }

    private static String nameOf(Map<String, StaticConfig.ConfigItem> map, String key) {
        StaticConfig.ConfigItem item = map != null && key != null ? map.get(key) : null;
        return item != null ? item.getValue() : null;
    }

    public static class Photo implements Serializable {
        private String id;

        private String url;

        private transient WeakReference<Bitmap> bitmapCache;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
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

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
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

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        /**
         * Copies the server state of src into dst.
         */
        public static void merge(VLog src, VLog dst) {
            if (src == null || dst == null) {
                return;
            }
            dst.setTitle(src.getTitle());
            dst.setUrl(src.getUrl());
            dst.setThumb(src.getThumb());
            dst.setDuration(src.getDuration());
            dst.setLikeNum(src.getLikeNum());
            dst.setUnlikeNum(src.getUnlikeNum());
            dst.setShareNum(src.getShareNum());
            dst.setLike(src.isLike());
            dst.setUnLike(src.isUnLike());
            dst.setDeleted(src.isDeleted());
        }
    }
}
