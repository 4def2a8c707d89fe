/*
 * Shows a vertically paged list of posts, one DynamicDetailFragment per page, reached through the
 * static start and open entry points. Each entry point first fetches the post through
 * ensureDynamicInfo and then passes the list, the starting position and the paging state as Intent
 * extras. initView reads those extras into the DynamicViewModel and the shared dynamicList, then
 * wires the ViewPager2 adapter, the page-change callback and the load-more listener. Later pages
 * are appended by loadData as the user nears the end. EventBus follow and delete events change
 * dynamicList on the main thread while the activity is between onCreate and onDestroy.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.baseapp.util.adapter.SimpleMultiPurposeListener;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.ActivityDynamicDetailBinding;
import com.dorlelor.ddup.databinding.DialogDynamicGuideBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.DynamicCommentFragment;
import com.dorlelor.ddup.ui.fragment.DynamicDetailFragment;
import com.dorlelor.ddup.ui.fragment.IssueCommentFragment;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen with the app router under the path /dynamicDetail and names open as the
 * entry method, which reads the postId argument.
 */
@Router.Path(method = "open", value = "/dynamicDetail")
public class DynamicDetailActivity extends BaseActivity<ActivityDynamicDetailBinding> {
    /**
     * Backing list for the pager adapter: the item count, item ids and page contents all come from
     * it, so every change here must be followed by an adapter notification.
     */
    public final List<DynamicBean> dynamicList = new ArrayList<>();
    /**
     * Last page number that was loaded; loadData always asks for currentPage + 1, and initView
     * seeds this value from the "page" extra or from the list size.
     */
    public int currentPage = 0;
    public DynamicViewModel viewModel;
    /**
     * True once no further pages exist; it is set up front for a fixed single list (listType -1)
     * and afterwards by each successful loadData response.
     */
    public boolean isLoadAll;
    /**
     * Set while a request is in flight, so that onPageSelected does not start a second automatic
     * prefetch; it is cleared on both success and error.
     */
    private boolean isLoading;

    /**
     * 动态详情
     *
     * @param activity 上下文
     * @param data     动态列表
     * @param position 当前动态位置
     */
    public static void start(Activity activity, ArrayList<DynamicBean> data, int page, int position, int commentPosition, boolean textExpanded, int listType, String userId, int type) {
        // An out-of-range position opens nothing.
        if (!CollectionUtil.isIndexValid(data, position)) {
            return;
        }
        DynamicBean dynamicBean = data.get(position);
        // Only the selected post is re-fetched; the fetched copy is merged with the list item
        // before the whole list is sent, and the screen opens only if ensureDynamicInfo accepts
        // the post.
        ensureDynamicInfo(activity, dynamicBean.getPostId(), d -> {
            DynamicBean.merge(d, dynamicBean);
            Intent intent = new Intent(activity, DynamicDetailActivity.class);
            // The ArrayList travels as a Serializable extra and is read back in initView with
            // getSerializableExtra.
            intent.putExtra("dynamic_list", data);
            intent.putExtra("current_index", position);
            intent.putExtra("content_index", commentPosition);
            intent.putExtra("page", page);
            intent.putExtra("list_type", listType);
            intent.putExtra("text_open", textExpanded);
            intent.putExtra("user_id_arg", userId);
            intent.putExtra("open_type", type);

            // The date flag is true for every list type except 0.
            intent.putExtra("show_date", listType != 0);
            activity.startActivity(intent);
        });
    }

    /**
     * 动态详情
     *
     * @param activity 上下文
     * @param postId   动态id
     */
    public static void start(Activity activity, String postId, @Nullable Message message) {
        // Resolves the post by id and hands it to the single-post overload with showDate true;
        // that overload runs ensureDynamicInfo again before opening.
        ensureDynamicInfo(activity, postId, data -> DynamicDetailActivity.start(activity, data, true, message));
    }

    /**
     * 动态详情
     *
     * @param activity 上下文
     */
    public static void start(Activity activity, DynamicBean data, boolean showDate, @Nullable Message message) {
        // Single-post entry: the post is wrapped in a one-element list with list_type -1, which
        // initView treats as a fixed list with refresh and load-more turned off.
        ensureDynamicInfo(activity, data.getPostId(), d -> {
            DynamicBean.merge(d, data);

            ArrayList<DynamicBean> dynamicBeans = new ArrayList<>();
            dynamicBeans.add(data);
            Intent intent = new Intent(activity, DynamicDetailActivity.class);
            // The optional message is later read by checkMessage to open the matching comment or
            // reply panel.
            if (message != null) {
                intent.putExtra("message", message);
            }
            intent.putExtra("dynamic_list", dynamicBeans);
            intent.putExtra("list_type", -1);
            intent.putExtra("user_id_arg", data.getPostId());
            intent.putExtra("show_date", showDate);
            activity.startActivity(intent);
        });
    }

    @Router.Entry(args = "postId")
    public static void open(Activity context, @Nullable Bundle args) {
        // A null bundle or a missing postId does nothing; otherwise the post opens with showDate
        // false and no message.
        Optional.ofNullable(args).map(it -> it.getString("postId")).ifPresent(s -> {
            DynamicDetailActivity.ensureDynamicInfo(context, s, data -> DynamicDetailActivity.start(context, data, false, null));
        });
    }

    /**
     * Fetches post detail and calls cb on the main thread. The request is bound to DESTROY when
     * the caller is an RxAppCompatActivity, so it stops with that screen; any other activity gets
     * the stream unchanged. retry(2) allows up to three attempts in total. cb runs only for a post
     * that is not deleted and has passed audit, or for an unaudited post opened from
     * UserWorkActivity or UserDynamicActivity; every other case ends in a toast.
     */
    public static void ensureDynamicInfo(Activity activity, String postId, Consumer<DynamicBean> cb) {
        ModelManager.getNetDynamicModel().getPostDetail(postId)
                .compose(activity instanceof RxAppCompatActivity ? ((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY) : single -> single)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (BaseResponse.isSuccess(resp)) {
                        resp.optResponse().ifPresent(d -> {
                            // Type 1 selects the friend-post message and any other type selects
                            // the question message.
                            int errorMsgRes = d.getType() == 1 ? R.string.friend_dynamic_not_exist : R.string.user_question_not_exist;
                            if (d.isDeleted()) {
                                ToastUtils.showToast(activity, errorMsgRes);
                            } else if (!DynamicBean.isAuditPassed(d)) {
                                // Posts still under review are only shown from the author's own pages
                                Matcher.matchFor(activity)
                                        .typeOf(UserWorkActivity.class, authorless -> cb.accept(d))
                                        .typeOf(UserDynamicActivity.class, authorless -> cb.accept(d))
                                        .orElse(b -> ToastUtils.showToast(activity, errorMsgRes));
                            } else {
                                cb.accept(d);
                            }
                        });
                    } else {
                        // A failed response shows the server message, falling back to
                        // common_biz_error, and cb is not called.
                        BaseResponse.toastMessage(activity, resp, R.string.common_biz_error);
                    }
                }, BaseResponse::toastNetError);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; onFollowEvent and onDynamicEvent receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from arriving while the views are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void initView(ActivityDynamicDetailBinding binding) {
        // Keeps the screen awake while posts are viewed. On Android P and later it also lets the
        // window draw into short-edge cutouts, and it switches the status bar to light icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        BarUtils.setStatusBarLightMode(this, false);

        // ViewModelProvider(this) scopes the view model to this activity instance.
        viewModel = new ViewModelProvider(this).get(DynamicViewModel.class);
        // Missing extras fall back to listType -1 and an empty id, which means a fixed list with
        // no paging.
        viewModel.setListType(optIntent().map(intent -> intent.getIntExtra("list_type", -1)).orElse(-1));
        viewModel.setId(optIntent().map(intent -> intent.getStringExtra("user_id_arg")).orElse(""));
        optIntent().map(intent -> (Message) intent.getSerializableExtra("message")).ifPresent(message -> {
            viewModel.setSourceMessage(message);
        });

        // A fixed list never pages, so it is marked fully loaded and both pull gestures are turned
        // off.
        if (viewModel.getListType() == -1) {
            isLoadAll = true;
            getBinding().refreshLayout.setEnableLoadMore(false);
            getBinding().refreshLayout.setEnableRefresh(false);
        }
        // Pads the title bar by the status bar height so its content sits below the status bar.
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        // throttleFirst drops repeat taps within 500 ms. Storage permissions must be granted
        // before the share dialog opens; a denial does nothing, and an error is only printed.
        RxView.clicks(getBinding().ivShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> permissions()
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(allow -> {
                    if (allow) {
                        onShareClicked();
                    }
                }, Throwable::printStackTrace));
        // Vertical paging that keeps one page on each side alive.
        getBinding().vpDynamicListPages.setOffscreenPageLimit(1);
        getBinding().vpDynamicListPages.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        getBinding().vpDynamicListPages.setAdapter(new FragmentStateAdapter(this) {
            // These values are read from the Intent once, when the adapter is created.
            Optional<Boolean> textOpenOpt = optIntent()
                    .map(intent -> intent.getBooleanExtra("text_open", false));
            Optional<Integer> commentPositionOpt = optIntent()
                    .map(intent -> intent.getIntExtra("content_index", 0));
            Optional<Integer> currentPositionOpt = optIntent()
                    .map(intent -> intent.getIntExtra("current_index", 0));

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Only the page at the opening index receives the expanded-text state and the
                // comment position; every other page uses the default instance.
                if (currentPositionOpt.orElse(0) == position) {
                    return DynamicDetailFragment.newInstance(
                            position, textOpenOpt.orElse(false), commentPositionOpt.orElse(0));
                } else {
                    return DynamicDetailFragment.newInstance(position);
                }
            }

            @Override
            public int getItemCount() {
                return dynamicList.size();
            }

            @Override
            public long getItemId(int position) {
                // Item ids are bean hash codes, and containsItem searches the list for the same
                // hash. After a notify, FragmentStateAdapter therefore keeps fragments whose post
                // is still listed and drops those whose post was removed.
                return dynamicList.get(position).hashCode();
            }

            @Override
            public boolean containsItem(long itemId) {
                return CollectionUtil.find(dynamicList, dynamicBean -> (long) dynamicBean.hashCode() == itemId).isPresent();
            }
        });

        getBinding().vpDynamicListPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Post id of the latest selected page, which viewPoster compares with the page on
            // screen when its delay ends.
            private String lastPostId;
            // Counts a view only if the same post is still shown when the delay ends
            private final Runnable viewPoster = () -> {
                if (CollectionUtil.isIndexValid(dynamicList, getBinding().vpDynamicListPages.getCurrentItem())) {
                    DynamicBean dynamicBean = dynamicList.get(getBinding().vpDynamicListPages.getCurrentItem());
                    if (Objects.equals(lastPostId, dynamicBean.getPostId())) {
                        ModelManager.getNetDynamicModel().saveViewPost(lastPostId).subscribe(new BaseSingleObserver());
                    }
                }
            };

            @Override
            public void onPageSelected(int position) {
                // Guards against a selection event that arrives for an index the list no longer
                // holds.
                if (CollectionUtil.isIndexValid(dynamicList, position)) {
                    DynamicBean dynamicBean = dynamicList.get(position);
                    // Publishes the selected post to the view model, which drives the
                    // subscriptions set up later in initView.
                    viewModel.getCurrentDynamicData().postData(dynamicBean);
                    // Paging logic applies only to non-fixed lists.
                    if (viewModel.getListType() != -1) {
                        // The pull-up load-more gesture is enabled only on the last page.
                        getBinding().refreshLayout.setEnableLoadMore(position == dynamicList.size() - 1);
                        // Prefetches once fewer than 10 items remain. For example, with 20 items,
                        // selecting position 11 gives 20 - 11 = 9, so page currentPage + 1 is
                        // requested. isLoading blocks repeat requests while one is pending.
                        if (!isLoadAll && !isLoading && dynamicList.size() - position < 10) {
                            loadData(currentPage + 1);
                        }
                    }
                    // The analytics event is chosen by content type: 2 is image, 3 is video, and
                    // anything else is text.
                    MobclickAgent.onEvent(DynamicDetailActivity.this,
                            Cond.match(dynamicBean.getContentType())
                                    .valueOf(2, v -> "dynamic_detail_image_show")
                                    .valueOf(3, v -> "dynamic_detail_video_show")
                                    .orElse(v -> "dynamic_detail_text_show"));
                    // Removing the pending runnable restarts the 2-second timer, so only one view
                    // report is ever queued.
                    getBinding().vpDynamicListPages.removeCallbacks(viewPoster);
                    getBinding().vpDynamicListPages.postDelayed(viewPoster, 2000);
                    lastPostId = dynamicBean.getPostId();
                    // Each newly selected page may need a guide for its content type.
                    showGuideChecker.run();
                }
            }
        });
        // With auto load-more off, loading happens only through the explicit pull on the last page
        // or through the prefetch in onPageSelected.
        getBinding().refreshLayout.setEnableAutoLoadMore(false);
        getBinding().refreshLayout.setOnMultiListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(currentPage + 1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                ToastUtils.showToast(DynamicDetailActivity.this, R.string.dynamic_list_refresh_tip);
                getBinding().refreshLayout.finishRefresh();
            }
        });
        getBinding().refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the guide check and
                // checkMessage run once, after the first layout.
                getBinding().refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showGuideChecker.run();
                checkMessage();
            }
        });
        // Each view-model stream is delivered on the main thread and disposed at DESTROY, so no
        // update touches views after teardown.
        viewModel.getBarVisibleData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBarStatusUpdated, Throwable::printStackTrace);
        viewModel.getCurrentDynamicData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCurrentDynamicDate, Throwable::printStackTrace);
        viewModel.getTitleTextData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateTitleText, Throwable::printStackTrace);
        // onDynamicListChanged runs while dynamicList is still empty, so it fills the list without
        // jumping a page; the list is then published to the view model.
        optIntent().map(intent -> (List<DynamicBean>) intent.getSerializableExtra("dynamic_list")).ifPresent(dynamicBeans -> {
            onDynamicListChanged(dynamicBeans);
            viewModel.getDynamicListData().postData(dynamicBeans);
        });
        // A positive "page" extra is used as it is. Otherwise the page is derived from 10 items
        // per page: 15 items gives ceil(1.5) = 2, and an empty list gives 0, so the next load asks
        // for page 1.
        optIntent().map(intent -> intent.getIntExtra("page", 0)).ifPresent(page -> {
            if (page > 0) {
                currentPage = page;
            } else {
                currentPage = (int) Math.ceil(dynamicList.size() * 1d / 10);
            }
        });
        // Jumps to the opening index without animation and publishes that post; an invalid index
        // is ignored and the pager stays at 0.
        optIntent().map(intent -> intent.getIntExtra("current_index", 0))
                .filter(index -> CollectionUtil.isIndexValid(dynamicList, index))
                .ifPresent(index -> {
                    getBinding().vpDynamicListPages.setCurrentItem(index, false);
                    viewModel.getCurrentDynamicData().postData(dynamicList.get(index));
                });
        // List types 1, 3, 6 and 7 mark the list as a user's home list in the binding.
        boolean isHomePage = viewModel.getListType() == 1
                || viewModel.getListType() == 3
                || viewModel.getListType() == 6
                || viewModel.getListType() == 7;
        getBinding().setIsUserHome(isHomePage);
        // Compares the logged-in user with the id extra held in the view model.
        boolean isCurrentUser = Objects.equals(UserPresenter.getInstance().getUserId(), viewModel.getId());
        getBinding().setIsCurrentUser(isCurrentUser);
        // open_type 2 opens the comment list right away. open_type 1 first opens the comment input
        // and then opens the list once that input reports ok. Any other value opens nothing.
        optIntent().map(intent -> intent.getIntExtra("open_type", 0)).ifPresent(openType -> {
            DynamicBean dynamicBean = viewModel.getDynamic(getBinding().vpDynamicListPages.getCurrentItem());
            if (openType == 2) {
                DynamicCommentFragment.newInstance(dynamicBean).showNow(getSupportFragmentManager(), null);
            } else if (openType == 1) {
                IssueCommentFragment newInstance = IssueCommentFragment.newInstance(dynamicBean);
                // The subscription is made before showNow so that the detach event is not missed;
                // a result that is absent or not ok opens nothing.
                newInstance.lifecycle().filter(it -> Objects.equals(it, FragmentEvent.DETACH)).subscribe(it -> {
                    if (newInstance.optResult().map(result -> result.getBoolean("ok")).orElse(false)) {
                        DynamicCommentFragment.newInstance(dynamicBean).show(getSupportFragmentManager(), null);
                    }
                }, Throwable::printStackTrace);
                newInstance.showNow(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Runs once after the first layout and uses the first list item, which is the only item on the
     * single-post path that carries a message. Detail type 2 or message type 3 fetches a comment;
     * detail type 3 or message type 4 fetches a reply. The fetched data is stored on the message
     * before the comment panel opens.
     */
    public final void checkMessage() {
        Message message = viewModel.getSourceMessage();
        if (message != null && CollectionUtil.isNotEmpty(dynamicList)) {
            DynamicBean dynamicBean = dynamicList.get(0);
            if (message.getDetailType() == 2 || message.getMessageType() == 3) {
                ModelManager.getNetDynamicModel().getCommentInfo(message.getCommentId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (BaseResponse.isSuccess(response)) {
                                message.setComment(response.getResponse());
                                DynamicCommentFragment.newInstance(dynamicBean).showNow(getSupportFragmentManager(), "");
                            } else {
                                BaseResponse.toastMessage(this, response, R.string.common_biz_error);
                            }
                        }, BaseResponse::toastNetError);
            } else if (message.getDetailType() == 3 || message.getMessageType() == 4) {
                ModelManager.getNetDynamicModel().getReplyInfo(message.getCommentId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (BaseResponse.isSuccess(response)) {
                                // Comment and reply are copied only when the response has a body,
                                // but the panel opens on any success.
                                response.optResponse().ifPresent(r -> {
                                    message.setComment(r.getComment());
                                    message.setReply(r.getReply());
                                });
                                DynamicCommentFragment.newInstance(dynamicBean).showNow(getSupportFragmentManager(), "");
                            } else {
                                BaseResponse.toastMessage(this, response, R.string.common_biz_error);
                            }
                        }, BaseResponse::toastNetError);
            }
        }
    }

    public final void updateTitleText(String s) {
        // Does nothing until a current post has been published.
        viewModel.getCurrentDynamicData().optValue().ifPresent(dynamicBean -> {
            // When the current user owns the post on list type 6 or 7 and the post has not passed
            // audit, the text gets a second bold 14sp line with the review marker. An empty s
            // shows the marker alone.
            if (Objects.equals(UserPresenter.getInstance().getUserId(), dynamicBean.getUserId())
                    && (viewModel.getListType() == 7 || viewModel.getListType() == 6)) {
                if (DynamicBean.isAuditPassed(dynamicBean)) {
                    getBinding().tvCount.setText(s);
                } else {
                    SpanUtils spanUtils = SpanUtils.with(getBinding().tvCount);
                    if (StringUtils.isNotEmpty(s)) {
                        spanUtils.append(s).setFontSize(14, true).setBold().appendLine();
                    }
                    spanUtils.append("审核中").setFontSize(14, true).setBold().create();
                }
            } else {
                getBinding().tvCount.setText(s);
            }
        });
    }

    public final void updateCurrentDynamicDate(DynamicBean dynamicBean) {
    }

    public final void onShareClicked() {
        // The current post is read when the dialog opens and then captured by the platform
        // listener.
        DynamicBean value = viewModel.getCurrentDynamicData().getValue();
        ShareBottomDialog dialog = new ShareBottomDialog(mActivity);
        String shareUrl = AppConfig.Net.DYNAMIC_SHARE_URL;
        // Each platform pick logs two analytics events and reports the share count without waiting
        // for the result. The shared link is the share URL formatted with the post id.
        dialog.setSharePlatformListener(platform -> {
            Map<String, String> map = new HashMap<>();
            map.put("page", "detail");
            MobclickAgent.onEvent(mActivity, "all_post_dynamic_share", map);
            MobclickAgent.onEvent(mActivity, "detail_dynamic_share");
            ModelManager.getNetDynamicModel().updateShareNum(value.getPostId()).subscribe(new BaseSingleObserver());
            UMWeb web = new UMWeb(String.format(shareUrl, value.getPostId()));
            web.setDescription("分享我的Chinese高考");
            // Text posts (type 1) use the launcher icon as the thumbnail; every other type uses
            // the post's own thumbnail.
            if (value.getContentType() == 1) {
                web.setThumb(new UMImage(mActivity, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
            } else {
                web.setThumb(new UMImage(mActivity, DynamicBean.getThumb(value)));
            }
            // An empty post text falls back to a fixed app label for both the title and the share
            // text.
            web.setTitle(TextUtils.isEmpty(value.getContentText()) ? "DDup" : value.getContentText());

            ShareAction shareAction = new ShareAction(mActivity).setPlatform(platform)
                    .withText((!TextUtils.isEmpty(value.getContentText()) ? value.getContentText() : "DDup")).withMedia(web);
            UMShareListenerBuilder listenerBuilder = new UMShareListenerBuilder();
            listenerBuilder.onError((share_media, throwable) -> {
                throwable.printStackTrace();
                // When a share fails and the target app is not installed, a platform-specific hint
                // is shown; any other failure shows the generic failure toast.
                if ((share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) && AppUtils.getAppInfo("com.tencent.mm") == null) {
                    ToastUtils.showToast(mActivity, R.string.wx_not_bind_tips);
                } else if ((share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                    ToastUtils.showToast(mActivity, R.string.q_not_bind_tips);
                } else {
                    ToastUtils.showToast(mActivity, R.string.share_failed);
                }
            });
            listenerBuilder.onResult(share_media -> ToastUtils.showToast(mActivity, R.string.share_success));
            shareAction.setCallback(listenerBuilder.build(mActivity))
                    .share();
        });
        dialog.show();
    }

    /**
     * Replaces the whole list and refreshes the adapter. It advances one page only when the list
     * already held items, so the first fill from initView stays on the current page.
     */
    public final void onDynamicListChanged(List<DynamicBean> dynamicBeans) {
        boolean shouldJump = !dynamicList.isEmpty();
        dynamicList.clear();
        dynamicList.addAll(dynamicBeans);
        getBinding().vpDynamicListPages.getAdapter().notifyDataSetChanged();
        if (shouldJump) {
            getBinding().vpDynamicListPages.setCurrentItem(
                    getBinding().vpDynamicListPages.getCurrentItem() + 1
            );
        }
    }

    public final void onBarStatusUpdated(boolean visible) {
        // Slides the title bar up by its own height when hidden and toggles the status bar with
        // it.
        getBinding().flTitleBar.animate()
                .translationY(visible ? 0 : -getBinding().flTitleBar.getHeight())
                .start();
        BarUtils.setStatusBarVisibility(this, visible);
    }

    // Shows the one-time guide dialog for the detail page and for each content type
    public Runnable showGuideChecker = new Runnable() {
        // Non-null while a guide is showing, so the runs from page changes and layout do not stack
        // a second dialog.
        private Dialog dialog;

        @Override
        public void run() {
            int currentIndex = getBinding().vpDynamicListPages.getCurrentItem();
            // Returns early while a dialog is open or when the current index holds no post.
            if (dialog != null || !CollectionUtil.isIndexValid(dynamicList, currentIndex)) {
                return;
            }
            DynamicBean dynamicBean = dynamicList.get(currentIndex);

            IPreferenceClient preference = CoreKit.preference("sp-xyk-app");
            // Each flag reads a preference that defaults to true, meaning that guide has not been
            // shown yet. The general detail guide applies only to paged lists.
            boolean dynamicDetailFirstOpen = viewModel.getListType() != -1 && preference.get("first_dynamic_detail", true);
            boolean imageFirstOpen = dynamicBean.getContentType() == 2 && preference.get("first_dynamic_image", true);
            boolean textFirstOpen = dynamicBean.getContentType() == 1 && preference.get("first_dynamic_text", true);
            boolean videoFirstOpen = dynamicBean.getContentType() == 3 && preference.get("first_dynamic_video", true);
            boolean shouldOpen = dynamicDetailFirstOpen || imageFirstOpen || textFirstOpen || videoFirstOpen;
            if (shouldOpen) {
                DialogDynamicGuideBinding bind = DialogDynamicGuideBinding.inflate(LayoutInflater.from(mActivity));
                dialog = new Dialog(mActivity, R.style.transparent_dialog);
                dialog.setContentView(bind.getRoot());
                Optional.ofNullable(dialog.getWindow()).ifPresent(w -> {
                    w.setGravity(Gravity.CENTER);
                    w.setWindowAnimations(R.style.dialogAnimationDefault);
                    w.getDecorView().setPadding(0, 0, 0, 0);
                    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The detail guide (type 0) goes first when it is due. A guide's flag is cleared
                // as soon as it is shown, not when it is dismissed.
                bind.setType(dynamicDetailFirstOpen ? 0 : dynamicBean.getContentType());
                updateSp(preference, dynamicDetailFirstOpen ? 0 : dynamicBean.getContentType());
                // If the detail guide is on screen and a content guide is also due, the tap
                // switches to that content guide; otherwise the tap closes the dialog. For
                // example, a first video post in a paged list shows type 0 and then type 3, so two
                // taps close it.
                bind.ivIKnown.setOnClickListener(view -> {
                    if (bind.getType() == 0 && (imageFirstOpen || textFirstOpen || videoFirstOpen)) {
                        bind.setType(dynamicBean.getContentType());
                        updateSp(preference, dynamicBean.getContentType());
                    } else {
                        dialog.dismiss();
                        dialog = null;
                    }
                });
            }
        }

        private void updateSp(IPreferenceClient preference, int contentType) {
            // Types 2, 3 and 1 map to their content keys; any other value, including 0, clears the
            // detail-guide flag.
            preference.set(Cond.match(contentType)
                    .valueOf(2, it -> "first_dynamic_image")
                    .valueOf(3, it -> "first_dynamic_video")
                    .valueOf(1, it -> "first_dynamic_text")
                    .orElse(it -> "first_dynamic_detail"), false);
        }
    };

    /**
     * Runs on the main thread, where the list is changed. blockingForEach finishes every update
     * before the adapter refresh is posted to the pager's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Every post in the list by the affected author receives the new follow code, so other
        // pages by that author show the same state.
        Observable.fromIterable(dynamicList).filter(it -> Objects.equals(event.getUserId(), it.getUserId()))
                .blockingForEach(it -> it.setFollowType(event.getNewFollowCode()));
        getBinding().vpDynamicListPages.post(() -> {
            getBinding().vpDynamicListPages.getAdapter().notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDynamicEvent(DynamicEvent event) {
        // Only action 2 (remove a post) is handled. The event arrives on a background thread, so
        // all list access is moved to the UI thread.
        if (event.getAction() == 2) {
            // Positions are found on the UI thread, from the end, so each removal leaves the rest valid.
            runOnUiThread(() -> {
                for (int position = dynamicList.size() - 1; position >= 0; position--) {
                    if (Objects.equals(dynamicList.get(position).getPostId(), event.getId())) {
                        deleteDynamicAtIndex(position);
                    }
                }
            });
        }
    }

    public final void deleteDynamicAtIndex(int idx) {
        // Must run on the UI thread, because dynamicList backs the adapter.
        dynamicList.remove(idx);
        if (CollectionUtil.isNotEmpty(dynamicList)) {
            int current = getBinding().vpDynamicListPages.getCurrentItem();
            // Publishes a new ArrayList, so the view model does not share the list instance that
            // is changed here.
            viewModel.getDynamicListData().postData(new ArrayList<>(dynamicList));
            // Notifies the removal and also both neighbours, so that the pages next to the removed
            // one rebind.
            getBinding().vpDynamicListPages.getAdapter().notifyItemRemoved(idx);
            getBinding().vpDynamicListPages.getAdapter().notifyItemChanged(idx + 1);
            getBinding().vpDynamicListPages.getAdapter().notifyItemChanged(idx - 1);
            // If the page on screen was removed, the post now at that index is published, or the
            // last post when the end was removed. For example, deleting index 2 of 3 while it is
            // current gives min(2, 1) = 1.
            if (current == idx) {
                int next = Math.min(idx, dynamicList.size() - 1);
                viewModel.getCurrentDynamicData().postData(dynamicList.get(next));
            }
        } else {
            // When the list is empty, the screen closes after one second.
            getBinding().vpDynamicListPages.postDelayed(this::finish, 1000);
        }
    }

    public final void loadData(int pageNum) {
        // A fully loaded list only shows the end toast and marks the footer as having no more
        // data.
        if (isLoadAll) {
            ToastUtils.showToast(this, R.string.load_end);
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        isLoading = true;
        // Requests pageNum for the id held in the view model; the result is handled on the main
        // thread.
        viewModel.requestNext(viewModel.getId(), pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    isLoading = false;
                    if (BaseResponse.isSuccess(resp)) {
                        isLoadAll = resp.optResponse().map(Page::isLast).orElse(true);
                        isLoadAll = resp.optResponse().map(Page::getList).map(List::isEmpty).orElse(true);
                        // currentPage moves forward only on success, so a failed page is requested
                        // again on the next attempt.
                        currentPage = pageNum;
                        int originSize = dynamicList.size();
                        List<DynamicBean> topic = resp.optResponse().map(Page::getList).orElse(Collections.emptyList());
                        dynamicList.addAll(topic);
                        viewModel.getDynamicListData().postData(new ArrayList<>(dynamicList));
                        // New items are announced from the old size. For example, 20 items plus 10
                        // loaded gives an insert at positions 20 to 29.
                        getBinding().vpDynamicListPages.getAdapter().notifyItemRangeInserted(originSize, topic.size());
                        // Only a load started by the pull gesture finishes the footer and jumps to
                        // the first new item after 200 ms; a silent prefetch leaves the current
                        // page where it is.
                        if (getBinding().refreshLayout.isLoading()) {
                            getBinding().refreshLayout.finishLoadMore(0);
                            getBinding().vpDynamicListPages.postDelayed(() -> getBinding().vpDynamicListPages.setCurrentItem(originSize), 200);
                        }
                    } else {
                        // Failures show a toast only while the pull gesture is active, so a failed
                        // background prefetch stays silent.
                        if (getBinding().refreshLayout.isLoading()) {
                            getBinding().refreshLayout.finishLoadMore();
                            BaseResponse.toastMessage(this, resp, R.string.network_error_retry);
                        }
                    }
                }, e -> {
                    isLoading = false;
                    if (getBinding().refreshLayout.isLoading()) {
                        getBinding().refreshLayout.finishLoadMore();
                        BaseResponse.toastNetError(e);
                    }
                });
    }

}
