/*
 * Holds app-wide constants and a few derived locations: a log tag, cache and media directories
 * taken from the application context, network cache size and timeout, and nested interfaces
 * grouping page sizes, stored-value keys and names, intent extra keys, request codes and host
 * strings. The path methods read AppContext.getInstance() on every call, so they can only be used
 * once that instance exists.
 */
package com.dorlelor.ddup;

import java.io.File;

public class AppConfig {

    public static final String LOG_TAG = "DDUP";
    public static final String DEFAULT_UPDATE_APK_NAME = "nyc-install.apk";
    public static final String RT_CACHE_TAG = "rt-tag";

    private AppConfig() {
    }

    public static String getServerUrl() {
        return "https://server.example";
    }

    /**
     * 获取网络缓存目录
     *
     * @return 绝对路径
     */
    public static String getNetCachePath() {
        // Prefers the app's external cache directory; getExternalCacheDir() returns null when
        // shared storage is unavailable, and then the internal cache directory is used.
        return AppContext.getInstance().getExternalCacheDir() != null ?
                AppContext.getInstance().getExternalCacheDir().getAbsolutePath() :
                AppContext.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * 获取图片缓存目录
     */
    public static File getPhotoCacheDir() {
        File file = AppContext.getInstance().getFilesDir();
        // Only builds the path files/photo; the directory is not created here, so callers must
        // create it before writing.
        return new File(file, "photo");
    }

    /**
     * 获取视频缓存目录
     */
    public static File getVideoCacheDir() {
        File file = AppContext.getInstance().getFilesDir();
        return new File(file, "video");
    }

    /**
     * 获取网络缓存大小
     *
     * @return 缓存大小
     */
    public static long getNetCacheSize() {
        // 400 * 1024 * 1024 = 419,430,400, computed in int and widened to long; it stays below
        // Integer.MAX_VALUE, so there is no overflow.
        return 400 * 1024 * 1024;
    }

    public static long getNetTimeout() {
        return 60 * 3;
    }

    public interface Size {
        /**
         * 默认页大小
         */
        int DEFAULT_PAGE_SIZE = 12;
        /**
         * 收藏页大小
         */
        int COLLECT_PAGE_SIZE = 12;
        int USER_COLLECT_PAGE_SIZE = 2000;
        int USER_PLAN_PAGE_SIZE = 2000;
        int TEST_CENTRE_PAGE_SIZE = 100;
        int FEEDBACK_MAX_WORDS = 100;
        int DYNAMIC_DESC_MAX_WORDS = 500;
        int EXIT_APP_DURATION = 1000;

        int MAX_VIDEO_DURATION = 60 * 1000;
        int MAX_MEDIA_COUNT = 9;
    }

    public interface SPKey {
        String USER = "user";
        String IS_FIRST_OPEN = "first_open";
        String LAST_SHOW_UPDATE = "last_show_update";

        /**
         * 首次进入页面
         */
        String FIRST_SHOW_MAIN = "first_main";
        String FIRST_SHOW_DETAIL = "first_dynamic_detail";
        String FIRST_SHOW_QUESTION_COVER = "first_question_cover";
        String FIRST_SHOW_CHOICE_QUESTION = "first_choice_question";
        String FIRST_SHOW_ANSWER_CARD = "first_answer_card";
        String FIRST_SHOW_CAMERA = "first_camera";
        String FIRST_SHOW_VIDEO = "first_show_video";

        String GRADE = "grade";
        String EYESHIELD = "eyeshield";
        String SPEED = "speed";

        String LAST_UPDATE_LOGIN_STATUS_TIME = "lulst";

        String STUDY_RECORD = "study_record";

        String HISTORY_KEY = "search-history-list";
        String HISTORY_USERS = "history_user";
    }

    public interface SPName {
        String APP = "sp-xyk-app";
        String USER = "sp-user";
        String PLAYER = "sp-player";
        String PAPER = "sp-paper";
        String SEARCH_HISTORY = "sp-search-history";
        String LOGIN_HISTORY = "sp-login-history";
    }

    public interface BundleKey {
        /**
         * DATA is the extra BaseActivity reads on a successful login result, expected to hold JSON
         * with a uid field.
         */
        String DATA = "data";
        String CODE = "code";
        String VIDEO = "video";
        String IMAGE_LIST = "img_list";
        String MEDIA_LIST = "media_list";
        String MEDIA_DATA = "media_data";
        String PHONE = "phone";
        String SUBJECT = "subject";
        String SUCCESS = "success";
        String IS_NEW = "is_new";
    }

    public interface RequestCode {
        /**
         * Codes must stay distinct: BaseActivity.onActivityResult reacts only to ACCOUNT_LOGIN
         * (3), and a duplicate value would route another screen's result into that login handling.
         */
        int ACCOUNT_CANCEL = 1;
        int PRIVACY_SECURITY = 2;
        int ACCOUNT_LOGIN = 3;
        int CHOOSE_SCHOOL = 4;
        int MODIFY_NAME = 5;
        int MODIFY_PHONE = 6;
        int MODIFY_SIGN = 7;
        int CHOOSE_MEDIA = 8;
        int TAKE_CAMERA = 9;
    }

    public interface Net {

        String HOST = "https://server.example";
        String TEST_HOST = "http://203.0.113.10:8000";
        String LOCAL_HOST = "http://172.16.1.88:8000";

        // 网页地址
        String H5_HOST = AppConfig.getServerUrl() + "/h5";

        // 购课的地址
        String GKS_URL = AppConfig.getServerUrl() + "/gks/index.html#/pages/index/index?userId=%s";
    }

    public interface Search {

        int HISTORY_SIZE = 10;
    }
}
