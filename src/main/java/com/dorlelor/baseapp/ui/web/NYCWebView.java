/*
 * Configures a WebView with JavaScript, storage, caching and zoom settings, installs the companion
 * chrome and web clients, and routes their events to one custom listener. Every constructor ends
 * in init, which applies loadSettings, creates both clients and registers them together with a
 * download listener that ignores downloads. setOnWebViewCustomListener gives that listener to both
 * clients, and onScrollChanged feeds it scroll events, so load, progress, title, error and scroll
 * events all reach a single object.
 */
package com.dorlelor.baseapp.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.util.AppLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 功 能: web view 基类
 */
public class NYCWebView extends WebView {

    /**
     * Headers sent with every loadUrl(String) call; loadSettings creates the map empty, so callers
     * add entries after construction.
     */
    public Map<String, String> mExtraHeaders;
    public NYCWebViewClient mCustomWebViewClient;
    public NYCWebChromeClient mNYCWebChromeClient;
    public OnWebViewCustomListener mWebViewCustomListener;

    public NYCWebView(Context context) {
        this(context, null);
    }

    public NYCWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NYCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url, mExtraHeaders);
    }

    public void loadSettings(Context context) {
        // A new map is created on each call, so calling loadSettings again drops any headers added
        // before.
        mExtraHeaders = new HashMap<>();
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollbarOverlay(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // 开启定位权限
        settings.setGeolocationEnabled(true);
        // 打开 formData 功能
        settings.setSaveFormData(true);
        settings.setSavePassword(true);

        //跨越安全限制
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // 缩放设置
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setSupportMultipleWindows(false);
        settings.setEnableSmoothTransition(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        //默认WebView的加载策略，会根据网络情况和内联加载进行设置
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //其中MIXED_CONTENT_ALWAYS_ALLOW表示允许从任何来源加载内容，即使起源是不安全的；
        //MIXED_CONTENT_NEVER_ALLOW表示不允许HTTPS加载HTTP的内容，即不允许从安全的起源去加载一个不安全的资源；
        //MIXED_CONTENT_COMPATIBILITY_MODE表示当涉及到混合式内容时，WebView会尝试去兼容最新Web浏览器的风格。
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDatabasePath(AppConfig.getNetCachePath());
        settings.setAppCachePath(AppConfig.getNetCachePath());
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // 10 * 1024 * 1024 = 10485760 bytes, a 10 MB limit for the app cache.
        settings.setAppCacheMaxSize(10 * 1024 * 1024);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mWebViewCustomListener != null) {
            mWebViewCustomListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnWebViewCustomListener(OnWebViewCustomListener listener) {
        this.mWebViewCustomListener = listener;
        // Both clients exist once the constructor has run init, so the listener reaches the chrome
        // client and the web view client as well as this view.
        mCustomWebViewClient.setWebViewCustomListener(listener);
        mNYCWebChromeClient.setWebViewCustomListener(listener);
    }

    public void init(Context context) {
        // setWebContentsDebuggingEnabled is static, so this turns off remote debugging for every
        // WebView in the process, not just this one.
        this.setWebContentsDebuggingEnabled(false);
        loadSettings(context);

        mNYCWebChromeClient = new NYCWebChromeClient();
        mCustomWebViewClient = new NYCWebViewClient();

        this.setWebChromeClient(mNYCWebChromeClient);
        this.setWebViewClient(mCustomWebViewClient);
        this.setDownloadListener(new NYCDownloadListener());
    }

    /**
     * 调用js函数方法
     */
    public void callJsFunction(String functionName, String... params) {
        // Parameters are inserted unquoted, so string arguments must arrive already quoted; for
        // example callJsFunction("show", "1", "{\"a\":2}") evaluates javascript:show(1,{"a":2}).
        StringBuilder stringBuilder = new StringBuilder("javascript:");
        Objects.requireNonNull(functionName);
        stringBuilder.append(functionName).append('(');

        // A null params array gives an empty argument list, as in name().
        for (int i = 0; params != null && i < params.length; i++) {
            if (i != 0) {
                stringBuilder.append(',');
            }
            try {
                // Parsing only matters for JSON null, which is written as null; arrays, objects,
                // other values and unparseable text are all appended as given.
                JsonElement element = JsonParser.parseString(params[i]);
                if (element.isJsonArray() || element.isJsonObject()) {
                    stringBuilder.append(params[i]);
                } else if (element.isJsonNull()) {
                    stringBuilder.append("null");
                } else {
                    stringBuilder.append(params[i]);
                }
            } catch (JsonParseException e) {
                stringBuilder.append(params[i]);
            }
        }

        stringBuilder.append(')');
        AppLog.d("XYKDDUP", "NYVWebView - callJsFunction => " + stringBuilder.toString());
        // Runs with no result callback, so any value the function returns is discarded.
        evaluateJavascript(stringBuilder.toString(), null);
    }

    /**
     * Callbacks shared by NYCWebViewClient, NYCWebChromeClient and this view; only the page start
     * and page end methods have to be implemented.
     */
    public interface OnWebViewCustomListener {

        void onPageStartLoad(WebView webView, String url, Bitmap bitmap);

        void onPageEndLoad(WebView webView, String url);

        default void onProgressChanged(WebView webView, int progress) {
        }

        default void onTitleChanged(WebView webView, String title, boolean isReceive, String url) {
        }

        default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        }

        default void onHideCustomView() {
        }

        default void onScroll(int l, int t, int oldl, int oldt) {
        }

        /**
         * Consulted only for schemes outside NYCWebViewClient.sScheme; returning true keeps the
         * WebView from loading the URL.
         */
        default boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        /**
         * type is 1 for a legacy error, 2 for a resource error, 3 for an HTTP error with the
         * status code as text, and 4 for an SSL error.
         */
        default void onPageLoadError(int type, String errorStr) {
        }
    }
}
