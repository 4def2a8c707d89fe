/*
 * Declares the app-wide data calls: activity event, start page, upgrade check and a scoped
 * background. Each returns an RxJava Single that emits one BaseResponse-wrapped result or an
 * error.
 */
package com.dorlelor.ddup.model.net;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.BackgroundInfo;
import com.dorlelor.ddup.data.bean.StartPageInfo;
import com.dorlelor.ddup.data.bean.UpgradeInfo;
import com.dorlelor.ddup.model.db.bean.EventBean;

import io.reactivex.rxjava3.core.Single;

/**
 * 功能描述： App公共数据模块
 */
public interface AppModel {
    /**
     * Returns an EventBean, a type from the db bean package, wrapped in the same BaseResponse.
     */
    Single<BaseResponse<EventBean>> getActivityEvent();
    //获取启动页信息
    Single<BaseResponse<StartPageInfo>> getStartPageInfo();
    //获取更新信息
    Single<BaseResponse<UpgradeInfo>> checkUpdate();
    /**
     * scope 背景使用场景 1-动态模块 2-课程模块 3-发现模块 4-新闻模块
     * */
    Single<BaseResponse<BackgroundInfo>> getBackground(int scope);
}
