/*
 * Callbacks for one download: progress reports, then an outcome, which is the local path on
 * success, a DownloadError on failure, or the existing file when it is already complete.
 * Implementations run on the worker thread, not the main thread.
 */
package com.dorlelor.ddup.util.download;

import java.io.File;

/**
 * Callbacks of one download; they come from the download's worker thread.
 */
public interface DownloadListener {

    /**
     * current and total are byte offsets of the file, at most once a second.
     */
    void onLoading(String url, long current, long total);

    void onSuccess(String url, String localPath);

    void onFailure(String url, DownloadError error);

    /**
     * The file on disk already has the server's length, so nothing was fetched.
     */
    void onFileExist(String url, File localFile);
}
