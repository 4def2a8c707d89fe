package com.dorlelor.voice.model;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Each call builds a JSON body naming the action, wraps it, and subscribes on the io scheduler.
 */
public class NetVoiceModel extends BaseNetModel<VoiceService> {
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
        super(AppConfig.getServerUrl(), VoiceService.class);
    }

    //音频作品详情
    public Single<BaseResponse<VoiceWork>> getVoiceDetail(String id) {
        VoiceService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("getVoiceDetail");
        json.with("id", id);

        return service.getVoiceDetail(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    //音频专辑
    public Single<BaseResponse<VoiceGroup>> getVoiceGroup(String groupId) {
        VoiceService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("getVoiceGroup");
        json.with("id", groupId);

        return service.getVoiceGroup(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    //专辑播放列表
    public Single<BaseResponse<List<VoiceWork>>> getPlayVoiceList(String groupId) {
        VoiceService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("getPlayVoiceList");
        json.with("voiceGroupId", groupId);

        return service.getPlayVoiceList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    /**
     * One listened span. startTime and endTime are wall-clock ms; position is the media position
     * where the span ended, playTime the ms listened in it, duration the length of the work.
     */
    public Single<BaseResponse<Object>> saveVoiceLog(long startTime, long endTime, long position, long playTime,
                                                     long duration, String voiceId, String resourceId) {
        VoiceService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("saveVoiceLog");
        json.with("userId", BaseApplication.getInstance().getUserId_2());
        json.with("voiceId", voiceId);
        json.with("resourceId", resourceId);
        json.with("startTime", startTime);
        json.with("endTime", endTime);
        json.with("position", position);
        json.with("playTime", playTime);
        json.with("duration", duration);

        return service.saveVoiceLog(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }
}
