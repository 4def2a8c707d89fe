/*
 * Network model for dynamic posts. Each method builds a JSON body with JsonBuilder and adds an
 * hour-stamped MD5 tag keyed by a server operation name, then sends it through DynamicService on
 * the io scheduler and returns a Single. Requests that need a user take the id from UserPresenter,
 * and the two list calls fall back to "0" when no user info is present. Successful publish, like
 * and delete responses post a DynamicEvent on the default EventBus for subscribers elsewhere.
 */
package com.dorlelor.ddup.model.net;

import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.PostContent;
import com.dorlelor.ddup.data.bean.TabInfo;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.model.net.service.DynamicService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class NetDynamicModel extends BaseNetModel<DynamicService> {

    /**
     * 动态首页标签列表
     */
    private final List<TabInfo> tabInfoList = new ArrayList<>();

    /**
     * Package-private, so only code in this package, such as ModelManager, can create one.
     */
    NetDynamicModel() {
        super(AppConfig.getServerUrl(), DynamicService.class);
    }

    public Single<BaseResponse<List<TabInfo>>> getTabList() {
        // A non-empty list yields a copy wrapped in a response with code 1, so callers can change
        // the returned list without touching this one.
        return CollectionUtil.isNotEmpty(tabInfoList) ?
                Single.just(new BaseResponse<>(1, new ArrayList<>(tabInfoList))) :
                getService().getTabList(wrapBody(
                        JsonBuilder.forObject()
                                .with("md5", generateMD5("getTagList"))
                                .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    if (BaseResponse.isSuccess(response) && CollectionUtil.isNotEmpty(tabInfoList)) {
                        tabInfoList.clear();
                        tabInfoList.addAll(tabInfoList);
                    }
                });
    }

    /**
     * A guest is sent userId "0" when optUserInfo is empty; pageNum goes out as pageIndex and tag
     * as tagId.
     */
    public Single<BaseResponse<Page<DynamicBean>>> getIndexDynamic(String tag, int pageNum, int pageSize) {
        return getService().getIndexDynamics(wrapBody(
                JsonBuilder.forObject()
                        .with("userId", UserPresenter.getInstance()
                                .optUserInfo()
                                .map(UserInfo::getId)
                                .orElse("0"))
                        .with("pageIndex", pageNum)
                        .with("pageSize", pageSize)
                        .with("tagId", tag)
                        .with("md5", generateMD5("getIndexPostList"))
                        .build()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unpaged request for one tag's official posts, with the same "0" fallback for a missing user.
     */
    public Single<BaseResponse<List<DynamicBean>>> getOfficialDynamics(String tag) {
        return getService()
                .getOfficialDynamics(wrapBody(
                        JsonBuilder.forObject()
                                .with("userId", UserPresenter.getInstance()
                                        .optUserInfo()
                                        .map(UserInfo::getId)
                                        .orElse("0"))
                                .with("tagId", tag)
                                .with("md5", generateMD5("getOfficialPostDetailList"))
                                .build()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses getUserId directly without the "0" fallback, so the value for a missing user is
     * whatever UserPresenter returns.
     */
    public Single<BaseResponse<Page<DynamicBean>>> getPostDynamics(String id, int pageNum, int pageSize) {
        return getService()
                .getPostDetails(wrapBody(JsonBuilder.forObject()
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("postId", id)
                        .with("pageIndex", pageNum)
                        .with("pageSize", pageSize)
                        .with("md5", generateMD5("getPostDetails"))
                        .build()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * postContents is turned into a JSON tree with the app's Gson before being added as seqUrl.
     */
    public Single<BaseResponse<DynamicBean>> issueDynamic(int contentType,
                                                     String contentText,
                                                     List<PostContent> postContents) {
        return getService()
                .issueDynamic(wrapBody(JsonBuilder.forObject()
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("contentType", contentType)
                        .with("contentText", contentText)
                        .with("seqUrl", AppContext.getGson().toJsonTree(postContents))
                        .with("md5", generateMD5("userPost"))
                        .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    // Event type 1 is posted only for a success response; failed responses and
                    // errors pass through without an event.
                    if (BaseResponse.isSuccess(response)) {
                        EventBus.getDefault().post(new DynamicEvent(1));
                    }
                });
    }

    /**
     * isTourist is sent to the server and also decides the event flags after success.
     */
    public Single<BaseResponse<Object>> setLikeOrUnlike(int type, String postId, int isTourist) {
        return getService()
                .setLikeOrUnlike(wrapBody(JsonBuilder.forObject()
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("type", type)
                        .with("postId", postId)
                        .with("isTourist", isTourist)
                        .with("md5", generateMD5("doDetailLike"))
                        .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Type 1 maps to event 3 and any other type to event 4; for example, type
                        // 2 with isTourist 1 gives event 4 with unlike set and like clear.
                        DynamicEvent event = new DynamicEvent(type == 1 ? 3 : 4);
                        event.setId(postId);
                        // Both flags need isTourist equal to 1, so a call with isTourist 0 posts
                        // the event with both flags false.
                        event.setLike(type == 1 && isTourist == 1);
                        event.setUnlike(type == 2 && isTourist == 1);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Sends only the post id and no user id.
     */
    public Single<BaseResponse<Object>> deleteDynamic(String postId) {
        return getService()
                .deleteDynamic(wrapBody(JsonBuilder.forObject()
                        .with("postId", postId)
                        .with("md5", generateMD5("deleteDetail"))
                        .build()))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        // Event type 2 follows a successful delete, and the event carries no post
                        // id.
                        EventBus.getDefault().post(new DynamicEvent(2));
                    }
                });
    }

    /**
     * Unlike the other write calls, no event is posted after a success.
     */
    public Single<BaseResponse<Object>> saveViewPost(String postId) {
        return getService()
                .saveViewPost(wrapBody(JsonBuilder.forObject()
                        .with("userId", UserPresenter.getInstance().getUserId())
                        .with("postId", postId)
                        .with("md5", generateMD5("saveUserViewPost"))
                        .build()))
                .subscribeOn(Schedulers.io());
    }
}
