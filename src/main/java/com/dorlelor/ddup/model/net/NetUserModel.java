/*
 * Builds the user-account requests: profile read and update, feedback, study-time sync, code-based
 * login and phone change, account cancellation, follow lists and file upload. Each method fills a
 * JSON body with JsonBuilder, wraps it with wrapBody and calls UserService; all except the upload
 * subscribe on the io scheduler. Success hooks tie the calls to the rest of the app: getUserInfo
 * stores the result in UserPresenter and posts a UserEvent, updateUserInfo then starts a
 * getUserInfo refresh, and toggleFollow posts a FollowEvent.
 */
package com.dorlelor.ddup.model.net;

import android.text.TextUtils;

import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.bean.FollowUser;
import com.dorlelor.ddup.data.bean.LoginResult;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.data.bean.UserTopInfo;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.data.event.UserEvent;
import com.dorlelor.ddup.model.net.service.UserService;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.util.BaseSingleObserver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class NetUserModel extends BaseNetModel<UserService> {
    /**
     * Package-private constructor; the base class receives the server URL and UserService.class.
     */
    NetUserModel() {
        super(AppConfig.getServerUrl(), UserService.class);
    }

    //user info
    public Single<BaseResponse<UserInfo>> getUserInfo(String openId) {
        // openId is parsed with Integer.parseInt while the body is built, so a non-numeric id
        // throws NumberFormatException in the caller's thread before any Single exists. On success
        // with a body, the user is passed to UserPresenter.updateUserInfo before
        // UserEvent("user_info_got") is posted, so listeners that read UserPresenter see the new
        // data.
        return getService().getUserInfo(wrapBody(JsonBuilder
                .forObject()
                .with("id", Integer.parseInt(openId))
                .with("md5", generateMD5("getUser"))
                .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(r -> {
                    if (BaseResponse.isSuccess(r) && r.getResponse() != null) {
                        UserPresenter.getInstance().updateUserInfo(r.getResponse());
                        EventBus.getDefault().post(new UserEvent("user_info_got"));
                    }
                });
    }

    public Single<BaseResponse<String>> updateUserInfo(UserInfo userInfo) {
        // Maps UserInfo properties to the server's field names: realName to realname, grade to
        // userLevel and sign to userSign.
        return getService().updateUserInfo(wrapBody(JsonBuilder
                .forObject()
                .with("id", userInfo.getId())
                .with("realname", userInfo.getRealName())
                .with("sex", userInfo.getSex())
                .with("userLevel", userInfo.getGrade())
                .with("school", userInfo.getSchool())
                .with("userSign", userInfo.getSign())
                .with("md5", generateMD5("updateUserinfo"))
                .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(r -> {
                    // The refresh is subscribed with a BaseSingleObserver and not awaited. Its own
                    // success hook stores the fresh user and posts the UserEvent, and this
                    // method's result does not wait for it.
                    if (BaseResponse.isSuccess(r)) {
                        //这里做一次用户信息的刷新
                        getUserInfo(userInfo.getId()).subscribe(new BaseSingleObserver());
                    }
                });
    }

    public Single<BaseResponse<String>> videoReport(String title, List<String> paths, String content,
                                                    String username, String phone, String wechat) {
        // Empty or null parts become "0" so that the phone/username/wechat order stays fixed; for
        // example, phone "", username "u" and wechat "w" give "0/u/w".
        String contact = String.format("%s/%s/%s", TextUtils.isEmpty(phone) ? "0" : phone
                , TextUtils.isEmpty(username) ? "0" : username, TextUtils.isEmpty(wechat) ? "0" : wechat);

        // Content is packed as title:paths:content. The builder already holds the title and a
        // colon when the loop runs, so it is never empty and every path gets a leading '/': title
        // "T", paths [a, b] and content "c" give "T:/a/b:c", while no paths and null content give
        // "T::".
        StringBuilder sb = new StringBuilder(title);
        sb.append(':');
        CollectionUtil.forEach(paths, s -> {
            if (!TextUtils.isEmpty(sb)) {
                sb.append('/');
            }
            sb.append(s);
        });
        sb.append(':');
        if (!TextUtils.isEmpty(content)) {
            sb.append(content);
        }


        // Reuses the feedback endpoint and its md5 key; the name falls back to "" when there is no
        // user info.
        return getService().feedback(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("name", UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse(""))
                .with("contact", contact)
                .with("content", sb.toString())
                .with("md5", generateMD5("addFeedback"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<String>> feedback(String title, String content) {
        // Joins title and content as "title:content", where a null part is formatted as the text
        // null, and, unlike videoReport, sends no contact field.
        return getService().feedback(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("name", UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse(""))
                .with("content", String.format("%s:%s", title, content))
                .with("md5", generateMD5("addFeedback"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //time
    public Single<BaseResponse<String>> saveUserStudyTime(StudyRecord record) {
        // Maps the StudyRecord onto the server fields: today's duration to todayTime, running days
        // to continuousTime, accumulated time to allTime and the last update time to lastUpdate.
        return getService().saveUserStudyTime(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("todayTime", record.getTodayDuration())
                .with("continuousTime", record.getRunningDays())
                .with("allTime", record.getAccumulateTime())
                .with("lastUpdate", record.getLastUpdateTime())
                .with("md5", generateMD5("saveUserUsage"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<StudyRecord>> getUserStudyTime() {
        return getService().getUserStudyTime(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("md5", generateMD5("getUserUsage"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //register && login
    public Single<BaseResponse<String>> sendCode(String phone) {
        return getService().sendCode(wrapBody(JsonBuilder
                .forObject()
                .with("phone", phone)
                .with("md5", generateMD5("sendCode"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<LoginResult>> registerLogin(String code, String phone) {
        // One loginRegister call with code and phone under md5 key "register" returns the
        // LoginResult.
        return getService().loginRegister(wrapBody(JsonBuilder
                .forObject()
                .with("code", code)
                .with("phone", phone)
                .with("md5", generateMD5("register"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //change phone
    public Single<BaseResponse<String>> sendChangePhoneCode(String oldPhone, String newPhone) {
        // The phone-change calls, like cancelUser, identify the user by getUserId() under the
        // field "id", not "userId" as elsewhere in this class.
        return getService().sendChangePhoneCode(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().getUserId())
                .with("oldPhone", oldPhone)
                .with("newPhone", newPhone)
                .with("md5", generateMD5("changePhoneAndSendCode"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<String>> changePhone(String phone, String code) {
        return getService().changePhone(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().getUserId())
                .with("phone", phone)
                .with("code", code)
                .with("md5", generateMD5("changePhoneAndValidCode"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<String>> verifyCode(String phone, String code) {
        return getService().verifyCode(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().getUserId())
                .with("phone", phone)
                .with("code", code)
                .with("md5", generateMD5("onlyValidCode"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<String>> sendCodeToNewPhone(String oldPhone, String oldPhoneCode, String newPhone) {
        // One body carries the old phone, its code and the new number.
        return getService().sendCodeToNewPhone(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().getUserId())
                .with("oldPhone", oldPhone)
                .with("oldPhoneCode", oldPhoneCode)
                .with("newPhone", newPhone)
                .with("md5", generateMD5("changePhoneAndSendCodeToNewPhone"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //cancel
    public Single<BaseResponse<String>> cancelUser() {
        // Only the request is sent; no local user state is changed here.
        return getService().cancelUser(wrapBody(JsonBuilder
                .forObject()
                .with("id", UserPresenter.getInstance().getUserId())
                .with("md5", generateMD5("deleteUser"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //user top info
    public Single<BaseResponse<UserTopInfo>> getUserTopInfo(String queryId) {
        // queryId is sent as postId next to the current userId.
        return getService().getUserTopInfo(wrapBody(JsonBuilder
                .forObject()
                .with("postId", queryId)
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("md5", generateMD5("getTopInfo"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<FollowResult>> toggleFollow(String targetUserId, int type) {
        return getService().toggleFollow(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("followId", targetUserId)
                .with("type", type)
                .with("md5", generateMD5("followAndUnFollow"))
                .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(r -> {
                    if (BaseResponse.isSuccess(r)) {
                        // The follow state comes from the reply's followCode when a body is
                        // present. Otherwise it falls back to the requested type: type 1 gives 1
                        // and any other type gives 0.
                        FollowEvent mEvent = new FollowEvent(targetUserId, r.optResponse()
                                .map(FollowResult::getFollowCode)
                                .orElse(type == 1 ? 1 : 0));

                        EventBus.getDefault().post(mEvent);
                    }
                });
    }

    public Single<BaseResponse<Page<FollowUser>>> getUserFans(int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed through unchanged, while the lesson and news requests
        // use fixed page sizes.
        return getService().getUserFans(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)
                .with("md5", generateMD5("userFans"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    public Single<BaseResponse<Page<FollowUser>>> getUserFollows(int pageIndex, int pageSize) {
        return getService().getUserFollows(wrapBody(JsonBuilder
                .forObject()
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)
                .with("md5", generateMD5("userFollow"))
                .build()))
                .subscribeOn(Schedulers.io());
    }

    //upload
    public Single<BaseResponse<String>> uploadFile(File file) {
        // The file travels as a multipart form part named "file" under the file's own name. For a
        // null file the part stays null, and that null is handed to uploadFile.
        MultipartBody.Part body = null;
        if (file != null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }

        return getService().uploadFile(body);
    }
}
