/*
 * Wraps the post ("dynamic") backend: posts, comments, replies, topics, tags and banners. Each
 * method builds a JSON body from an action name plus fields, sends it through the DynamicService
 * client on the io scheduler, and returns the Rx Single. Some calls have side effects on success:
 * the tab list is soft-cached, post details are cached per user and post for five seconds, fetched
 * posts are pushed into a shared stream that observeDynamics filters, and mutations post EventBus
 * events so other listeners can update. The user id is read from UserPresenter each time a request
 * is built.
 */
package com.dorlelor.ddup.model.net.impl;

import androidx.annotation.Nullable;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.data.bean.CommentInfo;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.data.bean.ReplyResult;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.ReplyEvent;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.baseapp.model.CommonModel;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.PostContent;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.bean.TabInfo;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.QuestionEvent;
import com.dorlelor.ddup.data.event.VLogEvent;
import com.dorlelor.ddup.model.net.DynamicModel;
import com.dorlelor.ddup.model.net.service.DynamicService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class NetDynamicModel extends BaseNetModel<DynamicService> implements DynamicModel {

    /**
     * Null until the first non-empty successful fetch. The soft reference lets the garbage
     * collector drop the list under memory pressure, after which getTabList fetches again.
     */
    private SoftReference<List<TabInfo>> tabInfoListRef = null;
    /**
     * Maps "loginId-postId" to (fetch time in ms, response). Keys are weakly held, so entries can
     * disappear at any collection. The synchronized wrapper makes each get and put atomic, because
     * io-thread callbacks write while callers read.
     */
    private final Map<String, Tuple<Long, BaseResponse<DynamicBean>>> dynamicCacheMap = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Carries (loginId, post) pairs published by getPostDynamics and getPostDetail;
     * observeDynamics subscribes to it and filters.
     */
    private final RxLiveData<Tuple<String, DynamicBean>> dynamicData = new RxLiveData<>();

    public NetDynamicModel() {
        super(AppConfig.getServerUrl(), DynamicService.class);
    }

    @Override
    public Single<BaseResponse<List<TabInfo>>> getTabList() {
        // A cache hit returns a fresh copy wrapped in a response with code 1, so callers cannot
        // change the cached list.
        if (tabInfoListRef != null && CollectionUtil.isNotEmpty(tabInfoListRef.get())) {
            return Single.just(new BaseResponse<>(1, new ArrayList<>(tabInfoListRef.get())));
        }
        // Only successful non-empty results are stored, so a failed or empty response is refetched
        // on the next call.
        return getService().getTabList(BaseNetModel.wrapBody(BaseNetModel.createJson("getTagList"))).subscribeOn(Schedulers.io()).doOnSuccess(result -> {
            if (BaseResponse.isSuccess(result) && CollectionUtil.isNotEmpty(result.getResponse())) {
                tabInfoListRef = new SoftReference<>(new ArrayList<>(result.getResponse()));
            }
        });
    }

    @Override
    public Single<BaseResponse<Page<DynamicBean>>> getIndexDynamic(int scope, String tagId, int pageIndex, int pageSize) {
        // A signed-out user is sent as userId "0".
        return getService().getIndexDynamics(BaseNetModel.wrapBody(BaseNetModel.createJson("getIndexPostList").with("userId", UserPresenter.getInstance().optUserInfo().map(UserInfo::getId).orElse("0"))
                .with("pageIndex", pageIndex).with("pageSize", pageSize).with("type", scope).with("tagId", tagId))).subscribeOn(Schedulers.io()).doOnSuccess(result -> {
            // Sets the display flag to 1 on every returned post. Nothing happens when the response
            // or its page list is absent.
            result.optResponse().map(Page::getList).ifPresent(dynamicList -> {
                CollectionUtil.forEach(dynamicList, bean -> bean.setIsDisplay(1));
            });
        });
    }

    @Override
    public Single<BaseResponse<List<DynamicBean>>> getOfficialDynamics(String tagId, int scope) {
        return getService().getOfficialDynamics(BaseNetModel.wrapBody(BaseNetModel.createJson("getOfficialPostDetailList").with("userId", UserPresenter.getInstance().optUserInfo().map(UserInfo::getId).orElse("0"))
                .with("type", scope).with("tagId", tagId))).subscribeOn(Schedulers.io()).doOnSuccess(result -> {
            result.optResponse().ifPresent(dynamicList -> {
                CollectionUtil.forEach(dynamicList, bean -> bean.setIsDisplay(1));
            });
        });
    }

    @Override
    public Single<BaseResponse<Page<DynamicBean>>> getPostDynamics(int scope, String userId, boolean isCreate, int pageIndex, int pageSize) {
        // Captured once so every published tuple is tagged with the user who made the request,
        // even if the login changes before the response arrives.
        String loginId = UserPresenter.getInstance().getUserId();
        return getService().getPostDetails(BaseNetModel.wrapBody(BaseNetModel.createJson("getPostDetails").with("userId", loginId)
                .with("postId", userId).with("type", scope).with("checked", isCreate).with("pageIndex", pageIndex).with("pageSize", pageSize))).subscribeOn(Schedulers.io())
                .doOnSuccess(result -> {
                    // Each post in the page is published to dynamicData, so anyone observing one
                    // of these post ids receives the refreshed bean.
                    result.optResponse().map(Page::getList).ifPresent(dynamicList -> CollectionUtil.forEach(dynamicList, bean -> dynamicData.postData(new Tuple<>(loginId, bean))));
                });
    }

    @Override
    public Single<BaseResponse<DynamicBean>> getPostDetail(String postId) {
        String loginId = UserPresenter.getInstance().getUserId();
        // For example, user "u1" and post "p9" give the key "u1-p9", so different users never
        // share a cached detail.
        String key = loginId + "-" + postId;
        // Reuse a cached detail response for up to five seconds
        Tuple<Long, BaseResponse<DynamicBean>> tuple = dynamicCacheMap.get(key);
        if (tuple != null) {
            // Cached at t=1000 and requested at t=5999, diff is 4999 and the cached response is
            // returned. At t=6000 a new request is made. A cache hit does not republish to
            // dynamicData.
            long diff = System.currentTimeMillis() - tuple._1;
            if (diff < 5000) {
                return Single.just(tuple._2);
            }
        }
        return getService().getPostDetail(BaseNetModel.wrapBody(BaseNetModel.createJson("getPostDetail").with("userId", loginId).with("postId", postId)))
                .subscribeOn(Schedulers.io()).doOnSuccess(result -> {
                    // The response is cached and published whenever it carries a bean, without
                    // checking its status code.
                    result.optResponse().ifPresent(bean -> {
                        dynamicCacheMap.put(key, new Tuple<>(System.currentTimeMillis(), result));
                        dynamicData.postData(new Tuple<>(loginId, bean));
                    });
                });
    }

    @Override
    public Observable<DynamicBean> observeDynamics(String loginId, List<String> postIds) {
        // The ids are copied into a set when the stream is built, so later changes to the caller's
        // list do not affect the filter.
        HashSet<String> postIdSet = new HashSet<>(CollectionUtil.ensure(postIds));
        // Passes a post only when both the request's user and the post id match, so posts fetched
        // under another login are ignored.
        return dynamicData.getObservable()
                .filter(tuple -> Objects.equals(loginId, tuple._1) && postIdSet.contains(tuple._2.getPostId())).map(tuple -> tuple._2)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DynamicBean> observeDynamics(List<String> postIds) {
        HashSet<String> postIdSet = new HashSet<>(CollectionUtil.ensure(postIds));
        // Unlike the overload above, this filter ignores which user fetched the post.
        return dynamicData.getObservable()
                .filter(tuple -> postIdSet.contains(tuple._2.getPostId())).map(tuple -> tuple._2)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DynamicBean> observeDynamic(String loginId, String postId) {
        // Single-id form of the user-scoped observer.
        return observeDynamics(loginId, CollectionUtil.list(postId));
    }

    @Override
    public Observable<DynamicBean> observeDynamic(String postId) {
        // Single-id form of the observer that ignores the user.
        return observeDynamics(CollectionUtil.list(postId));
    }

    @Override
    public Single<BaseResponse<DynamicBean>> issueDynamic(int type, int contentType, String content, List<PostContent> attachList, @Nullable String bussType, @Nullable String bussId) {
        // Attachments are serialized to a JSON tree by Gson. bussType is sent as tagId and bussId
        // as tagStr.
        return getService()
                .issueDynamic(BaseNetModel.wrapBody(BaseNetModel.createJson("userPost").with("userId", UserPresenter.getInstance().getUserId()).with("contentType", contentType)
                        .with("contentText", content).with("tagId", bussType).with("tagStr", bussId).with("type", type)
                        .with("seqUrl", AppContext.getGson().toJsonTree(attachList))))
                .subscribeOn(Schedulers.io()).doOnSuccess(result -> {
                    if (BaseResponse.isSuccess(result)) {
                        // Event type 1 announces a new post. The id and data are set only when the
                        // response carries a bean; otherwise the event goes out with just the user
                        // id.
                        DynamicEvent dynamicEvent = new DynamicEvent(1);
                        dynamicEvent.setUid(UserPresenter.getInstance().getUserId());
                        result.optResponse().ifPresent(bean -> {
                            dynamicEvent.setData(bean);
                            dynamicEvent.setId(bean.getPostId());
                        });
                        EventBus.getDefault().post(dynamicEvent);
                    }
                });
    }

    @Override
    public Single<BaseResponse<Object>> setLikeOrUnlike(int operateType, String businessId, int source) {
        // Defaults the target type to 1, which makes the overload post a DynamicEvent.
        return setLikeOrUnlike(operateType, businessId, source, 1);
    }

    @Override
    public Single<BaseResponse<Object>> setLikeOrUnlike(int operateType, String businessId, int source, int type) {
        // CommonModel sends the request. This method only turns a successful result into an event
        // chosen by type. No event is posted on failure.
        return CommonModel.getInstance().setLikeOrUnlike(operateType, businessId, source, type).subscribeOn(Schedulers.io()).doOnSuccess(result -> {
            if (BaseResponse.isSuccess(result)) {
                // Types 1, 2, 3, 6, 7 and 8 post events; any other type posts nothing. Types 2 and
                // 8 post the same CommentEvent.
                switch (type) {
                    case 1:
                        // operateType 1 gives event 3 and any other value gives 4. For example,
                        // operateType 2 with source 1 gives event 4 with unlike true and like
                        // false. With source 0, both flags are false.
                        DynamicEvent dynamicEvent = new DynamicEvent(operateType == 1 ? 3 : 4);
                        dynamicEvent.setUid(UserPresenter.getInstance().getUserId());
                        dynamicEvent.setId(businessId);
                        dynamicEvent.setLike(operateType == 1 && source == 1);
                        dynamicEvent.setUnlike(operateType == 2 && source == 1);
                        EventBus.getDefault().post(dynamicEvent);
                        break;
                    case 3:
                        // The source value is passed on unchanged as the reply event's action.
                        ReplyEvent replyEvent = new ReplyEvent(4, businessId);
                        replyEvent.setAction(source);
                        EventBus.getDefault().post(replyEvent);
                        break;
                    case 6:
                        QuestionEvent questionEvent = new QuestionEvent(12);
                        // selected is true only when source is 1.
                        questionEvent.setSelected(source == 1);
                        questionEvent.setId(businessId);
                        EventBus.getDefault().post(questionEvent);
                        break;
                    case 2:
                        CommentEvent commentEvent = new CommentEvent(4, businessId);
                        commentEvent.setAction(source);
                        EventBus.getDefault().post(commentEvent);
                        break;
                    case 8:
                        CommentEvent commentEvent2 = new CommentEvent(4, businessId);
                        commentEvent2.setAction(source);
                        EventBus.getDefault().post(commentEvent2);
                        break;
                    case 7:
                        // Uses the same operateType mapping as the post case, with selected taken
                        // from source.
                        VLogEvent vLogEvent = new VLogEvent(operateType == 1 ? 3 : 4);
                        vLogEvent.setSelected(source == 1);
                        vLogEvent.setVlogId(businessId);
                        EventBus.getDefault().post(vLogEvent);
                        break;
                }
            }
        });
    }

    @Override
    public Single<BaseResponse<Object>> deleteDynamic(String postId) {
        return getService().deleteDynamic(BaseNetModel.wrapBody(BaseNetModel.createJson("deleteDetail").with("postId", postId))).subscribeOn(Schedulers.io())
                .doOnSuccess(result -> {
                    if (BaseResponse.isSuccess(result)) {
                        // Event type 2 marks a deletion. The id comes from the argument, not the
                        // response, so listeners can remove the post by id.
                        DynamicEvent dynamicEvent = new DynamicEvent(2);
                        dynamicEvent.setUid(UserPresenter.getInstance().getUserId());
                        dynamicEvent.setId(postId);
                        EventBus.getDefault().post(dynamicEvent);
                    }
                });
    }

    @Override
    public Single<BaseResponse<Object>> saveViewPost(String postId) {
        // Records a view only; no cache or event is updated.
        return getService().saveViewPost(BaseNetModel.wrapBody(BaseNetModel.createJson("saveUserViewPost").with("userId", UserPresenter.getInstance().getUserId())
                .with("postId", postId))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Comment>> addDynamicComment(String postId, String content, String source, List<String> mentionIds) {
        // Mention ids go out as a JSON array, and source is sent under "original".
        return getService().addDynamicComment(BaseNetModel.wrapBody(BaseNetModel.createJson("addPostComments").with("userId", UserPresenter.getInstance().getUserId())
                .with("postId", postId).with("commentText", content).with("original", source).with("mentionIds", AppContext.getGson().toJsonTree(mentionIds))))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> deleteDynamicComment(String commentId) {
        // No event is posted, so listeners are not told about deleted comments here.
        return getService().deleteDynamicComment(BaseNetModel.wrapBody(BaseNetModel.createJson("deletePostComments").with("id", commentId))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<Comment>>> getCommentList(String businessId, int page, int pageAge) {
        // pageAge is sent as the page size.
        return getService().getCommentList(BaseNetModel.wrapBody(BaseNetModel.createJson("getPostCommentList").with("userId", UserPresenter.getInstance().getUserId()).with("postId", businessId)
                .with("pageIndex", page).with("pageSize", pageAge))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<ReplyInfo>> addCommentReply(String commentId, String content, String source, List<String> userIds) {
        // Same body shape as addDynamicComment but keyed by commentId, with the text under
        // "replyText".
        return getService().addCommentReply(BaseNetModel.wrapBody(BaseNetModel.createJson("addCommentReply").with("userId", UserPresenter.getInstance().getUserId())
                .with("commentId", commentId).with("replyText", content).with("original", source).with("mentionIds", AppContext.getGson().toJsonTree(userIds))))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> deleteCommentReply(String replyId) {
        return getService().deleteCommentReply(BaseNetModel.wrapBody(BaseNetModel.createJson("deleteCommentReply").with("id", replyId)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<ReplyInfo>>> getCommentReplyList(String commentId, int page, int pageAge) {
        // pageAge is sent as the page size, as in getCommentList.
        return getService().getCommentReplyList(BaseNetModel.wrapBody(BaseNetModel.createJson("getCommentReplyList").with("commentId", commentId).with("pageIndex", page)
                .with("pageSize", pageAge).with("userId", UserPresenter.getInstance().getUserId()))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Comment>> getCommentInfo(String commentId) {
        return getService().getCommentInfo(BaseNetModel.wrapBody(BaseNetModel.createJson("getPostComment").with("commentId", commentId).with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<ReplyResult>> getReplyInfo(String replyId) {
        // Fetches a single reply for the current user by replyId.
        return getService().getReplyInfo(BaseNetModel.wrapBody(BaseNetModel.createJson("getCommentReply").with("replyId", replyId).with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> updateShareNum(String postId) {
        // Only the post id is sent; the current user is not included.
        return getService().updateShareNum(BaseNetModel.wrapBody(BaseNetModel.createJson("updatePostShareNum").with("postId", postId))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<List<AdBanner>>> getAdBanner(int type) {
        // The type argument is sent under the key "scope".
        return getService().getAdBanner(BaseNetModel.wrapBody(BaseNetModel.createJson("getBanner").with("scope", type))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<DynamicBean>>> getLikeDynamics(String userId, int page, int pageAge) {
        // loginId is the current user, and userId is the account whose liked posts are listed.
        // Both are sent.
        return getService().getLikeDynamics(BaseNetModel.wrapBody(BaseNetModel.createJson("getLikePost").with("pageIndex", page).with("pageSize", pageAge).with("loginId", UserPresenter.getInstance().getUserId()).with("userId", userId)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<PostTopic>>> getTopicTagList(int page, int pageSize) {
        // Pages through topic tags without sending any user id.
        return getService().getTopicTagList(BaseNetModel.wrapBody(BaseNetModel.createJson("postTagList").with("pageIndex", page).with("pageSize", pageSize))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<PostTopic>>> getUserTopicList(int page, int pageSize) {
        return getService().getUserTopicList(BaseNetModel.wrapBody(BaseNetModel.createJson("getUserTopicList").with("pageIndex", page).with("pageSize", pageSize))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<PostTopic.Tag>>> getTagByName(String name, int page, int pageSize) {
        // Searches tags by name, sent under "tagName".
        return getService().getTagByName(BaseNetModel.wrapBody(BaseNetModel.createJson("getTagByName").with("tagName", name).with("pageIndex", page).with("pageSize", pageSize))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<PostTopic.Tag>>> getTopicByName(String name, int page, int pageSize) {
        // Sends the same fields as getTagByName; only the action name differs.
        return getService().getTopicByName(BaseNetModel.wrapBody(BaseNetModel.createJson("getTopicByName").with("tagName", name).with("pageIndex", page).with("pageSize", pageSize))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<PostTopic.Tag>> getTagById(String tagId) {
        // Looks up one tag by id.
        return getService().getTagById(BaseNetModel.wrapBody(BaseNetModel.createJson("getTagById").with("tagId", tagId))).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<CommentInfo>> addComment(String projectId, int commentType, String content) {
        // This comment family uses projectId and a numeric type instead of postId, and its own
        // action names, separate from the post comment calls above.
        return getService().addComment(BaseNetModel.wrapBody(BaseNetModel.createJson("addComment").with("commentText", content)
                .with("projectId", projectId).with("type", commentType).with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<CommentInfo>> getCommentDetail(String commentId, int commentType) {
        // The same commentType used when adding is sent here as "type".
        return getService().getCommentDetail(BaseNetModel.wrapBody(BaseNetModel.createJson("commentDetail").with("id", commentId)
                .with("type", commentType).with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> deleteComment(String commentId) {
        // Sends both the comment id and the current user id, unlike deleteDynamicComment, which
        // sends only the id.
        return getService().deleteComment(BaseNetModel.wrapBody(BaseNetModel.createJson("deleteComment").with("id", commentId)
                .with("userId", UserPresenter.getInstance().getUserId())))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<CommentInfo>>> getCommentInfoList(String projectId, int page, int pageSize, int commentType) {
        // Pages comments for a project, filtered by commentType, on behalf of the current user.
        return getService().getCommentInfoList(BaseNetModel.wrapBody(BaseNetModel.createJson("commentList").with("type", commentType)
                .with("userId", UserPresenter.getInstance().getUserId()).with("projectId", projectId).with("pageIndex", page)
                .with("pageSize", pageSize)))
                .subscribeOn(Schedulers.io());
    }
}
