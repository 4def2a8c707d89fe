/*
 * Connects JavaScript running in a NYCWebView to native app features: page scripts call the
 * @JavascriptInterface methods, which mostly fetch the activity from a soft reference and post
 * their work to its UI thread, because the WebView invokes bridge methods on its own background
 * thread. A few methods return a value directly (versions, location, current user). Others reply
 * later by calling the page's doCallback function with a JSON envelope holding the caller's
 * callbackId, code 0 and a data payload. The shared state is the activity reference, which may be
 * cleared so that calls do nothing, and the web view used for those replies.
 */
package com.dorlelor.ddup.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.event.BaseEvent;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.web.JSNativeInterface;
import com.dorlelor.baseapp.ui.web.NYCWebView;
import com.dorlelor.baseapp.ui.web.PageController;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.baseapp.util.adapter.BaseObserver;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.activity.H5WebActivity;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.util.UpdateUtil;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Optional;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class NYCInterface implements JSNativeInterface {
    /**
     * These keys form the reply envelope passed to doCallback; callbackId is copied from the
     * request so the page can match each reply to its pending call.
     */
    public static final String CALLBACK_KEY = "callbackId";
    public static final String CODE_KEY = "code";
    public static final String DATA_KEY = "data";
    public static final String MESSAGE_KEY = "msg";
    public static final String JS_DO_CALLBACK = "doCallback";
    private static final String TAG = "NYCInterface";
    /**
     * A soft reference does not keep the activity reachable, so get() can return null after
     * collection; every method checks for null and then does nothing.
     */
    private final SoftReference<BaseActivity<?>> mActivity;
    /**
     * Used only to deliver asynchronous replies; it must be the view hosting the calling page, or
     * replies reach the wrong page.
     */
    private NYCWebView mNYCWebView;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Both arguments are expected to belong together: the activity that hosts nycWebView.
     */
    public NYCInterface(BaseActivity<?> activity, NYCWebView nycWebView) {
        mActivity = new SoftReference<>(activity);
        mNYCWebView = nycWebView;
    }

    /**
     * Returns the same value as getAppVersionName, so pages can use either name.
     */
    @JavascriptInterface
    public String getAppVersion() {
        return getAppVersionName();
    }

    @JavascriptInterface
    public int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    @JavascriptInterface
    public String getOsVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    @JavascriptInterface
    public String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    @JavascriptInterface
    public void close() {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            // finish is posted to the UI thread because this method runs on the WebView's bridge
            // thread.
            activity.runOnUiThread(activity::finish);
        }
    }

    /**
     * Ends the activity and hands the string back to the caller of startActivityForResult under
     * the data key.
     */
    @JavascriptInterface
    public void closeWithResult(String data) {
        AppLog.d("XYKDDUP", "NYCInterface : closeWithResult => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            // With null data no result is set here, so the caller receives whatever result the
            // activity already had.
            if (data != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(DATA_KEY, data);
                activity.setResult(Activity.RESULT_OK, resultIntent);
            }
            activity.finish();
        }
    }

    @JavascriptInterface
    public void toast(String message) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> ToastUtils.showToast(activity, message));
        }
    }

    @JavascriptInterface
    public void openWebPage(String url) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> AManager.openWebPage(activity, url));
        }
    }

    @JavascriptInterface
    public void playLesson(String lesson) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // The string is parsed with Gson into a Lesson; malformed JSON is swallowed, so
                // nothing opens and the page gets no error.
                try {
                    Lesson lessonObj = AppContext.getGson().fromJson(lesson, Lesson.class);
                    AManager.openLessonPlayPage(activity, lessonObj);
                } catch (JsonSyntaxException ignored) {
                }
            });
        }
    }

    @JavascriptInterface
    public void openLessonRecommendPage(String bundleKey) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            AManager.openLessonListPage(activity, bundleKey);
        }
    }

    /**
     * Expects JSON such as {"type":"FooEvent","event":{...}}. The type name is first looked up in
     * BaseEvent's registry, and if absent it is taken as a simple class name, so "FooEvent"
     * becomes com.dorlelor.ddup.data.event.FooEvent. The event object is then deserialized into
     * that class and posted on the default EventBus from the bridge thread. A missing type does
     * nothing; an unknown class or bad JSON is caught and only logged.
     */
    @JavascriptInterface
    public void sendEvent(String data) {
        AppLog.d("XYKDDUP", "NYCInterface : sendEvent => " + data);
        JsonVisitor json = JsonVisitor.from(data);
        json.optString("type").ifPresent(eventType -> {
            try {
                Class<?> eventClass = BaseEvent.optEventClass(eventType).orElse(null);
                if (eventClass == null) {
                    eventClass = Class.forName("com.dorlelor.ddup.data.event." + eventType);
                }
                // The cast is unchecked because optType wants a Class<Object>; only a value that
                // optType actually yields is posted.
                json.optType((Class<Object>) eventClass, "event")
                        .ifPresent(it -> EventBus.getDefault().post(it));
            } catch (Exception e) {
                AppLog.e("XYKDDUP", "NYCInterface : sendEvent => ", e);
            }
        });
    }

    @JavascriptInterface
    public void openExercisePage(String lesson) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> AManager.openLessonExamPage(activity, lesson));
        }
    }

    @JavascriptInterface
    public void checkVersion() {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            // The update check is bound to the activity's DESTROY event, so its subscription is
            // disposed when the activity is destroyed.
            activity.runOnUiThread(() -> UpdateUtil.startCheckAndUpdateDefault(activity,
                    activity.getWindow().getDecorView(), false)
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<>()));
        }
    }

    /**
     * Returns, synchronously, a JSON string with province, city and district for the most accurate
     * last-known fix. It returns an empty string when the activity is gone, no location permission
     * is granted, the geocoder finds nothing or any exception occurs. Geocoding runs on the
     * calling bridge thread, so the page's call blocks until it finishes.
     */
    @JavascriptInterface
    public String getLocation() {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            // Either fine or coarse permission is enough; last-known fixes are read only after
            // this check.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location lastKnownLocation = null;
                //获取地理位置管理器
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    //获取所有可用的位置提供器
                    List<String> providers = locationManager.getProviders(true);
                    for (String provider : providers) {
                        // The suppression is needed because lint cannot see that the permission
                        // was checked a few lines above.
                        @SuppressLint("MissingPermission")
                        Location l = locationManager.getLastKnownLocation(provider);
                        if (l == null) {
                            continue;
                        }
                        // getAccuracy is a radius in metres, so smaller is better: with gps at 5
                        // and network at 30, the gps fix is kept. A provider with no stored fix is
                        // skipped.
                        if (lastKnownLocation == null || l.getAccuracy() < lastKnownLocation.getAccuracy()) {
                            lastKnownLocation = l;
                        }
                    }

                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    try {
                        // Only one address is requested, and just its admin area, locality and
                        // sub-locality are sent back.
                        List<Address> result = geocoder.getFromLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), 1);
                        if (CollectionUtil.isNotEmpty(result)) {
                            Address address = result.get(0);
                            final JsonBuilder.ObjectBuilder builder = JsonBuilder.forObject();
                            builder.with("province", address.getAdminArea());
                            builder.with("city", address.getLocality());
                            builder.with("district", address.getSubLocality());
                            return builder.build();
                        }
                    } catch (Exception e) {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Expects JSON with url, desc, image, title and content. It shows a bottom dialog and builds
     * the share only when the user picks a platform, reading the fields at that moment. An empty
     * title or content falls back to "DDup".
     */
    @JavascriptInterface
    public void share(String data) {
        AppLog.d("XYKDDUP", "web share => " + data);
        final BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(activity);
                shareBottomDialog.setSharePlatformListener(shareMedia -> {
                    UMWeb umWeb = new UMWeb(json.getString("url"));
                    umWeb.setDescription(json.getString("desc"));
                    umWeb.setThumb(new UMImage(activity, json.getString("image")));
                    String title = json.getString("title");
                    umWeb.setTitle(StringUtils.isEmpty(title) ? "DDup" : title);
                    String content = json.getString("content");
                    ShareAction shareAction = new ShareAction(activity).setPlatform(shareMedia)
                            .withText(TextUtils.isEmpty(content) ? "DDup" : content)
                            .withMedia(umWeb);
                    UMShareListenerBuilder umShareListenerBuilder = new UMShareListenerBuilder();
                    // On failure for the WEIXIN pair or the QQ pair, the toast depends on whether
                    // that platform's app package is installed; any other platform or case shows
                    // the generic error toast.
                    umShareListenerBuilder.onError((share_media, throwable) -> {
                        throwable.printStackTrace();
                        //判断是不是没有安装微信、QQ之类的
                        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            if (AppUtils.getAppInfo("com.tencent.mm") == null) {
                                //没有安装
                                ToastUtils.showToast(activity, R.string.text_not_install_wechat);
                            } else {
                                //其他的错误
                                ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                            }
                        } else if ((share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE)) {
                            if (AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                                //没有安装
                                ToastUtils.showToast(activity, R.string.text_not_install_qq);
                            } else {
                                //其他的错误
                                ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                            }
                        } else {
                            //其他的错误
                            ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                        }
                    });
                    // The success toast is shown only when the share SDK reports a result.
                    umShareListenerBuilder.onResult(share_media -> ToastUtils.showToast(activity, R.string.text_share_success));
                    // The listener is built with the activity before share() starts, so both
                    // outcomes are handled from the first callback.
                    shareAction.setCallback(umShareListenerBuilder.build(activity)).share();

                });
                shareBottomDialog.show();

            });
        }
    }

    /**
     * Expects JSON such as {"path":"...","args":{...}}; every entry of args is added to the route
     * before it runs. Without a path nothing happens.
     */
    @JavascriptInterface
    public void openPage(String data) {
        AppLog.d("XYKDDUP", "web openPage => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                json.optString("path").ifPresent(path -> {
                    Router.RouterBuilder routerBuilder = Router.getInstance().toPath(path);
                    json.get("args").forEach(routerBuilder::with);
                    // go() yields a Completable, which does nothing until subscribed; the observer
                    // subscribed here starts the navigation.
                    routerBuilder.go().subscribe(new BaseCompletableObserver());
                });
            });
        }
    }

    @JavascriptInterface
    public String getCurrentUser() {
        // Returns the logged-in user serialized as a JSON string, or an empty string when no user
        // is stored.
        return UserPresenter.getInstance().optUserInfo().map(userInfo -> CoreKit.getGson().toJson(userInfo)).orElse("");
    }

    /**
     * Lets the page pass a raw server response through the same BaseNetModel check used by native
     * requests; parse errors or exceptions thrown by that check are reported instead of being
     * returned to JavaScript.
     */
    @JavascriptInterface
    public void handleResponse(String data) {
        try {
            BaseResponse baseResponse = CoreKit.getGson().fromJson(data, BaseResponse.class);
            BaseNetModel.checkResponse(baseResponse);
        } catch (Exception e) {
            AppContext.reportUnhandledException(e);
        }
    }

    @JavascriptInterface
    public void goBack() {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            // Goes through onBackPressed rather than finish, so the activity's own back handling
            // applies.
            activity.runOnUiThread(activity::onBackPressed);
        }
    }

    /**
     * 设置状态栏亮色模式
     *
     * @param lightMode 为true的时候状态栏图标和字体为深色，false的时候为浅色
     */
    @JavascriptInterface
    public void setStatusBarLightMode(boolean lightMode) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // H5WebActivity handles light mode through its own setLightMode; any other
                // activity sets the status bar directly.
                if (activity instanceof H5WebActivity) {
                    ((H5WebActivity) activity).setLightMode(lightMode);
                } else {
                    BarUtils.setStatusBarLightMode(activity, lightMode);
                }
            });
        }
    }

    @JavascriptInterface
    public void setStatusBarColor(String color) {
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or named
                    // colors like "red"; anything else throws and is only logged.
                    BarUtils.setStatusBarColor(activity, Color.parseColor(color));
                } catch (Exception e) {
                    AppLog.e(TAG, "setStatusBarColor error:", e);
                }
            });
        }

    }

    /**
     * 获取App信息
     */
    @JavascriptInterface
    public void getAppInfo(String data) {
        // Replies through doCallback with data holding version, versionCode, os "Android",
        // osVersion and osVersionCode. If the request has no callbackId, getString supplies
        // whatever its default is, and the page may be unable to match the reply.
        AppLog.d("chromium", "getAppInfo => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                // The reply is sent from the UI thread because WebView methods must be called on
                // that thread.
                mNYCWebView.callJsFunction(JS_DO_CALLBACK, JsonBuilder.forObject()
                        .with(CALLBACK_KEY, json.getString(CALLBACK_KEY))
                        .with(CODE_KEY, 0)
                        .with(DATA_KEY, JsonBuilder.forObject()
                                .with("version", AppUtils.getAppVersionName())
                                .with("versionCode", AppUtils.getAppVersionCode())
                                .with("os", "Android")
                                .with("osVersion", DeviceUtils.getSDKVersionName())
                                .with("osVersionCode", DeviceUtils.getSDKVersionCode())
                                .toJsonObject()
                        )
                        .build());
            });
        }
    }

    /**
     * Replies with page geometry in pixels: status bar, title bar, navigation bar, screen width
     * and height. The title bar height is a float because getDimension converts the dimension
     * resource to pixels.
     */
    @JavascriptInterface
    public void getPageInfo(String data) {
        AppLog.d("chromium", "getPageInfo => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                mNYCWebView.callJsFunction(JS_DO_CALLBACK, JsonBuilder.forObject()
                        .with(CALLBACK_KEY, json.getString(CALLBACK_KEY))
                        .with(CODE_KEY, 0)
                        .with(DATA_KEY, JsonBuilder.forObject()
                                .with("statusBarHeight", BarUtils.getStatusBarHeight())
                                .with("titleBarHeight", BaseApplication.getInstance().getResources().getDimension(R.dimen.title_bar_height))
                                .with("bottomBarHeight", BarUtils.getNavBarHeight())
                                .with("screenWidth", ScreenUtils.getScreenWidth())
                                .with("screenHeight", ScreenUtils.getScreenHeight())
                                .toJsonObject()
                        )
                        .build());
            });
        }
    }

    /**
     * 打开Url
     */
    @JavascriptInterface
    public void openUrl(String data) {
        AppLog.d("XYKDDUP", "web openUrl => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                json.optString("url").ifPresent(url -> Router.getInstance()
                        .to(url)
                        .go()
                        .subscribe(new BaseCompletableObserver()));
            });
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String data) {
        // Replies through doCallback with the user as a nested JSON object, or null as data when
        // no user is stored; getCurrentUser instead returns the user as a string.
        AppLog.d("XYKDDUP", "web getUserInfo => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // toJsonTree keeps the user as a JSON element, so it is embedded as an object in
                // data rather than as an escaped string.
                final JsonElement element = UserPresenter.getInstance().getUserData().optValue().map(userInfo -> AppContext.getGson().toJsonTree(userInfo)).orElse(JsonNull.INSTANCE);
                JsonVisitor json = JsonVisitor.from(data);
                mNYCWebView.callJsFunction(JS_DO_CALLBACK,
                        JsonBuilder.forObject()
                                .with(CALLBACK_KEY, json.getString(CALLBACK_KEY))
                                .with(CODE_KEY, 0)
                                .with(DATA_KEY, element)
                                .build()
                );
            });
        }
    }

    /**
     * Applies page options sent as JSON. isStatusBarLightMode 1 selects light mode and any other
     * integer dark. In an H5WebActivity it also sets the title bar, back button and share icon. In
     * a PageController it sets bottom bar visibility. The two type checks are independent, so an
     * activity of both types gets both sets of changes.
     */
    @JavascriptInterface
    public void setPageConfig(String data) {
        AppLog.d("XYKDDUP", "web setPageConfig => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                if (json.contains("isStatusBarLightMode")) {
                    json.optInt("isStatusBarLightMode").ifPresent(v -> {
                        // This runs already on the UI thread, and runOnUiThread executes at once
                        // there, so the status bar changes before the title bar is updated.
                        setStatusBarLightMode(v == 1);
                    });
                }
                Matcher.matchFor(activity)
                        .typeOf(H5WebActivity.class, h5WebActivity -> {
                            // The title bar is shown only for a non-empty navTitle; otherwise it
                            // is hidden and the text cleared.
                            Optional<String> titleOpt = json.optString("navTitle").filter(StringUtils::isNotEmpty);
                            h5WebActivity.getBinding().flTitleBar.setVisibility(titleOpt.isPresent() ? View.VISIBLE : View.GONE);
                            h5WebActivity.getBinding().tvTitle.setText(titleOpt.orElse(""));
                            // The back button shows only when isBackShow equals 1; any other
                            // value, or a missing key, hides it.
                            h5WebActivity.getBinding().ivBack.setVisibility(json.getInt("isBackShow") == 1 ? View.VISIBLE : View.GONE);
                            // The nested share object is read as JSON text, captured by the click
                            // listener and later parsed again by share.
                            final String  shareInfo = json.getJson("navShareInfo");
                            boolean isShareVisible = StringUtils.isNotEmpty(shareInfo);
                            h5WebActivity.getBinding().ivShare.setVisibility(isShareVisible ? View.VISIBLE : View.GONE);
                            // When navShareInfo is absent the icon is hidden but any earlier click
                            // listener stays attached.
                            if (isShareVisible) {
                                h5WebActivity.getBinding().ivShare.setOnClickListener(v -> showShareMenu(shareInfo));
                            }
                        });
                Matcher.matchFor(activity)
                        .typeOf(PageController.class, pageController -> {
                            if (json.contains("bottomBarVisible")) {
                                // The integer is passed on unchanged; its meaning is up to
                                // PageController.
                                json.optInt("bottomBarVisible").ifPresent(pageController::setBottomBarVisible);
                            }
                        });

            });
        }
    }

    @JavascriptInterface
    public void showShareMenu(String data) {
        AppLog.d("XYKDDUP", "web showShareMenu => " + data);
        // Uses the same JSON fields and dialog as share.
        share(data);
    }


    /**
     * Shares directly without the dialog. platform 1 maps to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ,
     * 4 to QZONE and 5 to SINA. A missing platform defaults to 0, and 0 or any other number maps
     * to null, so nothing is shared. The other fields and error toasts are handled as in share.
     */
    @JavascriptInterface
    public void shareToPlatform(String data) {
        AppLog.d("XYKDDUP", "shareToPlatform => " + data);
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                JsonVisitor json = JsonVisitor.from(data);
                // The null fallback is wrapped in Optional so an unmapped platform simply skips
                // the share block.
                Optional.ofNullable(Matcher.matchFrom(json.optInt("platform").orElse(0))
                                .valueOf(1, i -> SHARE_MEDIA.WEIXIN)
                                .valueOf(2, i -> SHARE_MEDIA.WEIXIN_CIRCLE)
                                .valueOf(3, i -> SHARE_MEDIA.QQ)
                                .valueOf(4, i -> SHARE_MEDIA.QZONE)
                                .valueOf(5, i -> SHARE_MEDIA.SINA)
                                .<SHARE_MEDIA>orElse(() -> null))
                        .ifPresent(shareMedia -> {
                            UMWeb umWeb = new UMWeb(json.getString("url"));
                            umWeb.setDescription(json.getString("desc"));
                            umWeb.setThumb(new UMImage(activity, json.getString("image")));
                            String title = json.getString("title");
                            umWeb.setTitle(StringUtils.isEmpty(title) ? "DDup" : title);
                            String content = json.getString("content");
                            ShareAction shareAction = new ShareAction(activity).setPlatform(shareMedia)
                                    .withText(TextUtils.isEmpty(content) ? "DDup" : content)
                                    .withMedia(umWeb);
                            UMShareListenerBuilder umShareListenerBuilder = new UMShareListenerBuilder();
                            umShareListenerBuilder.onError((share_media, throwable) -> {
                                throwable.printStackTrace();
                                //判断是不是没有安装微信、QQ之类的
                                if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    if (AppUtils.getAppInfo("com.tencent.mm") == null) {
                                        //没有安装
                                        ToastUtils.showToast(activity, R.string.text_not_install_wechat);
                                    } else {
                                        //其他的错误
                                        ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                                    }
                                } else if ((share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE)) {
                                    if (AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                                        //没有安装
                                        ToastUtils.showToast(activity, R.string.text_not_install_qq);
                                    } else {
                                        //其他的错误
                                        ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                                    }
                                } else {
                                    //其他的错误
                                    ToastUtils.showToast(activity, R.string.text_other_error_occurred);
                                }
                            });
                            umShareListenerBuilder.onResult(share_media -> ToastUtils.showToast(activity, R.string.text_share_success));
                            shareAction.setCallback(umShareListenerBuilder.build(activity)).share();
                        });
            });
        }
    }

    /**
     * Clears the social SDK's authorization, logs the user out through UserPresenter and then
     * refreshes the device token, all on the UI thread in that order.
     */
    @JavascriptInterface
    public void logout() {
        AppLog.d("XYKDDUP", "logout => ");
        BaseActivity<?> activity = mActivity.get();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                AppContext.clearUmengAuth();
                UserPresenter.getInstance().logout();
                AppContext.getInstance().updateDeviceToken();
            });
        }
    }

}
