/*
 * Fetches app-level data (update checks, the current activity event, start-page info and
 * background info) as RxJava Singles, each sent as a JSON request body through AppService. The
 * update and event results are cached in weak references after a successful response, so later
 * calls reuse them until the garbage collector clears them. The event response is first passed
 * through DBManager's event model, and the stored EventBean is what callers get.
 */
package com.dorlelor.ddup.model.net.impl;

import com.blankj.utilcode.util.AppUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.data.bean.BackgroundInfo;
import com.dorlelor.ddup.data.bean.DDupEvent;
import com.dorlelor.ddup.data.bean.StartPageInfo;
import com.dorlelor.ddup.data.bean.UpgradeInfo;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.model.net.AppModel;
import com.dorlelor.ddup.model.net.service.AppService;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class NetAppModel extends BaseNetModel<AppService> implements AppModel {

    /**
     * Last successful update response, held weakly so memory pressure can drop it and force a new
     * request.
     */
    private WeakReference<BaseResponse<UpgradeInfo>> responseRef;
    private WeakReference<BaseResponse<EventBean>> eventRef;


    public NetAppModel() {
        super(AppConfig.getServerUrl(), AppService.class);
    }

    @Override
    public Single<BaseResponse<UpgradeInfo>> checkUpdate() {
        // A cache hit returns at once without touching the network or the io scheduler.
        if (responseRef != null && responseRef.get() != null) {
            return Single.just(responseRef.get());
        }
        JsonBuilder.ObjectBuilder root = createJson("checkUpdate");
        root.with("deviceType", 2);
        root.with("appVersion", AppUtils.getAppVersionName());
        // Only successful responses are cached, so a failed check is retried on the next call
        // instead of being replayed.
        return getService().checkUpdate(wrapBody(root)).subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    if (BaseResponse.isSuccess(response)){
                        responseRef = new WeakReference<>(response);
                    }
                });
    }

    @Override
    public Single<BaseResponse<EventBean>> getActivityEvent() {
        if (eventRef != null && eventRef.get() != null) {
            AppLog.d(TAG, "getActivityEvent read cache");
            return Single.just(eventRef.get());
        }
        JsonBuilder.ObjectBuilder root = createJson("get");
        // Maps the server's DDupEvent to a locally stored EventBean: code 1 with the bean if
        // updateEventBean yields one, -2 if it yields nothing, -1 if the response body is null; a
        // failed server response keeps its code and message with a null body.
        return getService().getActivityEvent(wrapBody(root)).map(response -> {
            if (BaseResponse.isSuccess(response)) {
                DDupEvent item = response.getResponse();
                if (item != null) {
                    return DBManager.getInstance().getEventModel().updateEventBean(item)
                            .map(bean -> new BaseResponse<>(1, "", bean))
                            .getOrElse(new BaseResponse<>(-2, "", null));
                } else {
                    return new BaseResponse<EventBean>(-1, "", null);
                }
            }
            return new BaseResponse<EventBean>(response.getCode(), response.getMessage(), null);
        }).subscribeOn(Schedulers.io()).doOnSuccess(response -> {
            if (BaseResponse.isSuccess(response)){
                eventRef = new WeakReference<>(response);
            }
        });
    }

    @Override
    public Single<BaseResponse<StartPageInfo>> getStartPageInfo() {
        // Not cached, so every call sends a new request.
        JsonBuilder.ObjectBuilder root = createJson("get");
        return getService().getStartInfo(wrapBody(root)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<BackgroundInfo>> getBackground(int packId) {
        JsonBuilder.ObjectBuilder root = createJson("getBackground");
        // The caller's packId is sent under the "type" key.
        root.with("type", packId);
        return getService().getBackgroundInfo(wrapBody(root)).subscribeOn(Schedulers.io());
    }

}
