/*
 * Download listener that ignores every download the WebView reports.
 */
package com.dorlelor.ddup.ui.web;

import android.webkit.DownloadListener;

public class NYCDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

    }
}
