/*
 * Chrome client that passes full-screen custom views, loading progress and page titles on to the
 * listener set through setWebViewCustomListener. Each of these forwards is skipped while no
 * listener is set, and JavaScript alerts keep the default handling.
 */
package com.dorlelor.ddup.ui.web;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class NYCWebChromeClient extends WebChromeClient {

    private NYCWebView.OnWebViewCustomListener webViewCustomListener;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The superclass is not called here, so showing a custom view depends entirely on the
        // listener.
        if (webViewCustomListener != null) {
            webViewCustomListener.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // The default handling runs first, then the listener is told.
        super.onHideCustomView();
        if (webViewCustomListener != null) {
            webViewCustomListener.onHideCustomView();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webViewCustomListener != null) {
            webViewCustomListener.onProgressChanged(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The URL is read at the moment the title arrives and is sent along with the flag true.
        String url = view.getUrl();
        if (webViewCustomListener != null) {
            webViewCustomListener.onTitleChanged(view, title, true, url);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    public void setWebViewCustomListener(NYCWebView.OnWebViewCustomListener webViewCustomListener) {
        this.webViewCustomListener = webViewCustomListener;
    }
}
