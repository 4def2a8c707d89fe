/*
 * Forwards WebChromeClient events to the listener shared with NYCWebView: custom full-screen
 * views, load progress and page titles. Without a listener these events go no further than any
 * super call.
 */
package com.dorlelor.baseapp.ui.web;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class NYCWebChromeClient extends WebChromeClient {

    /**
     * Set through NYCWebView.setOnWebViewCustomListener, which gives the same object to
     * NYCWebViewClient.
     */
    public NYCWebView.OnWebViewCustomListener webViewCustomListener;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (webViewCustomListener != null) webViewCustomListener.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (webViewCustomListener != null) webViewCustomListener.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (webViewCustomListener != null) webViewCustomListener.onProgressChanged(webView, newProgress);
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        String historyUrl = webView.getUrl();
        // isReceive is always true here, and the URL is read from the view at the moment the title
        // arrives.
        if (webViewCustomListener != null) webViewCustomListener.onTitleChanged(webView, title, true, historyUrl);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    public void setWebViewCustomListener(NYCWebView.OnWebViewCustomListener webViewCustomListener) {
        this.webViewCustomListener = webViewCustomListener;
    }
}
