/*
 * Declares the account and social calls: SMS codes and phone change, phone or third-party login
 * and binding, uploads, profile read and update, feedback, messages, follows, device token and
 * study time. Each returns an RxJava Single of one BaseResponse. Paged lists take pageNum and
 * pageSize and come back in a Page. tryThirdLogin yields a raw Gson JsonElement instead of a typed
 * bean, so its caller has to read the payload itself.
 */
package com.dorlelor.ddup.model.net;

import androidx.annotation.IntRange;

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
import com.dorlelor.ddup.data.bean.ThirdInfo;
import com.dorlelor.ddup.data.bean.UserTopInfo;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Several int parameters carry IntRange bounds that lint checks only: getMessageList status 1 to
 * 3, updateMessageState state 0 to 1 (read or deleted), and toggleFollow type 1 to 2 (follow or
 * unfollow). getMessageSummary keys each MsgSummaryInfo by an Integer. getUnReadNum wraps a boxed
 * Integer, which can be null inside the response. feedback is overloaded, and only the
 * four-argument form takes a type and images, the images passed as one String.
 */
public interface UserModel {
    /**
     * 发送验证码
     */
    Single<BaseResponse<String>> sendCode(String phone);

    /**
     * Takes a sign alongside the phone, as sendCodeToNewPhone does, whereas sendCode takes the
     * phone alone.
     */
    Single<BaseResponse<String>> sendChangePhoneCode(String phone,String sign);

    /**
     * Pairs a phone with a code. registerLogin and changePhone take the same phone-and-code pair
     * but return a LoginResult and a String respectively.
     */
    Single<BaseResponse<String>> verifyCode(String phone, String code);

    /**
     * Takes both the old and the new number plus a sign. The caller must therefore already hold
     * the current phone and a sign when sending a code to the new number.
     */
    Single<BaseResponse<String>> sendCodeToNewPhone(String oldPhone, String newPhone, String sign);

    /**
     * Submits a phone with a code. Like the other code calls here, it answers with
     * BaseResponse<String> rather than a typed result.
     */
    Single<BaseResponse<String>> changePhone(String phone, String code);

    /**
     * 注册登录
     */
    Single<BaseResponse<LoginResult>> registerLogin(String phone, String code);

    /**
     * 上传文件
     */
    Single<BaseResponse<String>> uploadFile(File file);

    /**
     * 上传图片
     */
    Single<BaseResponse<String>> uploadImage(File image);

    /**
     * 视频投稿
     */
    Single<BaseResponse<String>> videoReport(int videoType,String videoId,List<String> images, String content, String contact, String reason, String reasonType);
    /**
     * 获取用户详情信息
     */
    Single<BaseResponse<UserTopInfo>> getUserTopInfo(String userId);
    /**
     * 获取用户信息
     */
    Single<BaseResponse<UserInfo>> getUserInfo(String cursor);

    /**
     * 更新用户信息
     */
    Single<BaseResponse<String>> updateUserInfo(UserInfo userInfo);

    /**
     * 提交意见反馈，可以添加图片
     */
    Single<BaseResponse<String>> feedback(String contact, String content,String type,String images);
    /**
     * 提交意见反馈
     */
    Single<BaseResponse<String>> feedback(String contact, String content);

    /**
     * 尝试第三方登录
     * @param openId 第三方授权登录获取的openid
     * @param type 第三方登录的方式 1=qq，2=wx
     * @return
     */
    Single<BaseResponse<JsonElement>> tryThirdLogin(String openId, int type);

    /**
     * 用户尝试将第三方账号绑定到当前登录账号
     * @param thirdInfo
     * @param phone
     * @param code
     * @return
     */
    Single<BaseResponse<LoginResult>> tryThirdBind(ThirdInfo thirdInfo, String phone, String code);

    /**
     * 更新open_id
     * @param openid
     * @param unionid
     * @param type
     * @return
     */
    Single<BaseResponse<Object>> updateOpenId(String openid, String unionid, int type);

    /**
     * 通过用户名称搜索用户信息
     * @param name
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<UserInfo>>> getUserListByName(String name, int pageNum, int pageSize);


    /**
     * 获取消息列表
     * @return
     */
    Single<BaseResponse<Page<Message>>> getMessageList(@IntRange(from = 1, to = 3) int status, int pageNum, int pageSize);

    /**
     * 注销账户
     */
    Single<BaseResponse<String>> cancelUser();


    /**
     * 获取消息摘要列表
     * @return
     */
    Single<BaseResponse<Map<Integer, MsgSummaryInfo>>> getMessageSummary();

    /**
     * 更新消息状态
     * @param mag_id 消息列表中的信息
     * @param state 0-设置已读 1-设置已删除
     * @return
     */
    Single<BaseResponse<Object>> updateMessageState(String mag_id, @IntRange(from = 0, to = 1) int state);

    /**
     * 更新设备信息
     * @param deviceToken
     * @return
     */
    Single<BaseResponse<Object>> updateDeviceToken(String deviceToken);


    /**
     * 关注或取消用户
     * type:1-关注 2-取消
     * @return
     */
    Single<BaseResponse<FollowResult>> toggleFollow(String userId, @IntRange(from = 1, to = 2) int type);

    /**
     * 获取某个用户的粉丝
     * @return
     */
    Single<BaseResponse<Page<FollowUser>>> getUserFans(int pageNum, int pageSize);

    /**
     * 获取某个用户的关注
     * @return
     */
    Single<BaseResponse<Page<FollowUser>>> getUserFollows(int pageNum, int pageSize);

    /**
     * 获取没有取消关注的关注
     * @return
     */
    Single<BaseResponse<Page<UserInfo>>> getFollowsUncanceled(int pageNum, int pageSize);

    /**
     * 同步用户的学习时长
     * @return
     */
    Single<BaseResponse<StudyRecord>> getUserStudyTime();

    /**
     * 保存用户的学习时长
     * @return
     */
    Single<BaseResponse<String>> saveUserStudyTime(StudyRecord time);


    /**
     * 获取未读消息的数量
     * @return
     */
    Single<BaseResponse<Integer>> getUnReadNum();
}
