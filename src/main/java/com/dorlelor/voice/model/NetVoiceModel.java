/*
 * Provides the voice module's server calls. Each call starts a JSON body with an action name, adds
 * its parameters with chained with calls, and wraps the body. The wrapped body goes to the
 * matching VoiceService method from BaseNetModel, which is built against AppConfig's server URL.
 * Every call returns a Single set to subscribe on the io scheduler, so callers decide where to
 * observe the result.
 */
package com.dorlelor.voice.model;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Each call builds a JSON body naming the action, wraps it, and subscribes on the io scheduler.
 */
public class NetVoiceModel extends BaseNetModel<VoiceService> {
    /**
     * Holds the instance that getInstance returns.
     */
    public static NetVoiceModel instance;

    /**
     * Created lazily on first call and reused afterwards.
     */
    public static NetVoiceModel getInstance() {
        if (instance == null) {
            instance = new NetVoiceModel();
        }
        return instance;
    }

    public NetVoiceModel() {
        // The server URL is read once, when the instance is built.
        super(AppConfig.getServerUrl(), VoiceService.class);
    }

    //音频作品详情
    public Single<BaseResponse<VoiceWork>> getVoiceDetail(String id) {
        // The work id is sent under the key id.
        return getService().getVoiceDetail(wrapBody(createJson("getVoiceDetail").with("id", id))).subscribeOn(Schedulers.io());
    }

    //音频专辑
    public Single<BaseResponse<VoiceGroup>> getVoiceGroup(String groupId) {
        // The group id is sent under the key id as well.
        return getService().getVoiceGroup(wrapBody(createJson("getVoiceGroup").with("id", groupId))).subscribeOn(Schedulers.io());
    }

    //专辑播放列表
    public Single<BaseResponse<List<VoiceWork>>> getPlayVoiceList(String groupId) {
        // Unlike getVoiceGroup, this call sends the group id under the key voiceGroupId.
        return getService().getPlayVoiceList(wrapBody(createJson("getPlayVoiceList").with("voiceGroupId", groupId))).subscribeOn(Schedulers.io());
    }

    /**
     * One listened span. startTime and endTime are wall-clock ms; position is the media position
     * where the span ended, playTime the ms listened in it, duration the length of the work.
     */
    public Single<BaseResponse<Object>> saveVoiceLog(long startTime, long endTime, long position, long playTime,
                                                     long duration, String voiceId, String resourceId) {
        // userId is read from the application on each call, not when the model is built, so each
        // log carries the value current at call time. The other fields are sent exactly as the
        // caller passes them.
        return getService().saveVoiceLog(wrapBody(createJson("saveVoiceLog")
                .with("userId", BaseApplication.getInstance().getUserId_2())
                .with("voiceId", voiceId)
                .with("resourceId", resourceId)
                .with("startTime", startTime)
                .with("endTime", endTime)
                .with("position", position)
                .with("playTime", playTime)
                .with("duration", duration))).subscribeOn(Schedulers.io());
    }
}
