package com.dorlelor.voice.model;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Voice endpoints, all under /api/app/voice.
 */
public interface VoiceService {

    //音频作品详情
    @POST("/api/app/voice/getVoiceDetail")
    Single<BaseResponse<VoiceWork>> getVoiceDetail(@Body RequestBody body);

    //音频专辑，专辑信息和作品列表
    @POST("/api/app/voice/getVoiceGroup")
    Single<BaseResponse<VoiceGroup>> getVoiceGroup(@Body RequestBody body);

    //音频专辑的播放列表(带音频地址)
    @POST("/api/app/voice/getPlayVoiceList")
    Single<BaseResponse<List<VoiceWork>>> getPlayVoiceList(@Body RequestBody body);

    //保存收听记录
    @POST("/api/app/voice/saveVoiceLog")
    Single<BaseResponse<Object>> saveVoiceLog(@Body RequestBody body);
}
