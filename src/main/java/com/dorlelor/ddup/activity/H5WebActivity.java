/*
 * Hosts a web page in an NYCWebView, with an optional title bar and share button, and exposes two
 * NYCInterface bridges to the page's JavaScript. The launch extras "url", "title", "share" and
 * "lightMode" are read through optIntent in initView and initData to pick the status-bar mode,
 * whether the title bar shows and which URL to load. WebFrgOnWebViewCustomListener feeds page
 * events back into the binding's loading flag and into mCurrentUrl, which is the URL the share
 * dialog sends. The activity is registered on EventBus for its whole life and passes each
 * UserEvent to page JavaScript on the main thread. WebView pause, resume and destroy follow the
 * activity's own lifecycle calls.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.web.NYCWebView;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityNewsWebBinding;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router entry at "/web", which takes a "url" argument.
 */
@Router.Path(value = "/web", args = "url")
public class H5WebActivity extends BaseActivity<ActivityNewsWebBinding> {
    public Gson gson = new Gson();

    /**
     * This variant sets no title and no share flag, so initData hides the title bar; lightMode is
     * passed explicitly as false.
     */
    public static void start(Activity activity, String url) {
        final Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("lightMode", false);
        activity.startActivity(intent);
    }

    /**
     * This variant sets no "lightMode" extra, so initView falls back to false.
     */
    public static void start(Activity activity, String url, String title, boolean viewShare) {
        final Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share", viewShare);
        activity.startActivity(intent);
    }

    /**
     * Created lazily in initData and reused on later calls, so the WebView always gets the same
     * listener instance.
     */
    public WebFrgOnWebViewCustomListener mWebFrgOnWebViewCustomListener;
    /**
     * Starts as the launch URL and is replaced by onTitleChanged; onShareClicked shares whatever
     * value it holds when the share button is pressed.
     */
    public String mCurrentUrl;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later optIntent reads see the new extras.
        setIntent(intent);
    }

    @Override
    public void initView(ActivityNewsWebBinding binding) {
        setLightMode(optIntent().map(intent -> intent.getBooleanExtra("lightMode", false)).orElse(false));
        // Two separate NYCInterface instances are made, one for each JavaScript name added below.
        Object javaBridge = new NYCInterface(this, getBinding().webView);
        Object apiObject = new NYCInterface(this, getBinding().webView);
        getBinding().ivBack.setOnClickListener(v -> finish());
        // These names are removed from the page's JavaScript scope before the two bridges are
        // added under "appWindow" and "xykJsController".
        getBinding().webView.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().webView.removeJavascriptInterface("accessibility");
        getBinding().webView.removeJavascriptInterface("accessibilityTraversal");
        getBinding().webView.addJavascriptInterface(javaBridge, "appWindow");
        getBinding().webView.addJavascriptInterface(apiObject, "xykJsController");
        // Runs last, after the bridges are attached, because initData starts loading the URL.
        initData();
    }

    public final void initData() {
        if (mWebFrgOnWebViewCustomListener == null) {
            mWebFrgOnWebViewCustomListener = new WebFrgOnWebViewCustomListener();
        }
        getBinding().webView.setOnWebViewCustomListener(mWebFrgOnWebViewCustomListener);
        // With no intent or no "url" extra this is an empty string, which is then loaded as is.
        mCurrentUrl = optIntent()
                .map(intent -> intent.getStringExtra("url"))
                .orElse("");
        final String title = optIntent().map(intent -> intent.getStringExtra("title")).orElse("");
        final boolean share = optIntent().map(intent -> intent.getBooleanExtra("share", false)).orElse(false);
        // The bar shows when there is a title or sharing is requested. For example, the
        // one-argument start sends neither, so the bar is GONE, while start(a, url, "", true)
        // shows the bar with an empty title and the share icon.
        if (StringUtils.isNotEmpty(title) || share) {
            getBinding().flTitleBar.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(title);
            getBinding().ivShare.setVisibility(share ? View.VISIBLE : View.GONE);
            getBinding().ivShare.setOnClickListener(v -> onShareClicked());
        } else {
            getBinding().flTitleBar.setVisibility(View.GONE);
        }
        logger.d("load url : " + mCurrentUrl);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The binding is checked before the WebView is destroyed, and EventBus is unregistered
        // before super.onDestroy.
        if (getBinding() != null) {
            getBinding().webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and only closes the activity once there
        // is nothing left to go back to.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public ActivityNewsWebBinding getBinding() {
        return super.getBinding();
    }

    public class WebFrgOnWebViewCustomListener implements NYCWebView.OnWebViewCustomListener {

        @Override
        public void onPageStartLoad(WebView view, String url, Bitmap favicon) {
            // Drives the layout's isLoading binding variable; onPageEndLoad clears it again.
            getBinding().setIsLoading(true);
        }

        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {

        }

        @Override
        public void onPageEndLoad(WebView view, String url) {
            getBinding().setIsLoading(false);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onTitleChanged(WebView view, String title, boolean onReceivedError, String oldUrl) {
            // Stores the oldUrl argument, not the title, as the URL that sharing will use.
            mCurrentUrl = oldUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // below API 26 the url is loaded in this WebView directly
                view.loadUrl(url);
                return true;
            }
            // From API 26 up, returning false lets the WebView load the URL itself.
            return false;
        }

        /**
         * The fullscreen dialog for the current custom view; it is kept so onHideCustomView can
         * dismiss it.
         */
        public Dialog dialog;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Switches to landscape and puts the page's custom view in a fullscreen black dialog.
            // Dismissing the dialog, whether by the user or by onHideCustomView, calls
            // callback.onCustomViewHidden so the page learns the view is gone.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            dialog = new Dialog(H5WebActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(getResources().getColor(android.R.color.black));
            dialog.setContentView(view);
            dialog.setOnDismissListener(dialogInterface -> {
                callback.onCustomViewHidden();
            });
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            // Always returns to portrait, even when no dialog is showing.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Does nothing while mCurrentUrl is empty. The URL is captured when the dialog opens, but the
     * title is read from tvTitle only when a platform is picked. The shared link uses the launcher
     * icon as its image and an empty description.
     */
    public final void onShareClicked() {
        if (StringUtils.isNotEmpty(mCurrentUrl)) {
            ShareBottomDialog dialog = new ShareBottomDialog(this);
            final String url = mCurrentUrl;
            dialog.setSharePlatformListener(platform -> {
                final String title = getBinding().tvTitle.getText().toString();
                ShareAction shareAction = new ShareAction(this)
                        .setPlatform(platform)
                        .withText(title)
                        .withMedia(new UMWeb(url, title, "", new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher))));
                UMShareListenerBuilder builder = new UMShareListenerBuilder();
                builder.onError((p, throwable) -> {
                    throwable.printStackTrace();
                    // For the WEIXIN and QQ targets, a missing app package (getAppInfo returns
                    // null) gets its own "not installed" toast; every other failure shows the
                    // generic share error.
                    if (p == SHARE_MEDIA.WEIXIN || p == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        if (AppUtils.getAppInfo("com.tencent.mm") == null) {
                            ToastUtils.showToast(this, R.string.text_share_wx_uninstall);
                        } else {
                            ToastUtils.showToast(this, R.string.text_share_error);
                        }
                    } else if (p == SHARE_MEDIA.QQ || p == SHARE_MEDIA.QZONE) {
                        if (AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                            ToastUtils.showToast(this, R.string.text_share_qq_uninstall);
                        } else {
                            ToastUtils.showToast(this, R.string.text_share_error);
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.text_share_error);
                    }
                });
                builder.onResult(p -> {
                    ToastUtils.showToast(this, R.string.text_share_success);
                });
                shareAction.setCallback(builder.build(this))
                        .share();
            });
            dialog.show();
        }
    }

    /**
     * Delivered on the main thread because it calls into the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        // Sends two JavaScript calls: the event serialized as JSON to ddupOnUserEvent, then a
        // built object to ddupOnEvent.
        getBinding().webView.callJsFunction("ddupOnUserEvent", gson.toJson(userEvent));
        getBinding().webView.callJsFunction("ddupOnEvent", JsonBuilder.forObject()
                .with("eventType", "user")
                .with("action", Matcher.matchFrom(userEvent.getAction())
                        .valueOf("user_info_got", v -> "login")
                        .valueOf("login", v -> "")
                        .orElse(userEvent.getAction()))
                .with("userId", userEvent.getUserId()).build());
    }

    /**
     * Stores the mode in llRoot's selected state and sets the status bar's light mode to match.
     */
    public void setLightMode(boolean lightMode) {
        getBinding().llRoot.setSelected(lightMode);
        BarUtils.setStatusBarLightMode(this, lightMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_web;
    }
}
