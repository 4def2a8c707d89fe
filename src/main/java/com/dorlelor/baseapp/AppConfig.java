/*
 * Supplies app-wide settings through static getters: two server roots taken from system properties
 * with built-in defaults, the database name, network cache limits, and cache and media locations.
 * Net builds H5 page templates from the H5 root. The path getters reach the running Application
 * through Utils.getApp(), so they need it to be initialized first.
 */
package com.dorlelor.baseapp;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Holds server roots (the system properties ddup.server and ddup.h5server replace the defaults),
 * storage locations and network limits; the URL constants in Net are built from these roots once
 * the Net interface is loaded.
 */
public class AppConfig {

    public static String getServerUrl() {
        return System.getProperty("ddup.server", "https://api.sample-app.example");
    }

    /**
     * Reads the property on each call, while the Net constants keep whatever value was current
     * when Net was first used.
     */
    public static String getH5ServerUrl() {
        return System.getProperty("ddup.h5server", "https://h5.sample-app.example");
    }

    public interface Net {
        /**
         * h5 url
         */
        public static final String H5_BASE_URL = AppConfig.getH5ServerUrl() + "/h5";
        /**
         * Each template below holds one %s slot for an id and must be filled by a format call
         * before use.
         */
        public static final String LESSON_SHARE_URL = AppConfig.getH5ServerUrl() + "/h5/lesson/lesson/%s";
        public static final String DYNAMIC_SHARE_URL = AppConfig.getH5ServerUrl() + "/h5/dynamic?postId=%s";
        public static final String NEWS_URL = AppConfig.getH5ServerUrl() + "/h5/lesson/news/%s?isApp=true";
        public static final String VOICE_DETAIL_URL = AppConfig.getH5ServerUrl() + "/h5/media/audio?id=%s&isApp=true";
        public static final String VOICE_DETAIL_SHARE_URL = AppConfig.getH5ServerUrl() + "/h5/media/audio?id=%s";

        public static final String SCHOOL_DETAIL_URL = AppConfig.getH5ServerUrl() + "/h5/school/intro?schoolId=%s";

        public static final String VLOG_DETAIL_URL = AppConfig.getH5ServerUrl() + "/h5/dynamic?vlogId=%s";
    }

    public static String getDBName() {
        return "ddup_db";
    }

    public static long getNetCacheSize() {
        // The product, 419430400, still fits in an int before it is widened to long.
        return 400 * 1024 * 1024;
    }

    public static long getNetTimeout() {
        return 180;
    }

    /**
     * Falls back to the internal cache dir whenever getExternalCacheDir() returns null, for
     * example when shared storage is unavailable.
     */
    public static String getNetCachePath() {
        return Utils.getApp().getExternalCacheDir() != null ? Utils.getApp().getExternalCacheDir().getAbsolutePath() : Utils.getApp().getCacheDir().getAbsolutePath();
    }

    public static File getVideoCacheDir() {
        // Only builds the path; nothing here creates the directory.
        File file = new File(Utils.getApp().getFilesDir(), "video");
        return file;
    }

    public static File getPhotoCacheDir() {

        File file = new File(Utils.getApp().getFilesDir(), "photo");
        return file;
    }
}
