/*
 * Network model for the app update check: it posts a JSON body with a device type, the installed
 * version name and an hour-stamped MD5 tag, and returns the server's upgrade info as a Single.
 */
package com.dorlelor.ddup.model.net;

import com.blankj.utilcode.util.AppUtils;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.UpgradeInfo;
import com.dorlelor.ddup.model.net.service.AppService;

import io.reactivex.rxjava3.core.Single;

public class NetAppModel extends BaseNetModel<AppService> {

    public NetAppModel() {
        super(AppConfig.getServerUrl(), AppService.class);
    }


    /**
     * Unlike NetDynamicModel's calls, no subscribeOn is applied here, so the caller chooses the
     * scheduler.
     */
    public Single<BaseResponse<UpgradeInfo>> checkUpdate() {
        return getService().checkUpdate(wrapBody(
                JsonBuilder.forObject()
                        .with("deviceType", 2)
                        .with("appVersion", AppUtils.getAppVersionName())
                        .with("md5", generateMD5("checkUpdate"))
                        .build()));
    }
}
