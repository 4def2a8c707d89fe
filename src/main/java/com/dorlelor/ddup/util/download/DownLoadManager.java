/*
 * Process-wide singleton that starts downloads on a fixed pool and tracks running ones in a map
 * keyed by group and url. download skips a key already tracked; otherwise it registers a new
 * DownloadThread and queues it. stopLoad stops and drops every entry for a url, and
 * removeLoadingUrl drops one entry. A key leaves the map only through these two methods, so until
 * one of them runs the same url and group cannot be downloaded again.
 */
package com.dorlelor.ddup.util.download;

import android.content.Context;
import android.os.Environment;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs downloads on its own pool, one DownloadThread per url and group; a url already loading in a
 * group is not started again.
 */
public class DownLoadManager {

    /**
     * Static and public, so every download shares them and a change affects every later reader.
     */
    public static int mReadTimeout = 30 * 1000;
    public static int mConnTimeout = 30 * 1000;
    public static int mBufferSize = 8 * 1024;

    private static DownLoadManager instance;

    /**
     * Three core and three maximum threads with an unbounded queue: at most three downloads run at
     * once and the rest wait in arrival order.
     */
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Loading downloads by url and group.
     */
    private final Map<String, DownloadThread> loadingMap = new ConcurrentHashMap<>();

    /**
     * synchronized so two threads calling first cannot each create a manager.
     */
    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    private DownLoadManager() {
    }

    /**
     * Downloads url into dir/fileName (the manager's folder and the url's file name when empty).
     * With forceDownload a file already there is fetched anew instead of resumed. title names the
     * download (it is not used); the listener gets every outcome.
     */
    public void download(Context context, String url, String dir, String fileName, boolean forceDownload,
                         String group, String title, DownloadListener listener) {
        String key = getKey(url, group);
        // A repeat call while the key is tracked is dropped, and its listener is never called.
        if (loadingMap.containsKey(key)) {
            return;
        }
        // Only the application context is handed on, not the caller's context.
        DownloadThread thread = new DownloadThread(context.getApplicationContext(), url, dir, fileName,
                forceDownload, group, listener, null);
        // Registered before the pool runs it, so a repeat call made right after already finds the
        // key.
        loadingMap.put(key, thread);
        threadPool.execute(thread);
    }

    /**
     * Stops every loading download of the url, in any group.
     */
    public void stopLoad(String url) {
        Iterator<Map.Entry<String, DownloadThread>> iterator = loadingMap.entrySet().iterator();
        while (iterator.hasNext()) {
            DownloadThread thread = iterator.next().getValue();
            // A null url matches nothing, so stopLoad(null) stops nothing.
            if (url != null && url.equals(thread.mStrUrl)) {
                thread.stopLoad();
                // Removing through the iterator is allowed on a ConcurrentHashMap while iterating.
                iterator.remove();
            }
        }
    }

    public void removeLoadingUrl(String url, String group) {
        loadingMap.remove(getKey(url, group));
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    /**
     * The folder downloads go to when no folder is given, ending with "/".
     */
    public static String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }

    private static String getKey(String url, String group) {
        // Example: group "a" and url "u" give "a|u"; a null group gives "null|u".
        return group + "|" + url;
    }
}
