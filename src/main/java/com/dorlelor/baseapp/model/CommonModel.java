/*
 * Holds a lazily created singleton network model for endpoints shared across the app, pointed at
 * the configured server URL. Its one request posts a like or unlike through the checked service
 * proxy and is subscribed on the IO scheduler.
 */
package com.dorlelor.baseapp.model;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.corelib.util.JsonBuilder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CommonModel extends BaseNetModel<CommonService>{
    public static CommonModel instance;
    /**
     * The instance is created on the first call and reused afterward.
     */
    public static CommonModel getInstance() {
        if(instance == null){
            instance = new CommonModel();
        }
        return instance;
    }

    public CommonModel(){
        super(AppConfig.getServerUrl(), CommonService.class);
    }

    //点赞、取消点赞
    public Single<BaseResponse<Object>> setLikeOrUnlike(int type, String postId, int isTourist, int evaluateType) {
        // getService returns the proxy, so the response passes through checkResponse before
        // callers see it.
        CommonService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("doDetailLike");
        json.with("userId", BaseApplication.getInstance().getUserId_2());
        json.with("type", type);
        json.with("postId", postId);
        json.with("isTourist", isTourist);
        json.with("evaluateType", evaluateType);
        // subscribeOn(io) starts the request off the caller's thread, and observers pick their own
        // thread for results.
        return service.setLikeOrUnlike(wrapBody(json))
                .subscribeOn(Schedulers.io());
    }
}
