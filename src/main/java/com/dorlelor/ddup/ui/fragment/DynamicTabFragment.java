/*
 * Shows one tab's feed of posts in a two-column staggered grid, loading pages of PAGE_SIZE from
 * the network and putting pinned posts in front on page 1. requestDynamicList is the only loading
 * path. onResume (when the list is empty), pull-to-refresh, the error-layout button, user events
 * and the bottom-scroll listener all call it, and its result replaces or extends dynamicList,
 * which the adapter reads directly plus one trailing footer row. EventBus handlers, registered
 * from onAttach to onDetach, patch like, unlike, follow and comment counts in place.
 * updateObserveList resubscribes to changes for the loaded posts after each successful load. Row
 * buttons lead to follow, like, unlike, share, comment and detail actions; follow, like, unlike
 * and comment accept one click per second and require login.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.FollowResult;
import com.dorlelor.ddup.data.bean.TabInfo;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentDynamicTabBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.DynamicMoreDialog;
import com.dorlelor.ddup.ui.holder.HomeGImageDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeGTextDynamicHolder;
import com.dorlelor.ddup.ui.holder.HomeGVideoDynamicHolder;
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

/**
 * The fields dynamicList, currentPage, isLoadAll and isLoadingMore are shared by the adapter, the
 * scroll listener, the request chain and the event handlers, all of which touch them on the main
 * thread except the observation stream, which hops back to the UI thread before changing anything.
 */
public class DynamicTabFragment extends
    BaseFragment<FragmentDynamicTabBinding> {
  /**
   * 页面容量
   */
  private static final int PAGE_SIZE = 10;
  /**
   * {@link TabInfo} 对象参数
   */
  private static final String TAB_INFO_ARG = "tab_info_arg";
  /**
   * 请求回来的动态列表，可变列表
   */
  private final ArrayList<DynamicBean> dynamicList = new ArrayList<>();
  /**
   * 当前显示的列表页码
   */
  private int currentPage;
  /**
   * 是否已加载完所有信息（是否到底部了）
   */
  private boolean isLoadAll;
  /**
   * 是否正在加载下一页
   */
  private boolean isLoadingMore;
  /**
   * 该页面对应的 {@link TabInfo}
   */
  private TabInfo tabInfo;
  /**
   * 动态数据监听订阅对象
   */
  private Optional<Disposable> observeDisposableOpt = Optional.empty();
  /**
   * 置顶动态的Id集合
   */
  private final Set<String> topIdSet = new HashSet<>();

  /**
   * The TabInfo goes into the arguments as a Serializable under TAB_INFO_ARG. initView reads it
   * back and calls get() on the result, so the fragment needs to be created through this factory.
   */
  public static DynamicTabFragment newInstance(TabInfo tabInfo) {
    DynamicTabFragment instance = new DynamicTabFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(TAB_INFO_ARG, tabInfo);
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dynamic_tab;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    //注册Eventbus
    EventBus.getDefault().register(this);
  }

  /**
   * Unregistering before super.onDetach stops event delivery before the fragment is fully
   * detached.
   */
  @Override
  public void onDetach() {
    //反注册Eventbus
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  /**
   * Builds the grid, its adapter and listeners, and ends in the LOADING status; the first request
   * is issued from onResume, not here.
   */
  @Override
  public void initView(FragmentDynamicTabBinding binding) {
    //获取传递过来的对象信息
    tabInfo = optArguments()
        .map(bundle -> (TabInfo) bundle.getSerializable(TAB_INFO_ARG))
        .get();
    //关闭条目动画
    getBinding().rvDynamicView.setItemAnimator(null);
    //瀑布流布局管理器
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    // With gap handling off, the columns are not rebalanced automatically; the idle-scroll
    // callback below calls invalidateSpanAssignments to reflow them.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    getBinding().rvDynamicView.setLayoutManager(layoutManager);
    // View types 1, 2 and 3 come straight from DynamicBean.getContentType; -1 marks the single
    // footer row after the last post.
    getBinding().rvDynamicView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
          int viewType) {
        // Any content type other than 1, 2, 3 or -1 falls back to the text holder, so an unknown
        // type still renders.
        switch (viewType) {
          case 1: {
            return new HomeGTextDynamicHolder(parent);
          }
          case 2: {
            return new HomeGImageDynamicHolder(parent);
          }
          case 3: {
            return new HomeGVideoDynamicHolder(parent);
          }
          //列表结尾标记
          case -1: {
            // The footer text is chosen on every bind from isLoadAll: the end tip once the last
            // page is in, otherwise the loading-more tip. Rebinding the footer with
            // notifyDataSetChanged is what switches it.
            return new ItemViewHolder(parent, R.layout.gridview_comp_item).onBound((holder, o) ->
                ((TextView) holder.itemView
                    .findViewById(R.id.tv_message))
                    .setText(getString(isLoadAll ? R.string.grid_loading_end_tips :
                        R.string.grid_loading_more_tips)));
          }
          default: {
            return new HomeGTextDynamicHolder(parent);
          }
        }
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
          int position) {
        // Post rows are DataHolders, and their position indexes dynamicList directly because the
        // footer is always last; the bean captured here is what every click handler of this row
        // acts on.
        if (holder instanceof DataHolder) {
          final DynamicBean bean = dynamicList.get(position);
          //绑定数据
          ((DataHolder) holder).setData(bean);
          //更多按钮的点击
          ViewOptional.find(holder.itemView, R.id.iv_more_btn).ifPresent(v -> v.setOnClickListener(
              view -> onMoreClicked(bean)));
          //关注按钮的点击
          ViewOptional.find(holder.itemView, R.id.tv_follow_btn).ifPresent(v -> {
            // throttleFirst passes the first click and drops others for one second. The filter
            // drops clicks when checkLoginStatus is false, and the analytics event name depends on
            // whether the content type is 2. Follow code 1 is the one that shows follow_success in
            // setUserFollow.
            RxView.clicks(v)
                // 1秒之内只允许点击一次
                .throttleFirst(1, TimeUnit.SECONDS)
                //检测登录状态
                .filter(o -> UserPresenter.getInstance().checkLoginStatus())
                //订阅，开始执行
                .subscribe(o -> {
                  //统计关注或回关事件
                  MobclickAgent.onEvent(holder.itemView.getContext(),
                      bean.getContentType() == 2 ?
                          "main_dynamic_follow_back_click" : "main_dynamic_follow_click");
                  //设置关注
                  setUserFollow(bean, 1);
                });
          });
          //给赞按钮，绑定点击事件
          ViewOptional.find(holder.itemView, R.id.tv_like_btn).ifPresent(v -> {
            // The third argument toggles: 2 when the bean is already liked, 1 otherwise; the first
            // argument 1 selects like, while unlike below uses 2. Only failures are handled in
            // this chain, and the bean is left unchanged, so the row is redrawn only when
            // onDynamicEvent or the updateObserveList stream updates it.
            RxView.clicks(v)
                //1s防抖
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                //检测登录状态
                .filter(o -> UserPresenter.getInstance().checkLoginStatus())
                //可以拿到数据了，点赞按钮的点击
                .subscribe(unit -> {
                  //统计点赞和取消点赞事件
                  MobclickAgent.onEvent(holder.itemView.getContext(),
                      bean.isLike() ? "main_dynamic_cancel_like_click"
                          : "main_dynamic_like_click");
                  //对网络进行数据请求
                  ModelManager.getNetDynamicModel().setLikeOrUnlike(1,
                          bean.getPostId(), bean.isLike() ? 2 : 1)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(response -> {
                        //判断是否成功了
                        if (!BaseResponse.isSuccess(response)) {
                          //如果不成功，进行提示
                          BaseResponse.toastMessage(v.getContext(), response,
                              R.string.net_error_unknown);
                        }
                      }, BaseResponse::toastNetError);
                });
          });
          //分享按钮的点击
          ViewOptional.find(holder.itemView, R.id.tv_share_btn).ifPresent(v ->
              RxView.clicks(v)
                  //1s一次防抖处理
                  .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                  //请求存储权限，获得后进行分享
                  .subscribe(unit -> optActivity()
                      .map(activity -> ((BaseActivity) activity).permissions())
                      .ifPresent(permissions -> permissions
                          .request("android.permission.READ_EXTERNAL_STORAGE",
                              "android.permission.WRITE_EXTERNAL_STORAGE")
                          .subscribe(granted -> {
                            // The activity is cast to BaseActivity to get its permission
                            // requester. The share dialog opens only after both storage
                            // permissions are granted; a denial does nothing, and a request error
                            // is only printed.
                            if (granted) {
                              onShareClicked(bean);
                            }
                          }, Throwable::printStackTrace))));
          //踩按钮的点击
          ViewOptional.find(holder.itemView, R.id.tv_unlike_btn).ifPresent(v ->
              RxView.clicks(v)
                  //1秒一次进行限制
                  .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                  //首先进行登录状态检测
                  .filter(o -> UserPresenter.getInstance().checkLoginStatus())
                  //订阅
                  .subscribe((v1) -> {
                    //统计踩
                    MobclickAgent.onEvent(holder.itemView.getContext(),
                        bean.isUnLike() ? "main_dynamic_cancel_unlike_click"
                            : "main_dynamic_unlike_click");
                    //进行网络请求
                    ModelManager.getNetDynamicModel().setLikeOrUnlike(2,
                            bean.getPostId(), bean.isUnLike() ? 2 : 1)
                        //切回主线程
                        .observeOn(AndroidSchedulers.mainThread())
                        //订阅处理，成功和失败
                        .subscribe(response -> {
                          // Same toggle as the like button but with type 2: an already-unliked
                          // post sends 2, otherwise 1. As above, the local bean is not changed
                          // here.
                          if (!BaseResponse.isSuccess(response)) {
                            //如果失败了，进行提示
                            BaseResponse.toastMessage(v.getContext(), response,
                                R.string.net_error_unknown);
                          }
                        }, BaseResponse::toastNetError);
                  }));
          //评论按钮的点击
          ViewOptional.find(holder.itemView, R.id.tv_comment_btn).ifPresent(v ->
              RxView.clicks(v)
                  //限流
                  .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                  //登录状态检测
                  .filter(o -> UserPresenter.getInstance().checkLoginStatus())
                  //订阅，打开评论
                  .subscribe(o -> onCommentClicked(bean, position)));
          //最热和最新切换按钮
          ViewOptional.find(holder.itemView, R.id.tv_hot_or_latest).ifPresent(v ->
              v.setOnClickListener(view -> optActivity()
                  //记录用户进入帖子详情
                  .map(this::recordOpenDetail)
                  //打开动态详情页
                  .ifPresent(activity -> AManager.openMainDynamicDetailPage(activity,
                      dynamicList,
                      currentPage, position, 0, true, tabInfo.getId()))));
          //直接打开页面
          holder.itemView.setOnClickListener(view -> optActivity()
              .map(this::recordOpenDetail)
              .ifPresent(activity -> AManager.openMainDynamicDetailPage(activity,
                  dynamicList,
                  currentPage, position, 0,
                  false, tabInfo.getId())));
        } else if (holder instanceof ItemViewHolder) {
          //载入绑定位置信息
          ((ItemViewHolder) holder).bind(position);
          //占满全屏
          if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams())
                .setFullSpan(true);
          }
        }
      }

      // Logs the detail-entry event and passes the activity through unchanged, so it can sit
      // inside the Optional map before the page is opened.
      private FragmentActivity recordOpenDetail(FragmentActivity activity) {
        MobclickAgent.onEvent(activity, "main_dynamic_enter_detail");
        return activity;
      }

      @Override
      public int getItemCount() {
        // The footer row is only counted when there are posts. Example: 10 posts give 11 rows with
        // the footer at position 10, and 0 posts give 0 rows, leaving the empty or error status
        // views in charge.
        return dynamicList.isEmpty() ? 0 : (dynamicList.size() + 1);
      }

      @Override
      public int getItemViewType(int position) {
        // Any position at or past the list size is the footer, matching the -1 case in
        // onCreateViewHolder.
        return position >= dynamicList.size() ? -1 : dynamicList.get(position)
            .getContentType();
      }
    });
    //设置监听器
    getBinding().rvDynamicView.addOnScrollListener(
        new OnScrollBottomAdapterListener(() -> {
          // Both flags must be false. isLoadingMore is set before the request and cleared in
          // doFinally for pages above 1, so repeated bottom-scroll callbacks during one request
          // start no second request.
          if (!isLoadAll && !isLoadingMore) {
            isLoadingMore = true;
            //没有加载够的状态，加载
            MobclickAgent.onEvent(getActivity(), "main_dynamic_load_more");
            // currentPage changes only on a successful response, so after a failed load the next
            // bottom scroll asks for the same page again.
            requestDynamicList(currentPage + 1);
          }
        }) {
          //监听滑动状态改变
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Calling super keeps the bottom-detection logic of OnScrollBottomAdapterListener
            // working.
            super.onScrollStateChanged(recyclerView, newState);
            //当状态为停靠时，通知交错网格布局重新排布
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              // Reflowing only when scrolling stops avoids re-laying out the columns on every
              // scroll frame.
              layoutManager.invalidateSpanAssignments();
            }
          }

          @Override
          public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Moves the top background up with the content, capped at MAX_DY (120dp), so it stops
            // moving once scrolled far enough.
            super.onScrolled(rv, dx, dy);
            //获取滚动距离
            getBinding().viewTopBg.setTranslationY(-Math.min(MAX_DY, getScrollYDistance()));
          }

          //最大dy的偏移量
          final int MAX_DY = SizeUtils.dp2px(120);
          //需要重复使用的对象，减少内存
          private int[] posArray;

          /**
           * 获取滚动的y轴距离
           */
          public int getScrollYDistance() {
            //找到第一个可见的位置view
            posArray = layoutManager.findFirstVisibleItemPositions(posArray);
            //数组的长度
            int arrayLength = ArrayUtils.getLength(posArray);
            // findFirstVisibleItemPositions fills posArray with one entry per span, creating it
            // when null, and only the first span's entry is used. The offset is estimated by
            // treating every row above as tall as the first visible one. Example: item 3 of height
            // 300 with top at -50 gives 3*300+50 = 950, which onScrolled then caps at MAX_DY.
            if (arrayLength > 0) {
              //第一个可见view的位置
              int firstVisibleItem = posArray[0];
              //映射，进行view绑定，返回值
              return Result.of(layoutManager.findViewByPosition(firstVisibleItem))
                  .map(view -> (firstVisibleItem * view.getHeight()) - view.getTop())
                  .getOrElse(0);
            }
            // With no visible positions, for example an empty grid, the distance is 0 and the
            // background rests at its original place.
            return 0;
          }
        });
    //刷新监听
    getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from page 1, which replaces the list on success.
        super.onRefresh(refreshLayout);
        //统计下拉刷新
        MobclickAgent.onEvent(getContext(), "main_dynamic_pull_refresh");
        //请求动态列表
        requestDynamicList(1);
      }

      // Paging is driven by the scroll listener, so the layout's own load-more is finished at once
      // with no delay.
      @Override
      public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        //不支持上拉加载
        getBinding().refreshLayout.finishLoadMore(0);
      }
    });
    // The error page's refresh button restarts from page 1, the same as the first load.
    getBinding().errorLayout.tvRefreshBtn.setOnClickListener(
        v -> requestDynamicList(1));
    //初始化，开始为加载中
    getBinding().setStatus(Status.LOADING);
  }

  /**
   * onResume fetches only while the list is empty, so coming back to a loaded tab keeps its pages
   * and scroll position.
   */
  @Override
  public void onResume() {
    super.onResume();
    //加载数据
    if (dynamicList.isEmpty()) {
      // The first load also happens here, because initView only sets the LOADING status.
      requestDynamicList(1);
    }
  }

  /**
   * 请求动态列表
   *
   * @param page 请求页码
   */
  private void requestDynamicList(int page) {
    //两个请求，进行综合
    Observable.zip(
        //请求指定分类的动态列表
        ModelManager.getNetDynamicModel().getIndexDynamic(2, tabInfo.getId(),
            page, PAGE_SIZE).toObservable(),
        //当第一页面，请求置顶列表，其余的情况就返回一个空列表封装的BaseResponse
        (page == 1 ? ModelManager.getNetDynamicModel().getOfficialDynamics(tabInfo.getId(),
            2).toObservable()
            .doOnNext(baseResponse -> {
              //清除之前的记录id信息
              topIdSet.clear();
              //请求成功后，将对应置顶列表的帖子Id放入记录中
              CollectionUtil.forEach(baseResponse.optResponse().orElse(Collections.emptyList()),
                  dynamicBean -> topIdSet.add(dynamicBean.getPostId()));
            }) : Observable.just(new BaseResponse<List<DynamicBean>>(1, Collections.emptyList()))),
        //合并两个请求的结果
        (rsp0, rsp1) -> {
          // A response without page data counts as the last page, which stops further
          // bottom-scroll loads.
          isLoadAll = rsp0.optResponse().map(Page::isLast).orElse(true);//是否已经加载全部信息
          List<DynamicBean> combineList = new ArrayList<>();
          //rsp1中为置顶的信息，rsp0中为普通的信息，普通信息中去除置顶的动态
          combineList.addAll(rsp1.optResponse().orElse(Collections.emptyList()));
          // Pinned posts come first, then this page's posts minus any whose id is in topIdSet.
          // doOnNext fills topIdSet before the pinned response reaches zip, so the filter for page
          // 1 already sees the new ids, and later pages reuse the ids from the last page-1 fetch.
          // Example: pinned A, B and a page of A, C, D give A, B, C, D.
          combineList.addAll(
              rsp0.optResponse()
                  .map(Page::getList)
                  .map(list -> CollectionUtil.filter(list,
                      dynamicBean -> !topIdSet.contains(dynamicBean.getPostId())))
                  .orElse(Collections.emptyList())
          );
          // The combined list is bound to the DETACH event. retry(2) then resubscribes the whole
          // zip up to two more times on error, sending both requests again, before the error
          // callback sees the failure.
          return combineList;
        })
        //绑定生命周期
        .compose(bindUntilEvent(FragmentEvent.DETACH))
        //请求失败时，最多重试两次
        .retry(2)
        //观察者订阅与消费动作切换到主线程
        .observeOn(AndroidSchedulers.mainThread())
        //结束刷新
        .doFinally(() -> {
          // Only load-more requests set isLoadingMore, so only they clear it. This runs on success
          // and on error, letting a failed load-more be retried by scrolling.
          if (page != 1) {
            isLoadingMore = false;
          }
          // finishRefresh is called for every page, stopping the pull-to-refresh indicator if it
          // was showing.
          getBinding().refreshLayout.finishRefresh();
        })
        //订阅
        .subscribe(combineList -> {
          //设置可以拖拽状态
          getBinding().refreshLayout.setEnableOverScrollDrag(isLoadAll);
          //设置当前页面
          currentPage = page;
          //判断，如果列表是空的
          if (CollectionUtil.isEmpty(combineList)) {
            //如果是第一页，设置为空
            if (page == 1) {
              // An empty first page switches to the EMPTY status, and an empty later page only
              // rebinds so the footer can show the end tip. currentPage has already moved to this
              // page in both cases.
              getBinding().setStatus(Status.EMPTY);
            }
            // The full rebind also refreshes the footer, whose text depends on the isLoadAll value
            // just set.
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
          }
          //第一页的时候，清空本地然后更新全部
          else if (page == 1) {
            // Page 1 replaces the whole list, so a refresh drops every previously loaded page.
            dynamicList.clear();
            getBinding().setStatus(Status.NORMAL);
            dynamicList.addAll(combineList);
            getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
          }
          //别的页码就直接更新
          else {
            // previousSize is where the new rows start. Example: 10 rows plus 8 new give an
            // inserted range of 10 to 17, pushing the footer to position 18.
            int previousSize = dynamicList.size();
            dynamicList.addAll(combineList);
            //范围插入
            getBinding().rvDynamicView.getAdapter()
                .notifyItemRangeInserted(previousSize, combineList.size());
            //如果全部加载完了，刷新结尾标记View
            if (isLoadAll) {
              // On the last page a full rebind is needed because the range insert leaves the
              // footer bound with the loading-more text.
              getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
            }
          }
          //更新观察列表
          updateObserveList();
        }, e -> {
          // A failure on a later page keeps the current list and status; only a failed first page
          // shows NET_ERROR.
          if (page == 1) {
            //第一页的时候就出错了，显示NET_ERROR错误页面，不然还是当前页面
            getBinding().setStatus(Status.NET_ERROR);
          }
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDynamicEvent(DynamicEvent event) {
    // Action 3 updates the like state and action 4 the unlike state. This handler runs on the
    // main thread, where the list is changed; the row refresh is posted to the view.
    if (event.getAction() == 3
        || event.getAction() == 4) {
      //对集合中的数据进行匹配
      CollectionUtil
          .position(dynamicList, bean -> Objects.equals(bean.getPostId(), event.getId()))
          .forEach(index -> {
            //获取到动态数据
            DynamicBean bean = dynamicList.get(index);
            //更新赞和踩
            Cond.match(event.getAction())
                .valueOf(3, value -> {
                  // The count moves by one in the direction of the new state. Example: likeNum 5
                  // with isLike true becomes 6, and with isLike false becomes 4.
                  bean.setLike(event.isLike());
                  bean.setLikeNum(bean.getLikeNum() + (event.isLike() ? 1 : -1));
                })
                .valueOf(4, value -> {
                  // Same rule for the unlike count, driven by isUnlike instead of isLike.
                  bean.setUnLike(event.isUnlike());
                  bean.setUnlikeNum(bean.getUnlikeNum() + (event.isUnlike() ? 1 : -1));
                });
            //切换到主线程进行刷新
            getBinding().rvDynamicView
                .post(() -> getBinding().rvDynamicView.getAdapter().notifyItemChanged(index));
          });
    }
  }

  /**
   * 关注 事件回调
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowEvent(FollowEvent event) {
    //更新对应用户的关注状态
    Observable.fromIterable(dynamicList)
        .filter(dynamicBean -> Objects.equals(event.getUserId(), dynamicBean.getUserId()))
        .blockingForEach(dynamicBean -> dynamicBean.setFollowType(event.getNewFollowCode()));
    // The adapter is notified through a post on the view.
    getBinding().rvDynamicView.post(() -> getBinding().rvDynamicView.getAdapter()
        .notifyDataSetChanged());
  }

  /**
   * 来自于其他(登录/注销)界面的事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(UserEvent event) {
    //用户登出，需要清空列表页面，重新尝试刷新
    if (Objects.equals(event.getAction(), "logout")) {
      // The list is cleared and redrawn before the request, so the old user's rows vanish at once;
      // if the request fails, page 1 shows NET_ERROR.
      dynamicList.clear();
      getBinding().rvDynamicView.getAdapter().notifyDataSetChanged();
      requestDynamicList(1);
    }
    //如果是用户信息获取，重新尝试刷新列表
    else if (Objects.equals(event.getAction(), "user_info_got")) {
      // After user info arrives, page 1 is reloaded without clearing first, so old rows stay until
      // the new response replaces them.
      requestDynamicList(1);
    }
  }

  /**
   * 评论数据更新
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentEvent(CommentEvent event) {
    //判断是否为评论数量的变化（类型1增加，类型2减少）
    if (StringUtils.isNotEmpty(event.getDynamicId())
        && (event.getType() == 1
        || event.getType() == 2)) {
      // Every row with the matching post id is adjusted: type 1 adds one comment and type 2
      // removes one.
      for (int i = 0; i < dynamicList.size(); i++) {
        DynamicBean itemLocal = dynamicList.get(i);
        if (Objects.equals(itemLocal.getPostId(), event.getDynamicId())) {
          // Each matching row gets its own notifyItemChanged, so only those rows are rebound.
          itemLocal.setCommentNum(itemLocal.getCommentNum() + (
              event.getType() == 1 ? 1 : -1));
          //刷新视图
          getBinding().rvDynamicView.getAdapter().notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * Opens the detail page at this post's position with the loaded list and page; the last argument
   * is 2 when the post already has comments and 1 when it has none.
   */
  private void onCommentClicked(DynamicBean bean, int position) {
    optActivity().ifPresent(activity -> {
      //跳转到动态详情页
      AManager.openMainDynamicDetailPage(activity, dynamicList, currentPage, position,
          0, false,
          tabInfo.getId(),
          bean.getCommentNum() > 0 ? 2 : 1);
    });
  }

  /**
   * 分享显示
   */
  private void onShareClicked(DynamicBean bean) {
    // Nothing is shown when the fragment has no activity. The dialog calls the platform listener
    // with the platform chosen by the user.
    optActivity().ifPresent(activity -> {
      //分享对话底部弹框
      final ShareBottomDialog dialog = new ShareBottomDialog(activity);
      //链接格式
      String shareUrl = AppConfig.Net.DYNAMIC_SHARE_URL;
      // Each platform pick logs two analytics events and reports the share count, whose result is
      // ignored by BaseSingleObserver. It then builds the web page from DYNAMIC_SHARE_URL
      // formatted with the post id.
      dialog.setSharePlatformListener(platform -> {
        Map<String, String> params = new HashMap<>(1);
        params.put("page", "home");
        MobclickAgent.onEvent(activity, "all_post_dynamic_share", params);
        MobclickAgent.onEvent(activity, "main_dynamic_share");
        //更新分享数量
        ModelManager.getNetDynamicModel().updateShareNum(bean.getPostId())
            .subscribe(new BaseSingleObserver());
        //分享的网页
        final UMWeb umWeb = new UMWeb(String.format(shareUrl,
            bean.getPostId()));
        // Title and share text both fall back to "DDup" when the post has no text.
        umWeb.setDescription("分享我的Chinese高考");
        umWeb.setTitle(TextUtils.isEmpty(bean.getContentText()) ? "DDup"
            : bean.getContentText());
        //不同类型的缩略图设置
        if (bean.getContentType() == 1) {
          // Type 1 posts use the app logo as thumbnail; other types use the image that
          // DynamicBean.getThumb gives for the bean.
          umWeb.setThumb(new UMImage(getContext(),
              BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_logo)));
        } else {
          umWeb.setThumb(new UMImage(getContext(), DynamicBean.getThumb(bean)));
        }
        ShareAction shareAction = new ShareAction(activity)
            .setPlatform(platform)
            .withText(TextUtils.isEmpty(bean.getContentText())
                ? "DDup" : bean.getContentText())
            .withMedia(umWeb);
        // The error callback separates a missing WeChat or QQ app, found when AppUtils returns no
        // info for its package, from other failures, and shows a different toast for each.
        UMShareListenerBuilder listenerBuilder = new UMShareListenerBuilder();
        listenerBuilder.onError((r, e) -> {
          e.printStackTrace();
          //分享错误需要针对微信客户端和QQ客户端进行区分
          if ((r == SHARE_MEDIA.WEIXIN || r == SHARE_MEDIA.WEIXIN_CIRCLE)
              && AppUtils.getAppInfo("com.tencent.mm") == null) {
            ToastUtils.showToast(activity, R.string.wechat_check_tip);
          } else if ((r == SHARE_MEDIA.QQ || r == SHARE_MEDIA.QZONE)
              && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
            ToastUtils.showToast(activity, R.string.qq_check_tip);
          } else {
            ToastUtils.showToast(activity, R.string.share_fail);
          }
        });
        listenerBuilder.onResult(r -> {
          ToastUtils.showToast(activity, R.string.share_success);
        });
        // The callback is attached before share() so both the result and the error toasts can
        // fire.
        shareAction.setCallback(listenerBuilder.build(activity)).share();
      });
      dialog.show();
    });
  }

  /**
   * 更多操作
   */
  private void onMoreClicked(DynamicBean bean) {
    //更多操作
    final DynamicMoreDialog dialog = DynamicMoreDialog.create(getContext(),
        bean.getFollowType() == 1
            || bean.getFollowType() == 3, false);
    // The second argument of create is true when followType is 1 or 3. Cancel-follow sends code 2,
    // but the analytics event is logged before the login check, so it counts even when the user is
    // not logged in.
    dialog.whenCancelFollowListener(() -> {
      MobclickAgent.onEvent(getContext(), "main_dynamic_cancel_follow_click");
      if (UserPresenter.getInstance().checkLoginStatus()) {
        setUserFollow(bean, 2);
      }
    }).whenComplainClicked(() -> {
      // Same order for complaints: the event is logged first, and the report page opens only for a
      // logged-in user with an attached activity.
      MobclickAgent.onEvent(getContext(), "main_dynamic_complain_click");
      if (UserPresenter.getInstance().checkLoginStatus()) {
        optActivity().ifPresent(activity -> {
          AManager.openDynamicReportPage(activity, bean);
        });
      }
    });
    // Both listeners are attached before show(), so the dialog has its actions in place from the
    // start.
    dialog.show();
  }

  /**
   * 设置用户的关注关系状态并刷新对应条目
   */
  private void setUserFollow(DynamicBean bean, int followCode) {
    // Shared by the follow button (code 1) and cancel-follow in the more dialog (code 2); the
    // response is handled on the main thread.
    ModelManager.getNetUserModel()
        .toggleFollow(bean.getUserId(), followCode)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(rsp -> {
          if (BaseResponse.isSuccess(rsp)) {
            // The new follow type comes from the server's follow code, or 0 if the response
            // carries none. Only rows of this post are redrawn; other posts by the same user are
            // left as they are.
            bean.setFollowType(rsp.optResponse().map(FollowResult::getFollowCode).orElse(0));
            CollectionUtil.position(dynamicList,
                    item -> Objects.equals(item.getPostId(), bean.getPostId()))
                .forEach(idx -> getBinding().rvDynamicView.getAdapter().notifyItemChanged(idx));
            // The toast follows the requested code, not the returned follow code.
            ToastUtils.showToast(getContext(),
                followCode == 1 ? R.string.follow_success
                    : R.string.unfollow_success);
          } else {
            // Failures leave the bean unchanged and show the server message or the generic
            // unknown-error text.
            BaseResponse.toastMessage(getContext(), rsp, R.string.net_error_unknown);
          }
        }, BaseResponse::toastNetError);
  }

  /**
   * 获取动态属性更新 列表更新
   */
  private void updateObserveList() {
    //结束之前的监听
    observeDisposableOpt
        .filter(d -> !d.isDisposed()).ifPresent(Disposable::dispose);
    // cacheList is the list at subscription time, and matches are looked up in it. The index
    // passed to notifyItemChanged is therefore only correct while dynamicList has not changed,
    // which holds until the next load calls this method again and disposes the old observation
    // first.
    List<DynamicBean> cacheList = CollectionUtil.copy(dynamicList);
    // The observation is keyed by the current user id and the loaded post ids, and bound to
    // DETACH. Updates arrive on an io thread and each match hops to the UI thread via
    // runOnUiThread, where merge and notifyItemChanged run.
    observeDisposableOpt = Optional
        .of(ModelManager.getNetDynamicModel()
            .observeDynamics(UserPresenter.getInstance().getUserId(),
                CollectionUtil.map(cacheList, DynamicBean::getPostId))
            //生命周期
            .compose(bindUntilEvent(FragmentEvent.DETACH))
            //切换到子线程
            .observeOn(Schedulers.io())
            .subscribe(dynamic -> {
              //对id进行筛选，找到对应的索引
              CollectionUtil
                  .position(cacheList,
                      bean -> Objects.equals(bean.getPostId(), dynamic.getPostId()))
                  .forEach(indexes -> optActivity().ifPresent(activity -> {
                    //切回到主线程
                    activity.runOnUiThread(() -> {
                      //进行合并
                      DynamicBean.merge(dynamic, cacheList.get(indexes));
                      //局部刷新
                      getBinding().rvDynamicView.getAdapter().notifyItemChanged(indexes);
                    });
                  }));
            }, Throwable::printStackTrace));
  }
}
