/*
 * Declares four Retrofit POST calls, each taking a caller-built RequestBody and returning a cold
 * Single that sends a fresh request on every subscription and emits the parsed BaseResponse.
 */
package com.dorlelor.ddup.model.net.service;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.BackgroundInfo;
import com.dorlelor.ddup.data.bean.DDupEvent;
import com.dorlelor.ddup.data.bean.StartPageInfo;
import com.dorlelor.ddup.data.bean.UpgradeInfo;

import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppService {

    //检查更新
    @POST("/api/app/index/checkUpdate")
    Single<BaseResponse<UpgradeInfo>> checkUpdate(@Body RequestBody body);

    //获取启动页信息
    @POST("/api/app/startup/get")
    Single<BaseResponse<StartPageInfo>> getStartInfo(@Body RequestBody body);

    //启动活动弹框
    @POST("/api/app/event/get")
    Single<BaseResponse<DDupEvent>> getActivityEvent(@Body RequestBody body);

    /**
     * Unlike its siblings, this call lives under the config path, but it keeps the same contract:
     * a body goes in and a BaseResponse comes out.
     */
    @POST("/api/app/config/getBackground")
    Single<BaseResponse<BackgroundInfo>> getBackgroundInfo(@Body RequestBody body);
}
