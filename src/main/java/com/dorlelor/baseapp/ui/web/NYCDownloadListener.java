/*
 * Receives download requests from the WebView and drops them, since onDownloadStart is empty.
 */
package com.dorlelor.baseapp.ui.web;

import android.webkit.DownloadListener;

public class NYCDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }
}
