/*
 * Holds the logged-in user as a singleton: a null mUserInfo means logged out. init restores the
 * user saved as Base64 JSON in "sp-user", refreshes it from the server and starts the study sync
 * after two seconds. updateUserInfo is the one path that sets or clears the user and persists that
 * change on the IO executor; null wipes user-related preferences. UserEvent "login" and "logout"
 * reset StudyPresenter's record.
 */
package com.dorlelor.ddup.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.JsonSyntaxException;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.enums.Grade;
import com.dorlelor.ddup.model.ModelManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Optional;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPresenter {
    public static final UserPresenter presenter = new UserPresenter();
    /**
     * Both isLogin and getUserId are derived from this field.
     */
    public UserInfo mUserInfo;
    public RxLiveData<UserInfo> userData = new RxLiveData<>();

    public static UserPresenter getInstance(){
        return presenter;
    }

    public Optional<UserInfo> optUserInfo() {
        return Optional.ofNullable(mUserInfo);
    }

    public RxLiveData<UserInfo> getUserData() {
        return userData;
    }

    public boolean isLogin() {
        return optUserInfo().isPresent();
    }

    public String getUserId(){
        // "0" stands for no user while logged out.
        return optUserInfo().map(UserInfo::getId).orElse("0");
    }

    /**
     * Registers with EventBus, so it must be called only once. The cached user is published before
     * the network refresh, so the UI can show it at once.
     */
    public void init(){
        EventBus.getDefault().register(this);
        String userData = CoreKit.preference("sp-user").get("user", "");
        if(!TextUtils.isEmpty(userData)){
            try {
                userData = new String(EncodeUtils.base64Decode(userData));
                UserInfo userInfo = AppContext.getGson().fromJson(userData, UserInfo.class);
                updateUserInfo(userInfo);
                ModelManager.getNetUserModel().getUserInfo(userInfo.getId()).subscribe(res -> {
                    if (BaseResponse.isSuccess(res)) {
                        updateUserInfo(res.getResponse());
                    }
                }, e -> {e.printStackTrace();});
                // The study sync starts two seconds later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    StudyPresenter.getInstance().init();
                }, 2000);
                updateUserInfo(userInfo);
            } catch (JsonSyntaxException e) {
                CoreKit.preference("sp-user").remove("user");
            }
        }
    }

    public void updateUserInfo(UserInfo userInfo){
        // True when clearing the user or when the id differs from the current one. "-1" is used
        // when nobody is logged in, so any login counts as a change. For example, current id "42"
        // and new id "42" gives false, and the plans are not fetched again.
        boolean userChanged = (userInfo == null || !Objects.equals(userInfo.getId(), optUserInfo().map(UserInfo::getId).orElse("-1")));
        getInstance().userData.postData(userInfo);
        getInstance().mUserInfo = userInfo;
        AppContext.getIoExecutor().submit(()->{
            if (userChanged) {
                StudyPresenter.getInstance().updateStudyPlan();
            }
            // Logging out resets the grade and clears search history, paper data and all of
            // "sp-user", which includes the stored study record.
            if (userInfo == null) {
                AppContext.setGlobalGrade(Grade.getDefault());
                CoreKit.preference("sp-search-history").clear();
                CoreKit.preference("sp-user").clear();
                CoreKit.preference("sp-paper").clear();
            } else {
                String userInfoJson = AppContext.getGson().toJson(userInfo);
                userInfoJson = new String(EncodeUtils.base64Encode(userInfoJson));
                CoreKit.preference("sp-user").set("user", userInfoJson);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserEvent(UserEvent event) {
        // A login with a user id resets the study record, fetches the user with up to two retries,
        // and starts the study sync only on success; a failure shows a debug toast.
        if (Objects.equals("login", event.getAction()) && !TextUtils.isEmpty(event.getUserId())) {
            StudyPresenter.getInstance().clear();
            ModelManager.getNetUserModel().getUserInfo(event.getUserId())
                    .retry(2)
                    .subscribe(res -> {
                        if (BaseResponse.isSuccess(res)) {
                            StudyPresenter.getInstance().init();
                        }else{
                            ToastUtils.showDebugToast(res.getCode()+":"+res.getMessage());
                        }
                    }, Throwable::printStackTrace);
        } else if (Objects.equals("logout", event.getAction())) {
            StudyPresenter.getInstance().clear();
        }
    }

    /**
     * The user is cleared before the "logout" event is posted, so subscribers see a logged-out
     * state.
     */
    public void logout() {
        MobclickAgent.onProfileSignOff();
        updateUserInfo(null);
        EventBus.getDefault().post(new UserEvent("logout"));
    }


    /**
     * Opens the login page over the top activity when nobody is logged in, and returns the state
     * found before doing so.
     */
    public boolean checkLoginStatus() {
        boolean login = isLogin();
        if (!login) {
            AManager.openLoginPage(ActivityUtils.getTopActivity());
        }
        return login;
    }
}
