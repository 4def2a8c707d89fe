/*
 * Abstract Application base that stores itself in a static field on creation and leaves user
 * lookup, response checking, the logo and web bridge creation to subclasses. Login state and the
 * user id are both derived from optUserInfo.
 */
package com.dorlelor.baseapp;

import androidx.multidex.MultiDexApplication;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.web.JSNativeInterface;
import com.dorlelor.baseapp.ui.web.NYCWebView;

import java.util.Optional;

public abstract class BaseApplication extends MultiDexApplication {

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication application;

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * 获取本地用户信息
     */
    public abstract Optional<UserInfo> optUserInfo();

    public abstract void checkResponse(BaseResponse<?> response);


    public abstract int getAppLogoId();

    /**
     * Yields "0" when there is no local user or its id is null, since Optional.map turns a null id
     * into an empty Optional.
     */
    public String getUserId_2() {
        return optUserInfo()
                .map(UserInfo::getId)
                .orElse("0");
    }

    public boolean isLogin() {
        return optUserInfo().isPresent();
    }
    public abstract JSNativeInterface createJsNativeInterface(BaseActivity<?> activity, NYCWebView webView);

}
