/*
 * Talks to the user service over the network: most methods build a JSON body with
 * createJson(action).with(key, value), wrap it with wrapBody, pass it to the UserService from
 * getService() and return the resulting Single. Most requests read the current user id from the
 * UserPresenter singleton, so they assume a user is already held there. Side effects run only
 * after BaseResponse.isSuccess passes: the profile fetch refreshes the presenter cache and posts a
 * UserEvent, a follow toggle posts a FollowEvent, and message lists write read messages to the
 * local database. The two upload methods send a multipart file part instead of a JSON body.
 */
package com.dorlelor.ddup.model.net.impl;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.google.gson.JsonElement;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.bean.FollowUser;
import com.dorlelor.ddup.data.bean.LoginResult;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.bean.MsgSummaryInfo;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.data.bean.ThirdInfo;
import com.dorlelor.ddup.data.bean.UserTopInfo;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.model.db.bean.MessageBean;
import com.dorlelor.ddup.model.net.UserModel;
import com.dorlelor.ddup.model.net.service.UserService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户Model
 */
public class NetUserModel extends BaseNetModel<UserService> implements UserModel {

    /**
     * Hands the configured server URL and the UserService interface to the base model, which then
     * serves that interface through getService().
     */
    public NetUserModel() {
        super(AppConfig.getServerUrl(), UserService.class);
    }

    @Override
    public Single<BaseResponse<UserInfo>> getUserInfo(String uid) {
        // Integer.parseInt runs while the request is being built, so a non-numeric uid throws
        // NumberFormatException to the caller instead of reaching the Single as an error.
        return getService().getUserInfo(wrapBody(createJson("getUser").with("id", Integer.parseInt(uid))))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // The cache is updated only for a successful response with a body. The event
                    // carries the presenter's user id after the update, not the uid argument. It
                    // is posted from the IO thread where the response arrives.
                    if (BaseResponse.isSuccess(response) && response.getResponse() != null) {
                        UserPresenter.getInstance().updateUserInfo(response.getResponse());
                        EventBus.getDefault().post(new UserEvent("user_info_got", UserPresenter.getInstance().getUserId()));
                    }
                });
    }

    @Override
    public Single<BaseResponse<String>> updateUserInfo(UserInfo userInfo) {
        // Server keys differ from the bean names: grade is sent as userLevel, sign as userSign and
        // icon as imagePath.
        return getService().updateUserInfo(wrapBody(createJson("updateUserinfo")
                .with("id", userInfo.getId())
                .with("realname", userInfo.getRealName())
                .with("sex", userInfo.getSex())
                .with("userLevel", userInfo.getGrade())
                .with("school", userInfo.getSchool())
                .with("userSign", userInfo.getSign())
                .with("imagePath", userInfo.getIcon())
        )).subscribeOn(Schedulers.io()).doOnSuccess(response -> {
            // After a successful update, this starts a separate profile fetch without waiting for
            // it, so getUserInfo's side effects refresh the cache and post user_info_got. The
            // returned Single still emits only the update response.
            if (BaseResponse.isSuccess(response))
                getUserInfo(userInfo.getId()).subscribe(new BaseSingleObserver<>());
        });
    }

    @Override
    public Single<BaseResponse<String>> videoReport(int reviewType, String title,
                                                    List<String> imagePaths, String content, String phone, String wechat, String qq) {
        // Packs three contacts into one "wechat/phone/qq" string, with "0" for each empty or null
        // entry. For example, phone "123", an empty wechat and qq "9" give "0/123/9". Note that
        // wechat comes first.
        phone = String.format("%s/%s/%s",
                TextUtils.isEmpty(wechat) ? "0" : wechat,
                TextUtils.isEmpty(phone) ? "0" : phone,
                TextUtils.isEmpty(qq) ? "0" : qq);
        // Content takes the form title, ':', image paths, ':', text. The title must be non-null,
        // because the StringBuilder constructor rejects null.
        StringBuilder sb = new StringBuilder(title);
        sb.append(':');
        CollectionUtil.forEach(imagePaths, path -> {
            // At this point sb already holds at least the title and ':', so it is never empty and
            // every path, including the first, is prefixed with '/'. For example, title "T", paths
            // [a, b] and content "c" give "T:/a/b:c".
            if (!TextUtils.isEmpty(sb)) sb.append('/');
            sb.append(path);
        });
        sb.append(':');
        // With empty or null content, the string ends with the second ':'.
        if (!TextUtils.isEmpty(content)) sb.append(content);
        // reviewType is sent as "type". The name falls back to "" when the presenter holds no user
        // info.
        return getService()
                .feedback(wrapBody(createJson("addFeedback")
                        .with("type", reviewType)
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("name", UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse(""))
                        .with("contact", phone)
                        .with("content", sb.toString())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> feedback(String content, String phone, String wechat, String qq) {
        // Uses the same "wechat/phone/qq" packing with "0" placeholders as videoReport.
        phone = String.format("%s/%s/%s",
                TextUtils.isEmpty(wechat) ? "0" : wechat,
                TextUtils.isEmpty(phone) ? "0" : phone,
                TextUtils.isEmpty(qq) ? "0" : qq);
        // Unlike videoReport, this sends no type field, and the content goes out unchanged.
        return getService()
                .feedback(wrapBody(createJson("addFeedback")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("name", UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse(""))
                        .with("contact", phone)
                        .with("content", content)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> feedback(String error, String content) {
        // Sends no contact field. Error and content are joined as "error:content", and
        // String.format writes a null argument as "null".
        return getService()
                .feedback(wrapBody(createJson("addFeedback")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("name", UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse(""))
                        .with("content", String.format("%s:%s", error, content))))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> saveUserStudyTime(StudyRecord record) {
        // Maps the record to the server's keys: todayTime for today's duration, continuousTime for
        // running days, allTime for the accumulated time and lastUpdate for the last update time.
        return getService()
                .saveUserStudyTime(wrapBody(createJson("saveUserUsage")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("todayTime", record.getTodayDuration())
                        .with("continuousTime", record.getRunningDays())
                        .with("allTime", record.getAccumulateTime())
                        .with("lastUpdate", record.getLastUpdateTime())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<StudyRecord>> getUserStudyTime() {
        return getService()
                .getUserStudyTime(wrapBody(createJson("getUserUsage")
                        .with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Carries only the phone number and no user id, so it does not depend on the presenter's
     * state.
     */
    @Override
    public Single<BaseResponse<String>> sendCode(String phone) {
        return getService()
                .sendCode(wrapBody(createJson("sendCode").with("phone", phone)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The "register" action takes the code and phone and answers with a LoginResult. No cache or
     * event update happens here.
     */
    @Override
    public Single<BaseResponse<LoginResult>> registerLogin(String code, String phone) {
        return getService()
                .loginRegister(wrapBody(createJson("register")
                        .with("code", code)
                        .with("phone", phone)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends both numbers under the current user id. sendCodeToNewPhone sends the same pair plus
     * the code received on the old phone.
     */
    @Override
    public Single<BaseResponse<String>> sendChangePhoneCode(String oldPhone, String newPhone) {
        return getService()
                .sendChangePhoneCode(wrapBody(createJson("changePhoneAndSendCode")
                        .with("id", UserPresenter.getInstance().getUserId())
                        .with("oldPhone", oldPhone)
                        .with("newPhone", newPhone)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The new number goes under the key "phone", together with the code the user entered.
     */
    @Override
    public Single<BaseResponse<String>> changePhone(String newPhone, String code) {
        return getService()
                .changePhone(wrapBody(createJson("changePhoneAndValidCode")
                        .with("id", UserPresenter.getInstance().getUserId())
                        .with("phone", newPhone)
                        .with("code", code)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the "onlyValidCode" action, which only checks a code against a phone and does not
     * change the number.
     */
    @Override
    public Single<BaseResponse<String>> verifyCode(String phone, String code) {
        return getService()
                .verifyCode(wrapBody(createJson("onlyValidCode")
                        .with("id", UserPresenter.getInstance().getUserId())
                        .with("phone", phone)
                        .with("code", code)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> sendCodeToNewPhone(String oldPhone, String oldPhoneCode, String newPhone) {
        return getService()
                .sendCodeToNewPhone(wrapBody(createJson("changePhoneAndSendCodeToNewPhone")
                        .with("id", UserPresenter.getInstance().getUserId())
                        .with("oldPhone", oldPhone)
                        .with("oldPhoneCode", oldPhoneCode)
                        .with("newPhone", newPhone)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Asks the server to delete the current user id. No local state is cleared in this method.
     */
    @Override
    public Single<BaseResponse<String>> cancelUser() {
        return getService()
                .cancelUser(wrapBody(createJson("deleteUser")
                        .with("id", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The vid argument is sent under the key postId, alongside the viewer's own user id.
     */
    @Override
    public Single<BaseResponse<UserTopInfo>> getUserTopInfo(String vid) {
        return getService()
                .getUserTopInfo(wrapBody(createJson("getTopInfo")
                        .with("postId", vid)
                        .with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<FollowResult>> toggleFollow(String userId, @IntRange(from = 1, to = 2) int type) {
        return getService()
                .toggleFollow(wrapBody(createJson("followAndUnFollow")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("followId", userId)
                        .with("type", type)))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // On success, this posts the server's follow code for the target user. If the
                    // response has no body, it falls back to 1 when type is 1 and 0 otherwise; for
                    // example, type 2 with no body posts 0.
                    if (BaseResponse.isSuccess(response))
                        EventBus.getDefault().post(new FollowEvent(userId, response.optResponse()
                                .map(FollowResult::getFollowCode).orElse(type == 1 ? 1 : 0)));
                });
    }

    /**
     * Paging values are passed through as given, with no range check, so their base and limits
     * depend on the server.
     */
    @Override
    public Single<BaseResponse<Page<FollowUser>>> getUserFans(int pageIndex, int pageSize) {
        return getService()
                .getUserFans(wrapBody(createJson("userFans")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("pageIndex", pageIndex)
                        .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<FollowUser>>> getUserFollows(int pageIndex, int pageSize) {
        return getService()
                .getUserFollows(wrapBody(createJson("userFollow")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("pageIndex", pageIndex)
                        .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the "getAllFollow" action. Unlike getUserFollows, its page items are UserInfo rather
     * than FollowUser.
     */
    @Override
    public Single<BaseResponse<Page<UserInfo>>> getFollowsUncanceled(int pageIndex, int pageSize) {
        return getService()
                .getFollowsUncanceled(wrapBody(createJson("getAllFollow")
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("pageIndex", pageIndex)
                        .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> uploadFile(File file) {
        // A null file leaves part null, and that null part is passed straight to the service call.
        // The file contents are read when OkHttp writes the request body, not here.
        MultipartBody.Part part = null;
        if (file != null) {
            part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return getService().uploadFile(part).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<String>> uploadImage(File file) {
        // Builds the part exactly as uploadFile does and differs only in the service endpoint it
        // calls.
        MultipartBody.Part part = null;
        if (file != null) {
            part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return getService().uploadImage(part).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<JsonElement>> tryThirdLogin(String openId, int type) {
        // Returns the raw JsonElement, so the caller must decide how to read the result's shape.
        return getService().tryThirdLogin(wrapBody(createJson("thirdLogin").with("openId", openId).with("type", type)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<LoginResult>> tryThirdBind(ThirdInfo thirdInfo, String phone, String code) {
        // The third-party id is sent as openId and the SMS code as phoneCode, so the binding
        // carries the account details and phone verification in one request.
        return getService().tryThirdBind(wrapBody(createJson("thirdBind")
                .with("openId", thirdInfo.getId())
                .with("nickName", thirdInfo.getNickName())
                .with("avatar", thirdInfo.getAvatar())
                .with("type", thirdInfo.getType())
                .with("phone", phone)
                .with("phoneCode", code)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> updateOpenId(String id, String openId, int type) {
        // Unlike most calls, the user id comes from the argument, not from UserPresenter.
        return getService().updateOpenId(wrapBody(createJson("updateOpenId")
                .with("id", id)
                .with("openId", openId)
                .with("type", type)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<UserInfo>>> getUserListByName(String word, int pageIndex, int pageSize) {
        // Sends the searching user's own id together with the search word and paging values.
        return getService().getUserListByName(wrapBody(createJson("getUserListByName")
                .with("name", word)
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Map<Integer, MsgSummaryInfo>>> getMessageSummary() {
        return getService().getMessageSummary(wrapBody(createJson("messageTypeUnRead")
                        .with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // The result always holds a non-null map, empty on failure, and copies the
                    // original code and message. Entries are keyed by message type, so a later
                    // item with the same type replaces an earlier one.
                    BaseResponse<Map<Integer, MsgSummaryInfo>> newResponse
                            = new BaseResponse<>(response.getCode(), response.getMessage(), new HashMap<>());
                    if (BaseResponse.isSuccess(response))
                        CollectionUtil.forEach(response.getResponse(), info -> newResponse.getResponse().put(info.getMessageType(), info));
                    return newResponse;
                });
    }

    @Override
    public Single<BaseResponse<Page<Message>>> getMessageList(@IntRange(from = 1, to = 3) int type, int pageIndex, int pageSize) {
        // The @IntRange of 1..3 is advisory only; type is sent as "messageType" unchanged.
        return getService().getMessageList(wrapBody(createJson("messageList")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("messageType", type)
                .with("pageIndex", pageIndex)
                .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Runs inside map on the IO thread, so each local lookup happens one
                        // message at a time before the response reaches the subscriber.
                        response.optResponse().map(Page::getList).ifPresent(list -> {
                            CollectionUtil.forEach(list, message -> {
                                final Result<MessageBean> result = DBManager.getInstance()
                                        .getMessageModel().getMessage(message.getId());
                                // A message that is not stored yet and has unread equal to 0 is
                                // inserted without waiting, and is flagged as a database record
                                // before the insert finishes. Otherwise the flag shows whether a
                                // local row already exists, so unread messages that are not stored
                                // stay unflagged.
                                if (result.isEmpty() && message.getUnread() == 0) {
                                    DBManager.getInstance().getMessageModel()
                                            .insert(MessageBean.fromMessage(message))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new BaseCompletableObserver());
                                    message.setDbRecord(true);
                                } else {
                                    message.setDbRecord(result.isPresent());
                                }
                            });
                        });
                    }
                    // Returns the same response object, with its messages' dbRecord flags changed
                    // in place.
                    return response;
                });
    }

    @Override
    public Single<BaseResponse<Object>> updateMessageState(String messageId, @IntRange(from = 0, to = 1) int state) {
        // The state is bounded to 0..1 by annotation only. This call uses the message id and does
        // not send the user id.
        return getService().updateMessageState(wrapBody(createJson("updateMessageState")
                .with("messageId", messageId)
                .with("state", state)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Integer>> getUnReadNum() {
        // Asks the "unreadNum" action for the current user's unread count and returns the server's
        // integer as is.
        return getService().getUnReadNum(wrapBody(createJson("unreadNum").with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> updateDeviceToken(String deviceToken) {
        // deviceType is always 1. This chain sets no subscribeOn, so the caller's schedulers
        // decide which thread subscribes.
        return getService().updateDeviceToken(wrapBody(createJson("updateDeviceToken")
                .with("userId", UserPresenter.getInstance().getUserId())
                .with("deviceToken", deviceToken)
                .with("deviceType", 1)));
    }
}
