/*
 * Maps one row of the device's media store to an object, filled through the Gson names of its
 * columns, and carries the paths a post produces. Subclasses supply the holder type that picks the
 * list row. getAlbumDisplayName turns an album key into the title shown for it.
 */
package com.dorlelor.ddup.data.bean;

import com.dorlelor.corelib.util.NumberOptional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image or video of the device's media store, read from its columns by name (_id, _data,
 * bucket_display_name, date_modified). compressedPath and postedUrl are filled while a post is
 * made.
 */
public abstract class SystemMedia implements Serializable {

    /**
     * The album key that holds every item of the chosen kinds.
     */
    private static final String ALL_ALBUM = "paa:allType";

    @SerializedName("_id")
    private String id;

    @SerializedName("_data")
    private String data;

    @SerializedName("bucket_display_name")
    private String bucketDisplayName;

    /**
     * Seconds since the epoch, as the media store gives it.
     */
    @SerializedName("date_modified")
    private String dateModified;

    /**
     * Both this and postedUrl stay null until the posting code sets them.
     */
    private String compressedPath;

    private String postedUrl;

    /**
     * 21 for an image, 22 for a video; also the item view type of the media lists.
     */
    public abstract int getHolderType();

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    /**
     * The stored text is handed to NumberOptional, so callers read the number through it rather
     * than parsing it themselves.
     */
    public NumberOptional optDateModified() {
        return NumberOptional.of(dateModified);
    }

    public String getCompressedPath() {
        return compressedPath;
    }

    public void setCompressedPath(String compressedPath) {
        this.compressedPath = compressedPath;
    }

    public String getPostedUrl() {
        return postedUrl;
    }

    public void setPostedUrl(String postedUrl) {
        this.postedUrl = postedUrl;
    }

    /**
     * Albums are named by their bucket; the album of all items is named by the media type chosen
     * (0 images and videos, 1 images, 2 videos).
     */
    public static String getAlbumDisplayName(String albumId, int mediaType) {
        // Only the exact ALL_ALBUM key gets a title from mediaType; any mediaType other than 1 and
        // 2 gives the mixed title.
        if (ALL_ALBUM.equals(albumId)) {
            switch (mediaType) {
                case 1:
                    return "所有照片";
                case 2:
                    return "所有视频";
                default:
                    return "图片和视频";
            }
        }
        // Any other key, null included, is returned as it is, since album keys are bucket names.
        return albumId;
    }
}
