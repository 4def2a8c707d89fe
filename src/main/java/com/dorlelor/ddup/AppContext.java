/*
 * Sets up process-wide services when the application starts and answers the base application's
 * hooks. onCreate initialises the utility library, registers for push, initialises the user
 * presenter and opens the database on the single-thread executor. The push callback stores the
 * device token and reports it. The static executor, Gson and grade accessors are shared by the
 * rest of the app. checkResponse sees every server response; for an invalid-token or blocked code
 * it chains logout, a token update, clearing third-party sign-ins and a return to the home page on
 * the UI thread.
 */
package com.dorlelor.ddup;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.web.JSNativeInterface;
import com.dorlelor.baseapp.ui.web.NYCWebView;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.ExternalMessage;
import com.dorlelor.ddup.data.enums.Grade;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: sets up the libraries, the push registration, the stored user and the database
 * when the process starts.
 */
public class AppContext extends BaseApplication {

    /**
     * One thread, so background work such as saving the user runs in the order it was submitted.
     */
    private static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    /**
     * The grade used while no logged-in user has one.
     */
    private static Grade globalGrade = Grade.getDefault();

    /**
     * The push token of this device, null until the push service registered it.
     */
    private volatile String deviceToken;

    public static AppContext getInstance() {
        // The cast relies on the base class's application field holding this class.
        return (AppContext) application;
    }

    public static Gson getGson() {
        return CoreKit.getGson();
    }

    public static ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    /**
     * The logged-in user's grade when known, otherwise the global grade.
     */
    public static Grade getGlobalGrade() {
        // A logged-in user's grade takes precedence. An empty optUserInfo falls back to the stored
        // global grade, and so does a user for whom Grade.getGrade returns null, because map turns
        // null into an empty Optional.
        return UserPresenter.getInstance().optUserInfo()
                .map(Grade::getGrade)
                .orElse(globalGrade);
    }

    public static void setGlobalGrade(Grade grade) {
        // The stored grade is consulted only while no user grade is available, so setting it
        // leaves a logged-in user's grade unchanged.
        globalGrade = grade;
    }

    /**
     * Forgets the third-party sign-ins, so the next sign-in asks the platform again.
     */
    public static void clearUmengAuth() {
        // The share API needs an activity, so with no activity on top nothing is cleared.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // No listener is passed, so the outcome of each deletion is not observed.
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        }
    }

    public static void reportUnhandledException(Throwable throwable) {
        AppLog.e(AppConfig.LOG_TAG, "unhandled exception", throwable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ActivityUtils and ThreadUtils, used below and in the callbacks, rely on this init having
        // run first.
        Utils.init(this);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                // The token is stored before reporting because updateDeviceToken reads the field;
                // volatile makes the value visible to whichever thread calls updateDeviceToken
                // later.
                deviceToken = token;
                updateDeviceToken();
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the token stays null, so later updateDeviceToken calls send nothing.
                AppLog.w(AppConfig.LOG_TAG, "push register failed: " + code + " " + message);
            }
        });
        UserPresenter.getInstance().init();
        // Opening the database may upgrade it, so it is done off the main thread.
        ioExecutor.submit(DBManager::getInstance);
    }

    /**
     * Tells the server which user (or "0" after a logout) this device's pushes are for. Nothing is
     * sent before the push service has given a token.
     */
    public void updateDeviceToken() {
        // isEmpty covers both a null token (not registered yet) and an empty one.
        if (!TextUtils.isEmpty(deviceToken)) {
            // The request runs on the io scheduler. Its result goes to a plain BaseSingleObserver,
            // and nothing here waits for or reads the reply.
            ModelManager.getNetUserModel().updateDeviceToken(deviceToken)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSingleObserver<>());
        }
    }

    /**
     * Opens the page of a push, clipboard or link message: a "local" url through the router, any
     * other url in the web page.
     */
    public void handleCustomMessage(ExternalMessage message) {
        // Any action other than openPage is ignored. A null action or type simply fails its
        // comparison.
        if (Objects.equals("openPage", message.getAction())) {
            // For example, type "local" with url "/x" routes to that path directly, while type
            // "web" or a null type opens the /web page with the url passed as its "url" parameter.
            Router.RouterBuilder routerBuilder = Objects.equals("local", message.getType())
                    ? Router.getInstance().to(message.getUrl())
                    : Router.getInstance().toPath("/web").with("url", message.getUrl());
            // A url the router cannot open ends in the observer instead of the caller.
            routerBuilder.go().subscribe(new BaseCompletableObserver());
        }
    }

    @Override
    public Optional<UserInfo> optUserInfo() {
        return UserPresenter.getInstance().optUserInfo();
    }

    /**
     * Called for every server response. An invalid token (10009) or a blocked account (10010) of
     * the logged-in user logs the user out, says why and opens the login page over the home page.
     */
    @Override
    public void checkResponse(BaseResponse<?> response) {
        int code = response.getCode();
        // This acts only while isLogin is true; any other code, or an invalid-token response
        // received while no one is logged in, does nothing.
        if ((code == BaseResponse.TOKEN_INVALID || code == BaseResponse.BLACKLIST_CODE) && isLogin()) {
            // Logout runs before updateDeviceToken, so the token is reported for the logged-out
            // state.
            UserPresenter.getInstance().logout();
            updateDeviceToken();
            // The toast, clearing sign-ins and navigation touch the UI, so they are posted to the
            // UI thread.
            ThreadUtils.runOnUiThread(() -> {
                clearUmengAuth();
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    ToastUtils.showToast(activity, code == BaseResponse.TOKEN_INVALID ? R.string.login_info_invalid : R.string.account_is_invalid);
                    AManager.openMainPage(activity, true);
                }
            });
        }
    }

    @Override
    public int getAppLogoId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public JSNativeInterface createJsNativeInterface(BaseActivity<?> activity, NYCWebView webView) {
        // Each web page gets its own NYCInterface, bound to that page's activity and view.
        return new NYCInterface(activity, webView);
    }
}
