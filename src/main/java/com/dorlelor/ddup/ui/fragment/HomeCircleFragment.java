/*
 * Shows the logged-in user's feed of posts as a paged list with a footer row, and keeps each
 * post's like, comment and follow state current. requestDynamicList is the only loader: for page 1
 * it zips the index page with the official posts and the user's follows, puts the official posts
 * on top, and strips their ids from index results. The adapter, the scroll and refresh listeners
 * and the EventBus handlers all read and change the shared dynamicList, currentPage, isLoadAll and
 * topIdSet. After each successful load, updateObserveList restarts a live-update stream for the
 * posts now shown. EventBus registration and every Rx load stay bound to the span between attach
 * and detach.
 */
package com.dorlelor.ddup.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.adapter.OnScrollBottomAdapterListener;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentHomeCircleBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.DynamicMoreDialog;
import com.dorlelor.ddup.ui.holder.HomeImageDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeTextDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeVideoDynamicHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomeCircleFragment extends BaseFragment<FragmentHomeCircleBinding> {
    /**
     * Used as the page size for both the index page and the follows request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set from the last index response's Page.isLast, or true when the response has no page; it
     * stops scroll paging and picks the footer text.
     */
    private boolean isLoadAll = false;
    /**
     * Backs the adapter one to one; the footer sits at index size.
     */
    private final List<DynamicBean> dynamicList = new ArrayList<>();
    /**
     * The last page whose result was applied; it stays 0 until the first load succeeds.
     */
    private int currentPage = 0;

    /**
     * Holds the live-update subscription, which is disposed and replaced on each updateObserveList
     * call.
     */
    private Optional<Disposable> observeDisposableOpt = Optional.empty();
    /**
     * Post ids of the official posts from the latest page-1 load. It is cleared only when page 1
     * reloads, so later pages are filtered against the same set.
     */
    private final Set<String> topIdSet = new HashSet<>();
    /**
     * Holds the running list request; disposing it first makes only the newest requested page land
     * in the list.
     */
    private Optional<Disposable> disposableOpt = Optional.empty();

    public static HomeCircleFragment newInstance() {
        return new HomeCircleFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_circle;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Paired with unregister in onDetach, so the @Subscribe handlers below run only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);

        super.onDetach();
    }

    @Override
    public void initView(FragmentHomeCircleBinding binding) {

        // The analytics event is logged before the login filter, so it counts taps even from
        // logged-out users; the issue page opens only when checkLoginStatus passes.
        RxView.clicks(getBinding().icAddDynamic)
                .doOnNext(__ -> {
                    MobclickAgent.onEvent(getContext(), "main_circle_issue_click");
                })
                .filter(__ -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(__ -> {
                    optActivity().ifPresent(AManager::openIssuePage);
                });

        // With no item animator, the notifyItemChanged calls for counts and follow state rebind
        // rows in place without change animations.
        getBinding().rvDynamicView.setItemAnimator(null);

        getBinding().rvDynamicView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        // Item count is dynamicList.size() + 1 when the list is non-empty, and the view type is
        // the post's content type, or -1 for the trailing footer.
        getBinding().rvDynamicView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // 3: video, 2: image, -1: footer, anything else: text
                switch (viewType) {
                    case 3:

                        return new HomeVideoDynamicHolder(parent);

                    case 2:

                        return new HomeImageDynamicHolder(parent);

                    case -1:

                        // The footer text is read from isLoadAll at bind time, so the footer must
                        // be rebound after isLoadAll turns true; requestDynamicList does this with
                        // notifyDataSetChanged.
                        return new ItemViewHolder(parent, R.layout.item_load_more_view)
                                .onBound((itemViewHolder, pos) -> {
                                    TextView tvHintView = itemViewHolder.itemView.findViewById(R.id.tv_hint_view);
                                    tvHintView.setText(isLoadAll ? R.string.load_tip_all_end : R.string.load_tip_loading);
                                });
                }

                return new HomeTextDynamicHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Post rows get their data and all their listeners here. Each lambda captures this
                // bind's dynamicBean and position.
                if (holder instanceof DataHolder) {
                    DynamicBean dynamicBean = dynamicList.get(position);
                    ((DataHolder) holder).setData(dynamicBean);

                    //更多：
                    ViewOptional.find(holder.itemView, R.id.ic_btn_more_dynamic)
                            .ifPresent(ic -> {
                                ic.setOnClickListener(__ -> {
                                    onMoreClicked(dynamicBean);
                                });
                            });


                    //关注：
                    ViewOptional.find(holder.itemView, R.id.ac_tv_follow)
                            .ifPresent(view -> {
                                // Throttled to one click per second and gated on login. Code 1 is
                                // sent here, while the more dialog sends 2; the analytics id
                                // depends on whether the content type is 2.
                                RxView.clicks(view)
                                        .throttleFirst(1, TimeUnit.SECONDS)
                                        .filter(__ -> UserPresenter.getInstance().checkLoginStatus())
                                        .subscribe(__ -> {
                                            String follow_eventId = dynamicBean.getContentType() == 2 ? "main_circle_follow_back_click" : "main_circle_follow_click";
                                            MobclickAgent.onEvent(holder.itemView.getContext(), follow_eventId);
                                            setUserFollow(dynamicBean, 1);
                                        });
                            });

                    //点赞:
                    ViewOptional.find(holder.itemView, R.id.ic_btn_like)
                            .ifPresent(ic -> {
                                RxView.clicks(ic)
                                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                        .filter(__ -> UserPresenter.getInstance().checkLoginStatus())
                                        .subscribe(__ -> {
                                            String eventId = dynamicBean.isLike() ? "main_circle_cancel_like_click" : "main_circle_like_click";
                                            MobclickAgent.onEvent(holder.itemView.getContext(),eventId);

                                            // The first argument is 1 for like (the unlike button
                                            // sends 2). The last is 2 when the post is already
                                            // liked and 1 otherwise, so each tap toggles. The bean
                                            // is not changed here; only a failure shows a toast.
                                            ModelManager.getNetDynamicModel().setLikeOrUnlike(1, dynamicBean.getPostId(), dynamicBean.isLike() ? 2 : 1)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(response -> {
                                                        if (!BaseResponse.isSuccess(response)) {
                                                            BaseResponse.toastMessage(ic.getContext(), response, R.string.a_error);
                                                        }
                                                    }, BaseResponse::toastNetError);
                                        });
                            });

                    //分享:
                    ViewOptional.find(holder.itemView, R.id.ic_btn_share)
                            .ifPresent(ic -> {
                                RxView.clicks(ic)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe(__ -> {
                                            // The activity is cast to BaseActivity for its
                                            // permission helper. Sharing goes ahead only when both
                                            // storage permissions are granted; a denial does
                                            // nothing.
                                            optActivity().map(a -> ((BaseActivity) a).permissions())
                                                    .ifPresent(perm -> perm
                                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                            .subscribe(granted -> {
                                                                if (granted) {
                                                                    onShareClicked(dynamicBean);
                                                                }
                                                            }, Throwable::printStackTrace));
                                        });
                            });

                    //评论:
                    ViewOptional.find(holder.itemView, R.id.ic_btn_comment)
                            .ifPresent(ic -> {
                                RxView.clicks(ic)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .filter(__ -> UserPresenter.getInstance().checkLoginStatus())
                                        .subscribe(__ -> {
                                            onCommentClicked(dynamicBean, position);
                                        });
                            });

                    //点踩：
                    ViewOptional.find(holder.itemView, R.id.ic_btn_unlike)
                            .ifPresent(ic -> {
                                RxView.clicks(ic)
                                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                        .filter(__ -> UserPresenter.getInstance().checkLoginStatus())
                                        .subscribe(__ -> {
                                            String eventId = dynamicBean.isUnLike() ? "main_circle_cancel_unlike_click" : "main_circle_unlike_click";
                                            MobclickAgent.onEvent(holder.itemView.getContext(), eventId);
                                            // Same toggle as the like button, with type 2 and the
                                            // unlike state picking 2 or 1.
                                            ModelManager.getNetDynamicModel().setLikeOrUnlike(2, dynamicBean.getPostId(), dynamicBean.isUnLike() ? 2 : 1)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(response -> {
                                                        if (!BaseResponse.isSuccess(response)) {
                                                            BaseResponse.toastMessage(ic.getContext(), response, R.string.a_error);
                                                        }
                                                    }, BaseResponse::toastNetError);
                                        });
                            });

                    //话题：
                    ViewOptional.find(holder.itemView, R.id.tv_topic)
                            .ifPresent(ic -> {
                                ic.setOnClickListener(__ -> {
                                    optActivity().ifPresent(activity -> {
                                        AManager.openTopicDetailPage(activity, dynamicBean.getTag());
                                    });
                                });
                            });

                    //评论提示：
                    ViewOptional.find(holder.itemView, R.id.tv_latest_comment)
                            .ifPresent(tv -> {
                                tv.setOnClickListener(__ -> {
                                    optActivity().ifPresent(activity -> {
                                        // Opens the detail page with a copy of the list, the
                                        // current page, this row's position and image index 0. It
                                        // differs from the whole-row click only in passing true.
                                        AManager.openCircleDynamicDetailPage(activity, new ArrayList<>(dynamicList),
                                                currentPage, position, 0, true, "");
                                    });
                                });
                            });

                    //打开详情：
                    holder.itemView.setOnClickListener(__ -> {
                        optActivity().ifPresent(activity -> {
                            AManager.openCircleDynamicDetailPage(activity, new ArrayList<>(dynamicList),
                                    currentPage, position, 0, false, "");
                        });
                    });

                    // For image posts, the tapped image's index replaces the 0 used by the other
                    // detail openers.
                    if (holder instanceof HomeImageDynamicHolder) {
                        ((HomeImageDynamicHolder) holder).setImageClickListener(index -> {
                            optActivity().ifPresent(activity -> {
                                AManager.openCircleDynamicDetailPage(activity, new ArrayList<>(dynamicList),
                                        currentPage, position, index, false, "");
                            });
                        });
                    }

                } else if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).bind(position);

                    // Makes the footer span every column when the row's layout params belong to a
                    // staggered grid.
                    if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                        StaggeredGridLayoutManager.LayoutParams ll
                                = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                        ll.setFullSpan(true);
                    }
                }
            }

            @Override
            public int getItemCount() {
                // An empty feed shows no footer either. With 10 posts the count is 11 and the
                // footer is at position 10.
                return dynamicList.isEmpty() ? 0 : dynamicList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                if (position >= dynamicList.size()) {
                    return -1;
                } else {
                    return dynamicList.get(position).getContentType();
                }
            }
        });


        // Reaching the bottom asks for the next page unless everything is loaded. Repeated
        // triggers cancel the earlier request through disposableOpt.
        getBinding().rvDynamicView.addOnScrollListener(new OnScrollBottomAdapterListener(() -> {
            if (!isLoadAll) {
                MobclickAgent.onEvent(getActivity(),"main_circle_load_more");
                requestDynamicList(currentPage + 1);
            }
        }));

        // Pull-to-refresh always reloads page 1. The layout's own load-more is ended at once,
        // because paging comes from the scroll listener above.
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                MobclickAgent.onEvent(getContext(),"main_circle_pull_refresh");
                requestDynamicList(1);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getBinding().refreshLayout.finishLoadMore(0);
            }
        });

        // The retry button on the error view reloads from page 1.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(__ -> {
            requestDynamicList(1);
        });

        getBinding().notLoginContent.tvLoginBtn.setOnClickListener(__ -> {
            optActivity().ifPresent(AManager::openLoginPage);
        });

        // Starts in LOADING; onResume then either loads or switches to NOT_LOGIN.
        getBinding().setStatus(Status.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A list that already has posts is not reloaded on resume; only an empty list triggers a
        // page-1 load.
        if (UserPresenter.getInstance().isLogin()) {
            if (dynamicList.isEmpty()) {
                getBinding().setStatus(Status.LOADING);
                requestDynamicList(1);
            }
        } else {
            getBinding().setStatus(Status.NOT_LOGIN);
        }
    }

    /**
     * Fetches one page and merges it into dynamicList. Pages after 1 replace the official and
     * follows calls with ready-made responses (code 1, empty list, null page), so zip still emits
     * once. Any error resubscribes up to twice, which re-sends all zipped calls. doFinally ends
     * the refresh animation on success, error or dispose.
     */
    private void requestDynamicList(final int page) {

        disposableOpt
                .filter(it -> !it.isDisposed())
                .ifPresent(Disposable::dispose);

        disposableOpt = Optional.of(Observable.zip(
                ModelManager.getNetDynamicModel().getIndexDynamic(1, "", page, PAGE_SIZE).toObservable(),

                page != 1 ? Observable.just(new BaseResponse<List<DynamicBean>>(1, Collections.emptyList()))
                        : ModelManager.getNetDynamicModel().getOfficialDynamics("", 1).toObservable()
                        .doOnNext(response -> {
                            // This runs before the zip combiner receives the value, so topIdSet
                            // already holds this load's official ids when the filter below uses
                            // it.
                            topIdSet.clear();

                            CollectionUtil.forEach(response.optResponse().orElse(Collections.emptyList()),
                                    it -> topIdSet.add(it.getPostId()));
                        }),

                page != 1 ? Observable.just(new BaseResponse<Page<DynamicBean>>(1, null))
                        : ModelManager.getNetUserModel().getUserFollows(1, PAGE_SIZE).toObservable(),

                (listResponse, officialListResponse, followResponse) -> {

                    isLoadAll = listResponse.optResponse()
                            .map(Page::isLast)
                            .orElse(true);

                    final List<DynamicBean> combinedList = new ArrayList<>();

                    // Official posts come first, then index posts whose ids are not in topIdSet.
                    // For example, official [A] and index [A, B, C] give [A, B, C], with A shown
                    // once.
                    combinedList.addAll(officialListResponse.optResponse().orElse(Collections.emptyList()));

                    combinedList.addAll(listResponse.optResponse()
                            .map(Page::getList)
                            .map(list -> CollectionUtil.filter(list, bean -> !topIdSet.contains(bean.getPostId())))
                            .orElse(Collections.emptyList()));

                    return new Tuple<>(combinedList, followResponse.optResponse()
                            .map(Page::getList)
                            .orElse(Collections.emptyList()));
                })
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().refreshLayout.finishRefresh())
                .subscribe(result1 -> {

                    // Over-scroll drag is turned on only once the last page has arrived.
                    getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);

                    final List<DynamicBean> list = result1._1;

                    // currentPage moves to page even when the page brings no posts.
                    currentPage = page;

                    // An empty result clears the list and shows the empty state only on page 1.
                    // isFollow is true when the follows list is empty, and it picks the icon and
                    // tip. On later pages nothing is added, and the refresh only rebinds the
                    // footer.
                    if (CollectionUtil.isEmpty(list)) {
                        if (page == 1) {
                            dynamicList.clear();
                            getBinding().setStatus(Status.EMPTY);

                            boolean isFollow = CollectionUtil.isEmpty(result1._2);

                            getBinding().emptyLayout.ivEmptyIcon.setImageResource(isFollow ? R.mipmap.ic_empty_content : R.mipmap.ic_empty_search);
                            getBinding().emptyLayout.tvEmptyTip.setText(isFollow ? R.string.empty_follow_content : R.string.home_search_not_content);
                        }
                        getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                    } else if (page == 1) {
                        dynamicList.clear();
                        getBinding().setStatus(Status.NORMAL);

                        dynamicList.addAll(list);
                        getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                    } else {
                        // Appends after the current rows. With 10 posts and 10 new ones, items 10
                        // to 19 are inserted and the footer moves to 20. When this was the last
                        // page, a full refresh also rebinds the footer to the end text.
                        int insertPos = dynamicList.size();
                        dynamicList.addAll(list);
                        getBinding().rvDynamicView.getAdapter().notifyItemRangeInserted(insertPos, list.size());

                        if (isLoadAll) {
                            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
                        }
                    }

                    // Each successful load restarts live updates for the posts now in the list.
                    updateObserveList();
                }, e -> {
                    // Only a failed page-1 load shows the network error view; a failed later page
                    // leaves the list as it is.
                    if (page == 1) {
                        getBinding().setStatus(Status.NET_ERROR);
                    }
                }));
    }

    /**
     * This runs on the main thread. Beans are changed in place here, and adapter notifications
     * are posted to the view's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEvent(DynamicEvent event) {
        // 3: like, 4: unlike, 1: new dynamic issued, 2: dynamic deleted
        if (event.getAction() == 3 || event.getAction() == 4) {
            // Every row with a matching post id is updated. For a like, likeNum goes up by 1 when
            // event.isLike() is true and down by 1 otherwise, so 5 becomes 6 or 4.
            CollectionUtil.position(dynamicList, it -> Objects.equals(it.getPostId(), event.getId()))
                    .forEach(position -> {
                        final DynamicBean bean = dynamicList.get(position);

                        Cond.match(event.getAction())
                                .valueOf(3, it -> {
                                    bean.setLike(event.isLike());
                                    bean.setLikeNum(bean.getLikeNum() + (event.isLike() ? 1 : -1));
                                })
                                .valueOf(4, it -> {
                                    bean.setUnLike(event.isUnlike());
                                    bean.setUnlikeNum(bean.getUnlikeNum() + (event.isUnlike() ? 1 : -1));
                                });

                        getBinding().rvDynamicView.post(() ->
                                getBinding().rvDynamicView.getAdapter().notifyItemChanged(position));
                    });
        } else if (event.getAction() == 1) {
            // A newly issued post reloads the feed from page 1.
            requestDynamicList(1);
        } else if (event.getAction() == 2) {
            // A deletion reloads page 1 only when the deleted post is in the list. Each new call
            // disposes the one before it, so matching rows never leave more than one load running.
            CollectionUtil.find(dynamicList, it -> Objects.equals(it.getPostId(), event.getId()))
                    .forEach(bean -> {
                        requestDynamicList(1);
                    });
        }
    }

    /**
     * This runs on the main thread, where the list is changed. Every post by
     * that user gets the new follow code, so the whole list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // blockingForEach over fromIterable runs synchronously on this thread, so every bean is
        // updated before the refresh is posted.
        Observable.fromIterable(dynamicList)
                .filter(it -> Objects.equals(event.getUserId(), it.getUserId()))
                .blockingForEach(it -> it.setFollowType(event.getNewFollowCode()));

        getBinding().rvDynamicView.post(() -> getBinding().rvDynamicView.getAdapter().notifyDataSetChanged());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Logout empties the list and shows the login prompt. user_info_got loads page 1 only if
        // the list is still empty.
        if (Objects.equals(event.getAction(), "logout")) {
            dynamicList.clear();
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();

            getBinding().setStatus(Status.NOT_LOGIN);
        } else if (Objects.equals(event.getAction(), "user_info_got")) {
            if (dynamicList.isEmpty()) {
                getBinding().setStatus(Status.LOADING);
                requestDynamicList(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        // type 1: comment added, type 2: comment deleted
        if (StringUtils.isNotEmpty(event.getDynamicId()) &&
                (event.getType() == 1 || event.getType() == 2)) {

            // Adds 1 to the comment count for type 1 and takes 1 away for type 2, on every row
            // with that post id, and rebinds each one.
            for (int i = 0; i < dynamicList.size(); i++) {
                final DynamicBean dynamicBean = dynamicList.get(i);

                if (Objects.equals(dynamicBean.getPostId(), event.getDynamicId())) {
                    dynamicBean.setCommentNum(dynamicBean.getCommentNum() + (event.getType() == 1 ? 1 : -1));

                    getBinding().rvDynamicView.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    private void onCommentClicked(DynamicBean dynamicBean, int position) {
        optActivity().ifPresent(activity -> {
            // The final argument is 2 when the post already has comments and 1 otherwise.
            AManager.openCircleDynamicDetailPage(activity, new ArrayList<>(dynamicList),
                    currentPage, position, 0, false, "",
                    dynamicBean.getCommentNum() > 0 ? 2 : 1);
        });
    }

    /**
     * Opens the share dialog; each picked platform builds and sends its own share.
     */
    private void onShareClicked(DynamicBean dynamicBean) {
        optActivity().ifPresent(activity -> {
            final ShareBottomDialog shareBottomDialog = new ShareBottomDialog(activity);
            final String shareUrl = AppConfig.Net.DYNAMIC_SHARE_URL;

            shareBottomDialog.setSharePlatformListener(share_media -> {

                final Map<String, String> mapData = new HashMap<>();
                mapData.put("page", "circle");
                MobclickAgent.onEvent(activity,"all_post_dynamic_share",mapData);
                MobclickAgent.onEvent(activity,"main_circle_share");

                // The share count update is sent as soon as a platform is picked, before the share
                // itself runs.
                ModelManager.getNetDynamicModel().updateShareNum(dynamicBean.getPostId())
                        .subscribe(new BaseSingleObserver<>());

                // DYNAMIC_SHARE_URL is a format string, and the post id is filled into it to make
                // the link.
                final UMWeb web = new UMWeb(String.format(shareUrl, dynamicBean.getPostId()));  //跳转链接
                web.setDescription("分享我的Chinese高考");//描述

                // The title and text both fall back to "DDup" when the post has no text.
                web.setTitle(TextUtils.isEmpty(dynamicBean.getContentText()) ? "DDup" : dynamicBean.getContentText());

                // Content type 1 uses the bundled logo as the thumbnail; other types take
                // DynamicBean.getThumb.
                if (dynamicBean.getContentType() == 1) {
                    web.setThumb(new UMImage(getContext(), BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo)));  //缩略图
                } else {
                    web.setThumb(new UMImage(getContext(), DynamicBean.getThumb(dynamicBean)));  //缩略图
                }

                ShareAction shareAction = new ShareAction(activity)
                        .setPlatform(share_media)
                        .withText(!TextUtils.isEmpty(dynamicBean.getContentText()) ? dynamicBean.getContentText() : "DDup")
                        .withMedia(web);

                final UMShareListenerBuilder builder = new UMShareListenerBuilder();
                builder.onError((share_media1, throwable) -> {
                    throwable.printStackTrace();
                    // For the WEIXIN, WEIXIN_CIRCLE, QQ and QZONE platforms, a null from
                    // AppUtils.getAppInfo for the matching package means that app is not
                    // installed, and a specific toast is shown. Every other failure shows the
                    // generic toast.
                    if ((share_media1 == SHARE_MEDIA.WEIXIN || share_media1 == SHARE_MEDIA.WEIXIN_CIRCLE)
                            && AppUtils.getAppInfo("com.tencent.mm") == null) {
                        ToastUtils.showToast(activity, R.string.share_failed_weixin_not_installed);
                    } else if ((share_media1 == SHARE_MEDIA.QQ || share_media1 == SHARE_MEDIA.QZONE)
                            && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                        ToastUtils.showToast(activity, R.string.share_failed_qq_not_installed);
                    } else {
                        ToastUtils.showToast(activity, R.string.share_failed_unknown);
                    }
                });
                builder.onResult(share_media1 -> ToastUtils.showToast(activity, R.string.share_success));

                shareAction
                        .setCallback(builder.build(activity))
                        .share();
            });
            shareBottomDialog.show();
        });


    }

    private void onMoreClicked(DynamicBean dynamicBean) {
        // The dialog's first flag is true when followType is 1 or 3.
        final DynamicMoreDialog moreDialog = DynamicMoreDialog.create(getContext(), dynamicBean.getFollowType() == 1 || dynamicBean.getFollowType() == 3, false);

        // The analytics event is logged before the login check. The follow request is sent only if
        // checkLoginStatus passes.
        moreDialog.whenCancelFollowListener(() -> {
            MobclickAgent.onEvent(getContext(),"main_circle_cancel_follow_click");
            if (UserPresenter.getInstance().checkLoginStatus()) {
                setUserFollow(dynamicBean, 2);
            }
        }).whenComplainClicked(() -> {
            MobclickAgent.onEvent(getContext(),"main_circle_complain_click");
            if (UserPresenter.getInstance().checkLoginStatus()) {
                optActivity().ifPresent(activity -> {
                    AManager.openDynamicReportPage(activity, dynamicBean);
                });
            }
        });

        moreDialog.show();
    }

    /**
     * On success, the bean takes the server's follow code, or 0 when there is none. Only rows with
     * this post id are rebound; other posts by the same author change only through onFollowEvent.
     * The toast follows the requested code, not the returned one.
     */
    private void setUserFollow(DynamicBean dynamicBean, int followCode) {
        ModelManager.getNetUserModel().toggleFollow(dynamicBean.getUserId(), followCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (BaseResponse.isSuccess(result)) {
                        dynamicBean.setFollowType(result.optResponse().map(FollowResult::getFollowCode).orElse(0));

                        CollectionUtil.position(dynamicList, it -> Objects.equals(it.getPostId(), dynamicBean.getPostId()))
                                .forEach(position -> getBinding().rvDynamicView.getAdapter().notifyItemChanged(position));

                        ToastUtils.showToast(getContext(), followCode == 1 ? R.string.followed : R.string.unfollow);
                    } else {
                        BaseResponse.toastMessage(getContext(), result, R.string.a_error);
                    }
                }, BaseResponse::toastNetError);
    }

    /**
     * Observes server-side changes for the posts now listed, after ending any earlier observation.
     */
    private void updateObserveList() {
        observeDisposableOpt
                .filter(it -> !it.isDisposed())
                .ifPresent(Disposable::dispose);

        // The observation works on this snapshot, so later changes to dynamicList do not move its
        // positions; the next successful load replaces the snapshot.
        List<DynamicBean> copyList = CollectionUtil.copy(dynamicList);

        observeDisposableOpt = Optional.of(ModelManager.getNetDynamicModel()
                .observeDynamics(UserPresenter.getInstance().getUserId(),
                        CollectionUtil.map(copyList, DynamicBean::getPostId))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    // Results arrive on an io thread. The position lookup runs there, while the
                    // merge into the snapshot's bean and the notify run on the UI thread.
                    CollectionUtil.position(copyList, it -> Objects.equals(it.getPostId(), result.getPostId()))
                            .forEach(position ->
                                    optActivity().ifPresent(activity -> activity.runOnUiThread(() -> {
                                        DynamicBean.merge(result, copyList.get(position));

                                        getBinding().rvDynamicView.getAdapter().notifyItemChanged(position);
                                    })));
                }, Throwable::printStackTrace));
    }
}
