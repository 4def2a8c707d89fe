/*
 * Describes a download that ended without its file. The error type is fixed at construction; the
 * url, target file and HTTP response code are filled in afterwards through setters, so any of them
 * may still be unset.
 */
package com.dorlelor.ddup.util.download;

import java.io.File;

/**
 * Why a download ended without its file, with the url, the target file and the last HTTP code.
 */
public class DownloadError {

    public enum ErrorType {
        URL_ERROR,
        NETWORK_ERROR,
        SERVICE_ERROR,
        SDCARD_UNMOUNTED,
        FREESPACE_LACK,
        CREATEFILE_ERROR,
        STOP_DOWNLOAD,
        UNDEFINED_ERROR
    }

    private final ErrorType type;
    private String url;
    private File file;
    /**
     * 0 until setResponseCode is called.
     */
    private int responseCode;

    public DownloadError(ErrorType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
