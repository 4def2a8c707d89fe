/*
 * Shows a web page in an NYCWebView under a title bar. start() packs the URL and title into the
 * intent; initView exposes an NYCInterface to page scripts as appWindow, then initData attaches
 * the custom listener, reads the extras and loads the URL. The inner listener drives the binding's
 * isLoading flag, tracks mCurrentUrl and presents fullscreen custom views in a landscape dialog,
 * while the lifecycle overrides pause, resume and destroy the WebView along with the activity.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.databinding.ActivityNewsWebBinding;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.dorlelor.ddup.ui.web.NYCWebView;

public class NewsWebActivity extends BaseActivity<ActivityNewsWebBinding> {

    private static final String URL_KEY = "web:url";
    private static final String TITLE_KEY = "web:title";

    private String mCurrentUrl; // 当前的Url

    private WebFrgOnWebViewCustomListener mWebFrgOnWebViewCustomListener;// 定制的webViewClient和WebChrome事件

    /**
     * Package-private launcher; the title extra fills tvTitle and the URL extra is loaded on
     * creation.
     */
    static void start(Activity context, News news) {
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra(URL_KEY, news.getUrl());
        intent.putExtra(TITLE_KEY, news.getTitle());
        context.startActivity(intent);
    }

    static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; initData is not run again, so a new URL delivered here
        // is not loaded.
        setIntent(intent);
    }

    @Override
    protected void initView(ActivityNewsWebBinding binding) {
        NYCInterface nycInterface = new NYCInterface(this, getBinding().webView);

        getBinding().ivBack.setOnClickListener(v -> finish());

        // Clears any objects registered under these names so the only interface this method adds
        // is appWindow.
        getBinding().webView.removeJavascriptInterface("searchBoxJavaBridge_");

        getBinding().webView.removeJavascriptInterface("accessibility");
        getBinding().webView.removeJavascriptInterface("accessibilityTraversal");
        // Added before initData calls loadUrl, so page script can reach nycInterface as
        // window.appWindow from the first page.
        getBinding().webView.addJavascriptInterface(nycInterface, "appWindow");

        initData();
    }

    private void initData() {
        // Created once and reused if initData runs again.
        if (mWebFrgOnWebViewCustomListener == null) {
            mWebFrgOnWebViewCustomListener = new WebFrgOnWebViewCustomListener();
        }
        getBinding().webView.setOnWebViewCustomListener(mWebFrgOnWebViewCustomListener);
        // Without the extra, mCurrentUrl keeps its previous value, which is null on first
        // creation.
        if (getIntent().hasExtra(URL_KEY)) {
            mCurrentUrl = getIntent().getStringExtra(URL_KEY);
        }
        if (getIntent().hasExtra(TITLE_KEY)) {
            getBinding().tvTitle.setText(getIntent().getStringExtra(TITLE_KEY));
        }
        getBinding().webView.loadUrl(mCurrentUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Destroys the WebView before super.onDestroy() unbinds the binding; the null check covers
        // a binding that was never created.
        if (getBinding() != null) {
            getBinding().webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only from the first
        // page.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_web;
    }

    public class WebFrgOnWebViewCustomListener implements NYCWebView.OnWebViewCustomListener {

        private Dialog dialog;

        @Override
        public void onJsMessageListener(String str) {
        }

        @Override
        public void onPageStartLoad(WebView view, String url, Bitmap favicon) {
            // isLoading is a layout variable, so setting it updates the loading UI through data
            // binding.
            getBinding().setIsLoading(true);
        }

        @Override
        public void onPageEndLoad(WebView view, String url) {
            getBinding().setIsLoading(false);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.d(TAG, "onProgressChanged: " + newProgress);
        }

        @Override
        public void onTitleChanged(WebView view, String title, boolean isReload, String url) {
            mCurrentUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Below API 26 the link is loaded into this view by hand and true stops the default
            // handling; from API 26 on, false lets the WebView load it itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            dialog = new Dialog(NewsWebActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(getResources().getColor(android.R.color.black));
            dialog.setContentView(view);
            // Dismissing the dialog, by back press or by onHideCustomView, tells the page through
            // the callback that fullscreen has ended.
            dialog.setOnDismissListener(dialog -> callback.onCustomViewHidden());
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            // Always returns to portrait, whatever orientation was in use before fullscreen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // dialog is null if no custom view was ever shown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

}
