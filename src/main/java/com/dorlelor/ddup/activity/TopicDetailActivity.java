/*
 * Shows one topic: a collapsing header with the topic's name and view count above a paged,
 * pull-to-refresh feed of posts tagged with it. The screen is opened either by start, which passes
 * a tag object, or by the router entry open, which first fetches the tag by id. initView wires the
 * adapter, the scroll and refresh listeners and the header animation, then loads page 1.
 * requestDynamicList fills dynamicList, the list the adapter reads directly. EventBus handlers and
 * a live-update subscription then change items in that list and notify the adapter, always on the
 * main thread.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.baseapp.util.adapter.AppBarStateChangeListener;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.ActivityTopicDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.DynamicMoreDialog;
import com.dorlelor.ddup.ui.holder.HomeImageDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeTextDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeVideoDynamicHolder;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router annotation names open as the entry for "/topicDetail". The fields below are public
 * and are read by the adapter and listeners created in initView.
 */
@Router.Path(value = "/topicDetail", method = "open")
public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding> {
    /**
     * Current topic. It is first set from the intent in initView and replaced by onTagInfoUpdated
     * whenever a page-1 load returns a tag; every network call here reads its id.
     */
    public PostTopic.Tag topicTag;

    /**
     * True once the last successful page reported Page.isLast, or had no body. It stops load-more,
     * sets the footer text and enables the submit-button toggle.
     */
    public boolean isLoadAll = false;

    /**
     * Backing list of the adapter. The adapter adds one footer row after it, so positions
     * 0..size-1 map straight into this list.
     */
    public final List<DynamicBean> dynamicList = new ArrayList<>();
    /**
     * Last page loaded successfully. It changes only on success, so a failed load-more asks for
     * the same next page on the following scroll.
     */
    public int currentPage = 0;
    /**
     * Subscription to live post updates. updateObserveList replaces it after each successful load.
     */
    public Optional<Disposable> observeDisposableOpt = Optional.empty();
    /**
     * In-flight list request. It is disposed before a new one starts, so only the newest request
     * can change the list.
     */
    public Optional<Disposable> disposableOpt = Optional.empty();

    /**
     * The tag goes in as the "tag" extra, which initView reads back with getSerializableExtra.
     */
    public static void start(Activity activity, PostTopic.Tag topic) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("tag", topic);
        activity.startActivity(intent);
    }

    /**
     * Takes "id" as a string first. When that gives nothing, it falls back to the int "id" (0 when
     * absent) as text; for example, an int 42 becomes "42". The tag is fetched before the screen
     * opens.
     */
    @Router.Entry(args = "id")
    public static void open(Activity activity, Bundle params) {
        Result.of(params)
                .map(bundle -> bundle.getString("id"))
                .orElse(() -> Result.of(params).map(bundle -> String.valueOf(bundle.getInt("id", 0))))
                .forEach(id -> activity.runOnUiThread(() -> {
                    // Work is posted with runOnUiThread because the dialog is shown from here.
                    // doFinally dismisses the dialog on both success and error.
                    StatusDialog statusDialog = StatusDialog.showLoading(activity, R.string.community_dia_wait);
                    ModelManager.getNetDynamicModel()
                            .getTagById(id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(statusDialog::dismiss)
                            .subscribe(result -> {
                                // The screen opens only when the call succeeded and a tag body is
                                // present. Anything else shows the response's message as a toast.
                                if (BaseResponse.isSuccess(result) && result.optResponse().isPresent())
                                    start(activity, result.getResponse());
                                else
                                    BaseResponse.toastMessage(result);
                            }, BaseResponse::toastNetError);
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; the @Subscribe handlers below all
        // run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Order matters: onTagInfoUpdated must set topicTag before requestDynamicList(1) further down,
     * because the request reads topicTag.getId().
     */
    @Override
    public void initView(ActivityTopicDetailBinding binding) {
        MobclickAgent.onEvent(this, "topic_detail_show");
        BarUtils.setStatusBarLightMode(this, false);
        // The status bar is transparent over the header here. The title bar is padded by the
        // status-bar height, and the toolbar is that height plus 44dp, so the title sits below the
        // status bar.
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ViewUtils.setHeight(getBinding().toolbar, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(44));
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        // The value is null when there is no intent or no "tag" extra. In that case the header
        // text is left unchanged.
        onTagInfoUpdated((PostTopic.Tag) optIntent().map(intent -> intent.getSerializableExtra("tag")).orElse(null));
        // With no item animator, the frequent notifyItemChanged calls rebind rows in place without
        // the default change animation.
        getBinding().rvDynamicView.setItemAnimator(null);
        getBinding().rvDynamicView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reads dynamicList, isLoadAll, currentPage and topicTag live, so it has no
        // copy of its own.
        getBinding().rvDynamicView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // View types come from DynamicBean.getContentType: 2 is image, 3 is video, -1 is
                // the footer, and any other value, including 1, gets the text holder.
                switch (viewType) {
                    case 2:
                        return new HomeImageDynamicHolder(parent);
                    case 3:
                        return new HomeVideoDynamicHolder(parent);
                    case -1:
                        // The footer text is picked at bind time from isLoadAll. This is why
                        // callers rebind the whole list after isLoadAll flips.
                        return new ItemViewHolder(parent, R.layout.item_home_end)
                                .onBound((holder, position) -> {
                                    TextView textView = holder.itemView.findViewById(R.id.tv_end_text);
                                    textView.setText(getString(isLoadAll ? R.string.community_end_load : R.string.community_load_loading));
                                });
                    default:
                        return new HomeTextDynamicHolder(parent);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Post rows take the DataHolder branch, and the footer's ItemViewHolder takes the
                // else branch. Each bind attaches fresh listeners that capture this row's bean and
                // position.
                if (holder instanceof DataHolder) {
                    DynamicBean bean = dynamicList.get(position);
                    ((DataHolder<?, DynamicBean>) holder).setData(bean);
                    //更多
                    ViewOptional.find(holder.itemView, R.id.iv_more)
                            .ifPresent(moreView -> moreView.setOnClickListener(v -> onMoreClicked(bean)));
                    //关注
                    ViewOptional.find(holder.itemView, R.id.iv_like)
                            .ifPresent(likeView -> RxView.clicks(likeView)
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .filter(clicks -> UserPresenter.getInstance().checkLoginStatus())
                                    .subscribe(clicks -> {
                                        // The analytics name depends on whether the post is
                                        // content type 2. The follow request always sends action
                                        // 1.
                                        MobclickAgent.onEvent(holder.itemView.getContext(), bean.getContentType() == 2 ? "topic_detail_follow_back_click" : "topic_detail_follow_click");
                                        // Clicks within one second are dropped by throttleFirst,
                                        // and the filter stops clicks when checkLoginStatus
                                        // returns false.
                                        setUserFollow(bean, 1);
                                    }));
                    //点赞
                    ViewOptional.find(holder.itemView, R.id.iv_attention)
                            .ifPresent(attentionView -> RxView.clicks(attentionView)
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .filter(clicks -> UserPresenter.getInstance().checkLoginStatus())
                                    .subscribe(clicks -> {
                                        // The request sends action 2 when the post is already
                                        // liked and 1 otherwise; the first argument 1 selects
                                        // like, where the dislike button below passes 2.
                                        MobclickAgent.onEvent(holder.itemView.getContext(), bean.isLike() ? "topic_detail_cancel_like_click" : "topic_detail_like_click");
                                        //进行点赞或者取消点赞
                                        ModelManager.getNetDynamicModel().setLikeOrUnlike(1, bean.getPostId(), bean.isLike() ? 2 : 1)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(response -> {
                                                    // The bean is not changed here. Success is silent,
                                                    // and only a failed response or a network error
                                                    // shows a toast.
                                                    if (!BaseResponse.isSuccess(response))
                                                        BaseResponse.toastMessage(attentionView.getContext(), response, R.string.community_set_like_failure);
                                                }, BaseResponse::toastNetError);
                                    }));
                    //分享
                    ViewOptional.find(holder.itemView, R.id.tv_share)
                            .ifPresent(shareView -> RxView.clicks(shareView)
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .subscribe(clicks -> {
                                        // Sharing first asks for both storage permissions. A
                                        // denial does nothing, and a permission error is only
                                        // printed.
                                        permissions()
                                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(granted -> {
                                                    // onShareClicked runs only when the permission
                                                    // request reports true.
                                                    if (granted) {
                                                        onShareClicked(bean);
                                                    }
                                                }, Throwable::printStackTrace);

                                    }));
                    //评论
                    ViewOptional.find(holder.itemView, R.id.tv_comment)
                            .ifPresent(commentView -> RxView.clicks(commentView)
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .filter(clicks -> UserPresenter.getInstance().checkLoginStatus())
                                    .subscribe(clicks -> onCommentClicked(bean, position)));
                    // Mirrors the like button with type 2. A post already disliked sends 2,
                    // otherwise 1.
                    ViewOptional.find(holder.itemView, R.id.iv_dislike)
                            .ifPresent(dislikeView -> RxView.clicks(dislikeView)
                                    .throttleFirst(1, TimeUnit.SECONDS)
                                    .filter(clicks -> UserPresenter.getInstance().checkLoginStatus())
                                    .subscribe(clicks -> {
                                        // The event name reflects whether this click adds or
                                        // removes the dislike.
                                        MobclickAgent.onEvent(holder.itemView.getContext(), bean.isUnLike() ? "topic_detail_cancel_unlike_click" : "topic_detail_unlike_click");
                                        // As with likes, the bean is left unchanged and only
                                        // failures show a toast.
                                        ModelManager.getNetDynamicModel().setLikeOrUnlike(2, bean.getPostId(), bean.isUnLike() ? 2 : 1)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(response -> {
                                                    if (!BaseResponse.isSuccess(response))
                                                        BaseResponse.toastMessage(dislikeView.getContext(), response, R.string.community_set_like_failure);
                                                }, BaseResponse::toastNetError);
                                    }));
                    //话题
                    ViewOptional.find(holder.itemView, R.id.tv_subject_content)
                            .ifPresent(subjectView -> subjectView.setOnClickListener(v -> AManager.openTopicDetailPage(mActivity, topicTag)));

                    // Tapping the text passes true in the sixth argument. The row tap below passes
                    // false. Each call passes a fresh copy of dynamicList, so loading more pages
                    // later cannot change what was handed over.
                    ViewOptional.find(holder.itemView, R.id.tv_content)
                            .ifPresent(contentView -> contentView.setOnClickListener(v -> AManager.openTopicDynamicDetailPage(mActivity,
                                    new ArrayList<>(dynamicList), currentPage, position, 0, true, topicTag.getId())));
                    // Row taps use image index 0 with the flag false. Both values are fixed here.
                    holder.itemView.setOnClickListener(v -> AManager.openTopicDynamicDetailPage(mActivity,
                            new ArrayList<>(dynamicList), currentPage, position, 0, false, topicTag.getId()));
                    // Image rows also report which image was tapped. That index replaces the 0
                    // used by the row tap.
                    if (holder instanceof HomeImageDynamicHolder)
                        ((HomeImageDynamicHolder) holder).setImageClickListener(index -> AManager.openTopicDynamicDetailPage(mActivity,
                                new ArrayList<>(dynamicList), currentPage, position, index, false, topicTag.getId()));
                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);
                }
            }

            @Override
            public int getItemCount() {
                // No footer is shown for an empty list. For example, 10 posts give 11 rows with
                // the footer at position 10.
                return dynamicList.isEmpty() ? 0 : dynamicList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Any position at or past the list size is the footer, since getItemCount adds
                // exactly one.
                if (position >= dynamicList.size())
                    return -1;
                return dynamicList.get(position).getContentType();
            }
        });
        // Reaching the bottom asks for currentPage + 1; for example, page 4 after page 3. A call
        // made while a request is still running disposes that request, so each new call supersedes
        // the last.
        getBinding().rvDynamicView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                MobclickAgent.onEvent(mActivity, "topic_detail_load_more");
                requestDynamicList(currentPage + 1);
            }
        }) {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once everything is loaded, each scroll-state change decides again whether the
                // submit button shows.
                if (isLoadAll) {
                    checkAndToggleSubmit();
                }
            }

        });
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Pulling scales the background by 1 + percent/2, so 0.6 gives 1.3. It also moves
                // the image down by half the offset, in integer division: 45 gives 22.
                getBinding().ivBg.setScaleX(1 + percent / 2);
                getBinding().ivBg.setScaleY(1 + percent / 2);
                getBinding().ivBg.setTranslationY(offset / 2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                MobclickAgent.onEvent(mActivity, "topic_detail_pull_refresh");
                // Pull-to-refresh always restarts from page 1; doFinally in requestDynamicList
                // ends the refresh spinner.
                requestDynamicList(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The layout's own load-more finishes at once because paging comes from the scroll
                // listener above.
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });
        getBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When the header is fully expanded, the topic views fade in and the collapsed
                // title fades out. Any other state reverses both fades.
                Observable.fromArray(getBinding().tvSeeNum, getBinding().tvTopic, getBinding().ivTopicSymbol, getBinding().ivBg)
                        .forEach(view -> view.animate().alpha(state == State.EXPANDED ? 1 : 0).start());
                Observable.fromArray(getBinding().llTitle)
                        .forEach(view -> view.animate().alpha(state == State.EXPANDED ? 0 : 1).start());
            }
        });
        // The error screen's retry button shows the loading state and reloads page 1.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> {
            getBinding().setStatus(Status.LOADING);
            requestDynamicList(1);
        });
        getBinding().setStatus(Status.LOADING);
        requestDynamicList(1);
        // User changes update the avatar until destroy. The current value is also applied right
        // away below.
        UserPresenter.getInstance().getUserData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUserIcon);
        updateUserIcon(UserPresenter.getInstance().getUserData().getValue());
        // onSubmitClick checks login and refetches the tag before opening the post page.
        getBinding().llSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 从网络获取动态列表
     */
    public final void requestDynamicList(int page) {
        // Disposing the earlier request keeps its late result from overwriting the list for the
        // page asked for now.
        disposableOpt.filter(disposable -> !disposable.isDisposed())
                .ifPresent(Disposable::dispose);
        // Page 1 zips a tag refresh with the list request. A tag error falls back to a response
        // with code 1 built from the current tag, so the list still loads. Other pages zip with a
        // response whose body is null, which the nonNull filter below drops. Pages hold 10 posts.
        disposableOpt = Optional.of(Observable.zip(page == 1 ? ModelManager.getNetDynamicModel()
                                .getTagById(topicTag.getId())
                                .onErrorReturn(error -> new BaseResponse<>(1, topicTag))
                                .toObservable() :
                        Observable.just(new BaseResponse<PostTopic.Tag>(1, null)),
                        //获取论坛首页的列表
                        ModelManager.getNetDynamicModel().getIndexDynamic(1, topicTag.getId(), page, 10)
                                .toObservable(), Tuple::new)
                .retry(2)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().refreshLayout.finishRefresh())
                .subscribe(data -> {
                    // The header changes only when the tag response succeeded and has a body.
                    data.opt1()
                            .filter(BaseResponse::isSuccess)
                            .map(BaseResponse::getResponse)
                            .filter(Objects::nonNull)
                            .ifPresent(this::onTagInfoUpdated);
                    BaseResponse<Page<DynamicBean>> result = data._2;
                    if (BaseResponse.isSuccess(result)) {
                        // The page counter and isLoadAll move only here, on a successful list
                        // response.
                        currentPage = page;
                        // A missing body counts as the last page. Overscroll drag is enabled only
                        // once everything is loaded.
                        isLoadAll = result.optResponse().map(Page::isLast).orElse(true);
                        getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
                        List<DynamicBean> ret = result.optResponse().map(Page::getList).orElse(Collections.emptyList());
                        // An empty page 1 shows the empty state. An empty later page leaves the
                        // rows alone and only rebinds to change the footer text.
                        if (CollectionUtil.isEmpty(ret)) {
                            if (page == 1)
                                getBinding().setStatus(Status.EMPTY);
                            //刷新以更新结束界面文字
                            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                        } else {
                            // Page 1 replaces the list; later pages append. For example, with 10
                            // posts, a 10-post page 2 is inserted at position 10 with count 10.
                            if (page == 1) {
                                dynamicList.clear();
                                getBinding().setStatus(Status.NORMAL);
                                dynamicList.addAll(ret);
                                getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                            } else {
                                int lastSize = dynamicList.size();
                                dynamicList.addAll(ret);
                                getBinding().rvDynamicView.getAdapter().notifyItemRangeInserted(lastSize, ret.size());
                                // On the last page, a full rebind follows the range insert so the
                                // footer switches to the end text.
                                if (isLoadAll) {
                                    //刷新以更新结束界面文字
                                    getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                        // After any successful load, the live-update subscription is rebuilt
                        // against the current list.
                        updateObserveList();
                        if (isLoadAll)
                            checkAndToggleSubmit();
                    } else {
                        // A failure on page 1 shows the full-screen error. On later pages it only
                        // shows a toast, so the loaded rows stay visible.
                        if (page == 1)
                            getBinding().setStatus(Status.NET_ERROR);
                        else
                            BaseResponse.toastMessage(result);
                    }
                }, throwable -> {
                    if (page == 1)
                        getBinding().setStatus(Status.NET_ERROR);
                    else
                        BaseResponse.toastNetError(throwable);
                }));
    }

    /**
     * 论坛动态信息更新事件
     *
     * @param event 论坛动态信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent event) {
        // Action 3 updates likes and action 4 updates dislikes, each by ±1 per matching post; for
        // example, 7 likes with isLike true becomes 8. Action 1 reloads page 1, and other actions
        // are ignored.
        if (event.getAction() == 3 ||
                event.getAction() == 4) {
            //点赞数或踩数更新
            CollectionUtil.position(dynamicList, dynamicBean -> Objects.equals(dynamicBean.getPostId(), event.getId()))
                    .forEach(findPos -> {
                        DynamicBean findDynamic = dynamicList.get(findPos);
                        Cond.match(event.getAction())
                                .valueOf(3, result -> {
                                    findDynamic.setLike(event.isLike());
                                    findDynamic.setLikeNum(findDynamic.getLikeNum() + (event.isLike() ? 1 : -1));
                                })
                                .valueOf(4, result -> {
                                    findDynamic.setUnLike(event.isUnlike());
                                    findDynamic.setUnlikeNum(findDynamic.getUnlikeNum() + (event.isUnlike() ? 1 : -1));
                                });
                        // The adapter is notified through a post on the view.
                        getBinding().rvDynamicView.post(() -> getBinding().rvDynamicView.getAdapter().notifyItemChanged(findPos));
                    });
        } else if (event.getAction() == 1) {
            // requestDynamicList touches views, so it runs on the UI thread.
            runOnUiThread(() -> {
                getBinding().setStatus(Status.LOADING);
                requestDynamicList(1);
            });
        }
    }

    /**
     * 关注结果事件
     *
     * @param event 关注结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // This runs on the main thread. blockingForEach finishes every update before the refresh
        // is posted to the view's thread.
        Observable.fromIterable(dynamicList)
                .filter(bean -> Objects.equals(event.getUserId(), bean.getUserId()))
                .blockingForEach(bean -> bean.setFollowType(event.getNewFollowCode()));
        // Several rows may belong to the followed user, so the whole list is rebound instead of
        // single rows.
        getBinding().rvDynamicView.post(() -> getBinding().rvDynamicView.getAdapter().notifyDataSetChanged());
    }

    /**
     * 用户事件
     *
     * @param event 用户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Logout clears the list and rebinds before reloading. "user_info_got" reloads page 1 and
        // keeps the old rows until the response arrives. Other actions do nothing.
        if (Objects.equals(event.getAction(), "logout")) {
            dynamicList.clear();
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
            requestDynamicList(1);
        } else if (Objects.equals(event.getAction(), "user_info_got")) {
            requestDynamicList(1);
        }
    }

    /**
     * 评论更新事件
     *
     * @param event 评论更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        // Events with an empty post id, or types other than 1 (add) and 2 (remove), are ignored.
        // The loop updates every post with a matching id, not just the first.
        if (StringUtils.isNotEmpty(event.getDynamicId()) && (event.getType() == 1 || event.getType() == 2)) {
            for (int i = 0; i < dynamicList.size(); i++) {
                DynamicBean dynamic = dynamicList.get(i);
                if (Objects.equals(dynamic.getPostId(), event.getDynamicId())) {
                    dynamic.setCommentNum(dynamic.getCommentNum() + (event.getType() == 1 ? 1 : -1));
                    getBinding().rvDynamicView.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 话题信息更新
     *
     * @param topicTag 当前话题
     */
    public final void onTagInfoUpdated(PostTopic.Tag topicTag) {
        // A null tag is stored, but the header keeps its previous text.
        this.topicTag = topicTag;
        if (topicTag != null) {
            getBinding().tvTopic.setText(topicTag.getTagName());
            getBinding().tvTitleName.setText(topicTag.getTagName());
            String count;
            // Counts of 10000 or more are shown in units of ten thousand, with one decimal that is
            // cut, not rounded, by the integer division. 123456 becomes 123 / 10.0 = "12.3w", and
            // 10000 gives "1.0w". Smaller counts are printed as is.
            if (topicTag.getBrowserNum() >= 10000) {
                count = topicTag.getBrowserNum() / 1000 / 10.0 + "w";
            } else {
                count = String.valueOf(topicTag.getBrowserNum());
            }
            getBinding().tvSeeNum.setText(getString(R.string.community_see_num, count));
        }
    }

    /**
     * 评论按钮点击事件
     *
     * @param dynamic 当前点击的动态
     */
    public final void onCommentClicked(DynamicBean dynamic, int position) {
        // The last argument is 2 when the post already has comments and 1 otherwise. The list
        // copy, page and position match the other detail-page calls.
        AManager.openTopicDynamicDetailPage(mActivity, new ArrayList<>(dynamicList), currentPage, position, 0, false, topicTag.getId(), dynamic.getCommentNum() > 0 ? 2 : 1);
    }

    /**
     * 分享点击事件
     *
     * @param dynamic 当前点击的动态
     */
    public final void onShareClicked(DynamicBean dynamic) {
        // All the work runs after a platform is picked in the dialog. Closing the dialog does
        // nothing.
        ShareBottomDialog dialog = new ShareBottomDialog(mActivity);
        String shareUrl = AppConfig.Net.DYNAMIC_SHARE_URL;
        dialog.setSharePlatformListener(type -> {
            HashMap<String, String> par = new HashMap<>();
            par.put("page", "topic_detail");
            MobclickAgent.onEvent(mActivity, "all_post_dynamic_share", par);
            MobclickAgent.onEvent(mActivity, "topic_detail_share");
            // The share counter is updated as soon as a platform is picked, with no wait for the
            // share result, and its response is left to BaseSingleObserver.
            ModelManager.getNetDynamicModel().updateShareNum(dynamic.getPostId())
                    .subscribe(new BaseSingleObserver());
            // DYNAMIC_SHARE_URL is used as a format pattern with the post id as its only argument.
            UMWeb web = new UMWeb(String.format(shareUrl, dynamic.getPostId()));
            web.setDescription("分享我的Chinese高考");
            // An empty text falls back to "DDup", both here and in withText below.
            web.setTitle(TextUtils.isEmpty(dynamic.getContentText()) ? "DDup" : dynamic.getContentText());
            // Content type 1 uses the app logo as the thumbnail. Every other type uses
            // DynamicBean.getThumb of the post.
            if (dynamic.getContentType() == 1) {
                web.setThumb(new UMImage(mActivity, BitmapFactory.decodeResource(getResources(), R.drawable.logo)));
            } else {
                web.setThumb(new UMImage(mActivity, DynamicBean.getThumb(dynamic)));
            }
            ShareAction shareAction = new ShareAction(mActivity)
                    .setPlatform(type)
                    .withText(!TextUtils.isEmpty(dynamic.getContentText()) ? dynamic.getContentText() : "DDup")
                    .withMedia(web);
            UMShareListenerBuilder listenerBuilder = new UMShareListenerBuilder();
            listenerBuilder.onError((share_media, throwable) -> {
                throwable.printStackTrace();
                // A share error shows the not-installed hint only for WEIXIN/WEIXIN_CIRCLE or
                // QQ/QZONE when AppUtils finds no info for the package named here. Every other
                // error gets the generic failure toast.
                if ((share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) && AppUtils.getAppInfo("com.tencent.mm") == null) {
                    ToastUtils.showToast(mActivity, R.string.community_un_install_wx);
                } else if ((share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                    ToastUtils.showToast(mActivity, R.string.community_un_install_qq);
                } else {
                    ToastUtils.showToast(mActivity, R.string.setting_share_error);
                }
            });
            listenerBuilder.onResult(share_media -> {
                ToastUtils.showToast(mActivity, R.string.community_share_succeed);
            });
            shareAction.setCallback(listenerBuilder.build(mActivity)).share();
        });
        dialog.show();
    }

    /**
     * 更多按钮点击事件
     *
     * @param bean 当前点击的动态
     */
    public final void onMoreClicked(DynamicBean bean) {
        // The first flag is true when followType is 1 or 3. Each action logs its event first and
        // does its work only when checkLoginStatus returns true.
        DynamicMoreDialog dialog = DynamicMoreDialog.create(mActivity, bean.getFollowType() == 1 || bean.getFollowType() == 3, false);
        dialog.whenCancelFollowListener(() -> {
                    MobclickAgent.onEvent(mActivity, "topic_detail_cancel_follow_click");
                    if (UserPresenter.getInstance().checkLoginStatus())
                        setUserFollow(bean, 2);
                })
                .whenComplainClicked(() -> {
                    MobclickAgent.onEvent(mActivity, "topic_detail_complain_click");
                    if (UserPresenter.getInstance().checkLoginStatus())
                        AManager.openDynamicReportPage(mActivity, bean);
                });
        dialog.show();
    }


    /**
     * 设置用户关注信息
     *
     * @param bean   当前动态
     * @param action 关注操作
     */
    public final void setUserFollow(DynamicBean bean, int action) {
        // Callers pass 1 to follow and 2 to cancel. On success, followType becomes the response's
        // code, or 0 when there is no body. Only rows with this bean's post id are rebound, and
        // other posts by the same user keep their old follow state.
        ModelManager.getNetUserModel().toggleFollow(bean.getUserId(), action)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        bean.setFollowType(response.optResponse().map(FollowResult::getFollowCode).orElse(0));
                        CollectionUtil.position(dynamicList,
                                        search -> Objects.equals(search.getPostId(), bean.getPostId()))
                                .forEach(index -> getBinding().rvDynamicView.getAdapter().notifyItemChanged(index));
                        ToastUtils.showToast(mActivity, action == 1 ? R.string.community_dia_focus_on : R.string.community_dia_kept);
                    } else {
                        BaseResponse.toastMessage(mActivity, response, R.string.community_set_like_failure);
                    }
                }, BaseResponse::toastNetError);
    }


    /**
     * 更新监听列表
     */
    public final void updateObserveList() {
        // The earlier live subscription is disposed so that updates for a replaced list stop
        // arriving.
        observeDisposableOpt.filter(disposable -> !disposable.isDisposed())
                .ifPresent(Disposable::dispose);
        // The subscription works on this snapshot. The indexes it reports are snapshot positions,
        // used as adapter positions, and it is rebuilt after each successful load.
        List<DynamicBean> copyDynamic = CollectionUtil.copy(dynamicList);
        observeDisposableOpt = Optional.of(ModelManager.getNetDynamicModel()
                .observeDynamics(UserPresenter.getInstance().getUserId(), CollectionUtil.map(copyDynamic, DynamicBean::getPostId))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(Schedulers.io())
                .subscribe(update -> CollectionUtil.position(copyDynamic,
                                dynamicBean -> Objects.equals(dynamicBean.getPostId(), update.getPostId()))
                        .forEach(index -> mActivity.runOnUiThread(() -> {
                            DynamicBean.merge(update, copyDynamic.get(index));
                            getBinding().rvDynamicView.getAdapter().notifyItemChanged(index);
                        })), Throwable::printStackTrace));
    }


    /**
     * 更新用户头像显示
     *
     * @param user 用户信息
     */
    public final void updateUserIcon(UserInfo user) {
        // A null user gets the default icon, circle-cropped. An empty icon URL picks a default by
        // sex (1 female, 2 male, else neutral) with no crop. A URL is loaded circle-cropped with
        // the default icon as placeholder.
        if (user != null) {
            if (TextUtils.isEmpty(user.getIcon())) {
                Integer defIcon = Cond.match(user.getSex())
                        .valueOf(1, result -> R.drawable.user_icon_female)
                        .valueOf(2, result -> R.drawable.user_icon_male)
                        .orElse(empty -> R.drawable.user_icon_default);
                Glide.with(this)
                        .load(defIcon)
                        .into(getBinding().ivUserIcon);
            } else {
                Glide.with(this)
                        .load(user.getIcon())
                        .circleCrop()
                        .placeholder(R.drawable.user_icon_default)
                        .into(getBinding().ivUserIcon);
            }
        } else {
            Glide.with(this)
                    .load(R.drawable.user_icon_default)
                    .circleCrop()
                    .placeholder(R.drawable.user_icon_default)
                    .into(getBinding().ivUserIcon);
        }
    }


    /**
     * 发布话题按钮点击事件
     */
    public final void onSubmitClick(View view) {
        // The tag is fetched again so the post page gets its current disabled state. A disabled
        // tag, or a missing body, opens the page without the topic. The dialog closes on success
        // or error.
        if (UserPresenter.getInstance().checkLoginStatus()) {
            StatusDialog statusDialog = StatusDialog.showLoading(mActivity, R.string.community_dia_wait);
            ModelManager.getNetDynamicModel().getTagById(topicTag.getId())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(response -> statusDialog.dismiss())
                    .doOnError(error -> statusDialog.dismiss())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response)) {
                            if (response.optResponse().map(PostTopic.Tag::isDisable).orElse(true)) {
                                AManager.openIssuePage(mActivity);
                            } else {
                                AManager.openIssuePage(mActivity, topicTag);
                            }
                        } else {
                            BaseResponse.toastMessage(response);
                        }
                    }, BaseResponse::toastNetError);
        }
    }


    /**
     * 检查并更新发布话题按钮
     */
    public final void checkAndToggleSubmit() {
        // The check applies only when the content is taller than the screen, that is, when the
        // scroll range plus 44dp plus the status bar exceeds the screen height. The button shows
        // while the footer (position dynamicList.size()) is not visible. Once the footer is
        // visible, the button fades out and slides down 42dp; for example, with 10 posts it hides
        // when the last visible position reaches 10.
        Optional.ofNullable(getBinding().rvDynamicView.getLayoutManager())
                .filter(manager -> manager instanceof LinearLayoutManager)
                .map(manager -> (LinearLayoutManager) manager)
                .ifPresent(manager -> {
                    if (getBinding().rvDynamicView.computeVerticalScrollRange() + SizeUtils.dp2px(44) + BarUtils.getStatusBarHeight() > ScreenUtils.getScreenHeight()) {
                        if (manager.findLastVisibleItemPosition() < dynamicList.size()) {
                            getBinding().llSubmit.animate().alpha(1).translationY(0).start();
                        } else {
                            getBinding().llSubmit.animate().alpha(0).translationY(SizeUtils.dp2px(42)).start();
                        }
                    }
                });
    }
}
