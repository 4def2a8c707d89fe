/*
 * WebView that configures itself while it is being constructed. The constructor calls init, which
 * first applies loadSettings and then installs this package's chrome client, a view client and a
 * download listener that does nothing. setOnWebViewCustomListener keeps one listener for scroll
 * events and hands the same listener to both clients. Every single-argument loadUrl call goes out
 * with the extra-header map.
 */
package com.dorlelor.ddup.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorlelor.baseapp.ui.web.NYCWebViewClient;
import com.dorlelor.ddup.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class NYCWebView extends WebView {

    private OnWebViewCustomListener mWebViewCustomListener;
    /**
     * Created empty by loadSettings and sent with every loadUrl(String).
     */
    private Map<String, String> mExtraHeaders;

    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public NYCWebChromeClient mNYCWebChromeClient;
    public NYCWebViewClient mCustomWebViewClient;

    public NYCWebView(Context context) {
        this(context, null);
    }

    public NYCWebView(Context context, AttributeSet attributeSet) {
        // Uses the platform's default WebView style attribute when no style is given.
        this(context, attributeSet, android.R.attr.webViewStyle);
    }

    public NYCWebView(Context context, AttributeSet attributeSet,
                      int variableAttribute) {
        super(context, attributeSet, variableAttribute);
        // Settings and clients are in place before the constructor returns.
        init(context);
    }

    @Override
    public void loadUrl(String url) {
        // Routes single-argument loads through the overload that takes headers.
        super.loadUrl(url, mExtraHeaders);
    }

    public void loadSettings(Context context) {
        // Each call to loadSettings replaces the header map with a new empty one, which drops any
        // headers added earlier.
        mExtraHeaders = new HashMap<>();
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        // Pages loaded from file URLs get no JavaScript access to other files or origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Network loads skip the HTTP cache, while the database and app-cache paths below stay
        // configured.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The database and the app cache share the app's network cache directory.
        webSettings.setDatabasePath(AppConfig.getNetCachePath());
        webSettings.setAppCachePath(AppConfig.getNetCachePath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 10 = 10,485,760 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        // Scroll positions reach the listener after the view has handled the scroll itself.
        if (mWebViewCustomListener != null) {
            mWebViewCustomListener.onScroll(newX, newY, oldX, oldY);
        }
    }

    public void setOnWebViewCustomListener(OnWebViewCustomListener webViewCustomListener) {
        mWebViewCustomListener = webViewCustomListener;
        // Both clients are created in init, so this can be called at any point after construction.
        // Passing null stops forwarding in the chrome client.
        mCustomWebViewClient.setWebViewCustomListener(mWebViewCustomListener);
        mNYCWebChromeClient.setWebViewCustomListener(mWebViewCustomListener);
    }

    public void init(Context context) {
        loadSettings(context);
        mNYCWebChromeClient = new NYCWebChromeClient();
        mCustomWebViewClient = new NYCWebViewClient();
        setWebChromeClient(mNYCWebChromeClient);
        setWebViewClient(mCustomWebViewClient);
        setDownloadListener(new NYCDownloadListener());
    }

    /**
     * Listener type that both clients receive. It extends the base-app listener and declares the
     * page, custom-view, progress, title, script-message and scroll callbacks.
     */
    public interface OnWebViewCustomListener extends com.dorlelor.baseapp.ui.web.NYCWebView.OnWebViewCustomListener {

        public void onPageEndLoad(WebView view, String url);

        public void onPageStartLoad(WebView view, String url, Bitmap favicon);

        public boolean shouldOverrideUrlLoading(WebView view, String url);

        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback);

        public void onHideCustomView();

        public void onProgressChanged(WebView view, int newProgress);

        public void onTitleChanged(WebView view, String title,
                                   boolean onReceivedTitle, String url);

        public void onJsMessageListener(String message);

        public void onScroll(int newX, int newY, int oldX, int oldY);
    }
}
