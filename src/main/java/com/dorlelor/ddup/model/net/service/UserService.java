/*
 * Declares the account, login, follow, messaging, upload and study-time calls as Retrofit POST
 * methods. Most take a caller-built RequestBody. The two upload methods are @Multipart and instead
 * take a single MultipartBody.Part, which carries its own part name and headers, so Retrofit
 * requires the @Part annotation to stay unnamed. Each method returns a cold Single of
 * BaseResponse, and non-2xx HTTP replies arrive as HttpException through onError. Only
 * tryThirdLogin returns a raw Gson JsonElement, leaving the caller to decide how to read the data,
 * whereas tryThirdBind and loginRegister parse straight into LoginResult.
 */
package com.dorlelor.ddup.model.net.service;

import com.google.gson.JsonElement;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.bean.FollowUser;
import com.dorlelor.ddup.data.bean.LoginResult;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.bean.MsgSummaryInfo;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.data.bean.UserTopInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Code-related calls are independent requests: nothing here links sendCode to verifyCode or
 * loginRegister. The phone change spans sendChangePhoneCode, sendCodeToNewPhone and changePhone,
 * and no order is enforced, so the caller drives each sequence. getFollowsUncanceled and
 * getUserListByName page UserInfo from the baseapp package, while getUserFans and getUserFollows
 * page FollowUser. uploadImage and uploadFile post to different upload paths but share the same
 * multipart shape and String result.
 */
public interface UserService {

    //第三方登录
    @POST("/api/app/user/thirdLogin")
    Single<BaseResponse<JsonElement>> tryThirdLogin(@Body RequestBody body);

    //第三方绑定手机号
    @POST("/api/app/user/thirdBind")
    Single<BaseResponse<LoginResult>> tryThirdBind(@Body RequestBody body);

    //注册登录
    @POST("/api/app/user/register")
    Single<BaseResponse<LoginResult>> loginRegister(@Body RequestBody body);

    //发送验证码
    @POST("/api/app/user/sendCode")
    Single<BaseResponse<String>> sendCode(@Body RequestBody body);

    //校验验证码
    @POST("/api/app/user/onlyValidCode")
    Single<BaseResponse<String>> verifyCode(@Body RequestBody body);

    //获取用户信息
    @POST("/api/app/user/getUser")
    Single<BaseResponse<UserInfo>> getUserInfo(@Body RequestBody body);

    //更新用户信息
    @POST("/api/app/user/updateUserinfo")
    Single<BaseResponse<String>> updateUserInfo(@Body RequestBody body);

    //获取所有关注列表
    @POST("/api/app/user/getAllFollow")
    Single<BaseResponse<Page<UserInfo>>> getFollowsUncanceled(@Body RequestBody body);

    //关注、取消关注用户
    @POST("/api/app/user/followAndUnFollow")
    Single<BaseResponse<FollowResult>> toggleFollow(@Body RequestBody body);

    //获取用户粉丝列表
    @POST("/api/app/user/userFans")
    Single<BaseResponse<Page<FollowUser>>> getUserFans(@Body RequestBody body);

    //获取用户关注
    @POST("/api/app/user/userFollow")
    Single<BaseResponse<Page<FollowUser>>> getUserFollows(@Body RequestBody body);

    //根据昵称查询用户列表
    @POST("/api/app/user/getUserListByName")
    Single<BaseResponse<Page<UserInfo>>> getUserListByName(@Body RequestBody body);

    //获取用户主页顶部信息
    @POST("/api/app/user/getTopInfo")
    Single<BaseResponse<UserTopInfo>> getUserTopInfo(@Body RequestBody body);

    //更新OpenId
    @POST("/api/app/user/updateOpenId")
    Single<BaseResponse<Object>> updateOpenId(@Body RequestBody body);

    //更新消息状态
    @POST("/api/app/message/updateMessageState")
    Single<BaseResponse<Object>> updateMessageState(@Body RequestBody body);

    //更新设备token
    @POST("/api/app/message/updateDeviceToken")
    Single<BaseResponse<Object>> updateDeviceToken(@Body RequestBody body);

    //获取消息列表
    @POST("/api/app/message/messageList")
    Single<BaseResponse<Page<Message>>> getMessageList(@Body RequestBody body);

    //上传图片
    @Multipart
    @POST("/api/upload/imageUpload")
    Single<BaseResponse<String>> uploadImage(@Part MultipartBody.Part file);

    //意见反馈
    @POST("/api/h5/addFeedback")
    Single<BaseResponse<String>> feedback(@Body RequestBody body);

    //获取用户学习时间
    @POST("/api/app/my/getUserUsage")
    Single<BaseResponse<StudyRecord>> getUserStudyTime(@Body RequestBody body);

    //保存用户学习时间
    @POST("/api/app/my/saveUserUsage")
    Single<BaseResponse<String>> saveUserStudyTime(@Body RequestBody body);

    //注销账号
    @POST("/api/app/user/deleteUser")
    Single<BaseResponse<String>> cancelUser(@Body RequestBody body);

    //更换手机号-旧手机号验证码
    @POST("/api/app/user/changePhoneAndSendCode")
    Single<BaseResponse<String>> sendChangePhoneCode(@Body RequestBody body);

    //更换手机号：新手机号code
    @POST("/api/app/user/changePhoneAndSendCodeToNewPhone")
    Single<BaseResponse<String>> sendCodeToNewPhone(@Body RequestBody body);

    //更换手机号
    @POST("/api/app/user/changePhoneAndValidCode")
    Single<BaseResponse<String>> changePhone(@Body RequestBody body);

    //系统消息总览
    @POST("/api/app/message/messageTypeUnRead")
    Single<BaseResponse<List<MsgSummaryInfo>>> getMessageSummary(@Body RequestBody body);

    //获取未读数量总计
    @POST("/api/app/message/unreadNum")
    Single<BaseResponse<Integer>> getUnReadNum(@Body RequestBody body);

    //上传文件
    @Multipart
    @POST("/api/upload/ddupUpload")
    Single<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);
}
