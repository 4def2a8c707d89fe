/*
 * Shows one post from the activity-scoped DynamicViewModel list, chosen by an index argument, with
 * its pages, author bar, text panel and like, unlike, comment and follow controls. initView
 * resolves the post and sorts its contents. It then splits text into screen-sized pages, makes one
 * page per image, or wires an ExoPlayer for video, and feeds the pages to a ViewPager2 adapter
 * that reads dynamicPages directly. Network replies, EventBus events and view-model streams all
 * mutate the single dynamic bean in place and then call the update* methods to redraw from it.
 * initView must run before onResume, which reads dynamic and the binding; EventBus stays
 * registered from onAttach to onDetach.
 */
package com.dorlelor.ddup.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.ddup.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.event.CommentEvent;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.corelib.adapter.OnSeekBarChangeAdapterListener;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.data.bean.DynamicPage;
import com.dorlelor.ddup.data.event.DynamicEvent;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.FragmentDynamicDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.DynamicMoreDialog;
import com.dorlelor.ddup.ui.holder.DynamicImageHolder;
import com.dorlelor.ddup.ui.holder.DynamicTextHolder;
import com.dorlelor.ddup.viewmodel.DynamicViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.io.FileOutputStream;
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
import org.jetbrains.annotations.NotNull;

public class DynamicDetailFragment extends BaseFragment<FragmentDynamicDetailBinding> {

    /**
     * Bundle key for the post's position in the view model's list; initView reads it with a
     * default of 0.
     */
    private static final String INDEX_ARG = "index_arg";
    /**
     * Bundle key for whether the full-text panel starts open; it is applied only for non-text
     * posts, once the first layout pass has run, and reads as false when absent.
     */
    private static final String TEXT_OPEN_ARG = "text_open";
    /**
     * Bundle key for the pager page to show first; read after the adapter is set, with a default
     * of 0.
     */
    private static final String CONTENT_INDEX = "content_index";
    /**
     * Scoped to the host activity, so every detail fragment in that activity shares the post list,
     * the current post, the bar visibility and the title text.
     */
    private DynamicViewModel viewModel;
    /**
     * The post shown here; like, unlike, follow, comment and server merges all change this object
     * in place, and every update* method redraws from it.
     */
    private DynamicBean dynamic;
    /**
     * Pages backing the pager adapter; filled only in initView, staying empty for video posts and
     * for text posts with no text.
     */
    private final List<DynamicPage> dynamicPages = new ArrayList<>();
    /**
     * False only between onResume and onPause; the player's READY handler uses it to cancel
     * autoplay and its error handler uses it to stay silent while the fragment is not resumed.
     */
    private boolean isPaused = true;
    /**
     * Pixel width of the "...展开" label in the expand button's paint, used as right padding on the
     * collapsed text view.
     */
    private int expandBtnWidth;
    /**
     * Every save writes to this same file in the app's external Pictures directory, and the file
     * is deleted again once the media-store copy and scan broadcast are done.
     */
    private static final String DEFAULT_SAVE_NAME = "POST_IMAGE.jpg";
    /**
     * Holds the last display rectangle reported by any bound image page's photo view.
     */
    private Optional<RectF> photoMatrix = Optional.empty();
    /**
     * Set in each onResume; onPause turns the elapsed time into whole seconds for the duration
     * analytics event.
     */
    private long startTime;
    /**
     * True for list types 1, 3, 6 and 7; it hides the user bar and drops the " · " prefix from the
     * time text.
     */
    private boolean isUserList;

    /**
     * Builds a fragment with only the index; the open-text flag then reads false and the start
     * page reads 0.
     */
    public static DynamicDetailFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX_ARG, index);
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment that also carries whether the text panel starts open and which pager page
     * to show first.
     */
    public static DynamicDetailFragment newInstance(int index, boolean isTextOpenListVisible, int contentIdx) {
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX_ARG, index);
        bundle.putBoolean(TEXT_OPEN_ARG, isTextOpenListVisible);
        bundle.putInt(CONTENT_INDEX, contentIdx);
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Builds everything once per view: it resolves and paginates the post, sets the adapter and
     * click streams, and subscribes to view-model and server streams bound to DETACH.
     */
    @Override
    public void initView(FragmentDynamicDetailBinding binding) {
        isPaused = true;
        viewModel = new ViewModelProvider(getActivity()).get(DynamicViewModel.class);
        // Measured before any layout because only the paint and the literal string are needed.
        expandBtnWidth = (int) getBinding().tvExpandBtn.getPaint().measureText("...展开");
        // With no arguments, dynamic is not assigned here, and the calls below depend on it.
        optArguments()
                .map(args -> args.getInt(INDEX_ARG, 0))
                .ifPresent(idx -> dynamic = viewModel.getDynamic(idx));
        // Sorting by seq fixes image page order and makes contents.get(1) the second item in seq
        // order for video playback.
        if (CollectionUtil.isNotEmpty(dynamic.getContents())) {
            Collections.sort(dynamic.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
        }
        updateDynamicBottomInfo(dynamic);
        updateUserInfo(dynamic);
        updateDynamicText(dynamic);
        updateFocusBtnStatus(dynamic);
        updateTagInfo(dynamic);
        getBinding().setType(dynamic.getContentType());
        getBinding().ivDynamicPlay.setVisibility(View.GONE);
        // Type 1 is paginated as text, type 2 gets one image page per content item, and type 3
        // gets a player instead of pages.
        if (dynamic.getContentType() == 1) {
            /*
             * Initialize text data
             */
            if (!TextUtils.isEmpty(dynamic.getContentText())) {
                String inputStr = dynamic.getContentText();
                char[] inputChars = inputStr.toCharArray();
                // Page box is 69% of screen height tall and screen width minus 32dp wide; for
                // example, a 2400px screen gives a text height of 1656px.
                int textHeight = (int) (ScreenUtils.getScreenHeight() * 0.69);
                int textWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
                TextPaint textPaint = getBinding().tvContentTest.getPaint();
                // Lines per page, by integer division; with 1656px and a 60px line height that is
                // 27 lines.
                int lineCount = textHeight / getBinding().tvContentTest.getLineHeight();
                int start = 0;
                // Each pass builds one page of exactly lineCount visual lines; once start reaches
                // the end mid-page, the remaining passes append only '\n', so the last page is
                // padded with blank lines.
                while (start < inputStr.length()) {
                    DynamicPage item = new DynamicPage();
                    item.setType(dynamic.getContentType());
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < lineCount; i++) {
                        // Finds the end of the current paragraph; -1 means the rest of the text
                        // has no newline.
                        int end = inputStr.indexOf('\n', start);
                        // If the whole paragraph fits on one line, it is taken with its '\n' and
                        // start moves just past the newline.
                        if (end >= 0 && textPaint.measureText(inputStr, start, end) <= textWidth) {
                            builder.append(inputStr.substring(start, end + 1));
                            start += (end - start + 1);
                        } else {
                            // Otherwise breakText cuts at the pixel width within the paragraph, or
                            // within the rest of the text when no newline remains. For example, an
                            // 100-char paragraph that fits 40 chars per line takes 40 chars, and a
                            // '\n' is added as the break.
                            int realEnd = end >= 0 ? end + 1 : inputChars.length, oldStart = start;
                            start += textPaint.breakText(inputChars, start, (realEnd - start), textWidth, null);
                            builder.append(inputStr.substring(oldStart, start));
                            builder.append('\n');
                        }
                    }
                    item.setContentText(builder.toString());
                    dynamicPages.add(item);
                }
            }
        } else if (dynamic.getContentType() == 2) {
            // Each content item, already in seq order, becomes an image page that carries its post
            // URL.
            CollectionUtil.forEach(dynamic.getContents(), item -> {
                DynamicPage page = new DynamicPage();
                page.setType(dynamic.getContentType());
                page.setImagePath(item.getPostUrl());
                dynamicPages.add(page);
            });
        } else if (dynamic.getContentType() == 3) {
            // Video posts add no pages, so the pager has no items and the player view carries the
            // content.
            initVideoPlay(dynamic);
        }
        getBinding().vpDynamicPages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter reads dynamicPages live, and the view type is the page's content type: 2
        // builds an image holder and every other value builds a text holder.
        getBinding().vpDynamicPages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return Cond.match(viewType)
                        .<Integer, RecyclerView.ViewHolder>valueOf(2, idx -> new DynamicImageHolder(parent))
                        .orElse(idx -> new DynamicTextHolder(parent));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DynamicPage page = dynamicPages.get(position);
                // A tap toggles the bottom bar, and a long press opens the more dialog with this
                // holder so an image page can offer saving its bitmap.
                holder.itemView.setOnClickListener(view -> toggleBar());
                holder.itemView.setOnLongClickListener(view -> onMoreClicked(Optional.of(holder)));
                if (holder instanceof DynamicTextHolder) {
                    ((DynamicTextHolder) holder).setData(page);
                } else if (holder instanceof DynamicImageHolder) {
                    DynamicImageHolder imageHolder = (DynamicImageHolder) holder;
                    imageHolder.setData(page);
                    // The photo view gets the same tap and long-press handlers as the item view
                    // and reports every matrix change into photoMatrix.
                    imageHolder.getBinding().pvPhoto.setOnClickListener(view -> toggleBar());
                    imageHolder.getBinding().pvPhoto.setOnLongClickListener(view -> onMoreClicked(Optional.of(holder)));
                    imageHolder.getBinding().pvPhoto.setOnMatrixChangeListener(f -> photoMatrix = Optional.of(f));
                }
            }

            @Override
            public int getItemCount() {
                return dynamicPages.size();
            }

            @Override
            public int getItemViewType(int position) {
                return dynamicPages.get(position).getType();
            }
        });
        // Each page change reposts the "current/total" title through updateTitleText.
        getBinding().vpDynamicPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTitleText();
            }
        });

        // The refresh layout gives only edge feedback: both pulls finish at once, and a toast
        // tells the user they are at the first or last item.
        getBinding().flContent.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getBinding().flContent.finishRefresh(0);
                // Image posts say first piece, text posts say first page, and any other type uses
                // the generic first message.
                ToastUtils.showToast(getContext(), Matcher.matchFrom(dynamic.getContentType())
                        .valueOf(2, idx -> R.string.has_been_first_piece)
                        .valueOf(1, idx -> R.string.has_been_first_page)
                        .orElse(R.string.has_been_first));
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getBinding().flContent.finishLoadMore(0);
                ToastUtils.showToast(getContext(), R.string.no_more);
            }
        });


        /*
         * 点击跳转到用户主页
         */
        getBinding().ivUserIcon.setOnClickListener(view -> optActivity()
                .filter(a -> UserPresenter.getInstance().checkLoginStatus())
                .ifPresent(a -> {
                    // Runs only when an activity is present and checkLoginStatus returns true.
                    MobclickAgent.onEvent(a, "dynamic_detail_user_click");
                    AManager.openUserHomePage(a, dynamic.getUserId());
                }));

        /*
         * 点击展开
         */
        Observable.fromArray(getBinding().tvDynamicText, getBinding().tvExpandBtn).forEach(view -> view.setOnClickListener(clickedView -> {
            // The open state lives in llBottomBar's selected flag, so tapping either view flips it
            // and also flips the tracked analytics event.
            boolean isOpen = !getBinding().llBottomBar.isSelected();
            MobclickAgent.onEvent(view.getContext(), isOpen ?
                    "dynamic_detail_expand_click" : "dynamic_detail_pack_up_click");
            updateExpandStatus(isOpen);
        }));

        /*
         * 关注别人
         */
        RxView.clicks(getBinding().tvFocusBtn)
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(unit -> ModelManager.getNetUserModel()
                        .toggleFollow(dynamic.getUserId(), 1)
                        .compose(bindUntilEvent(FragmentEvent.DETACH))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Follow uses toggleFollow mode 1, while the more dialog's cancel uses
                            // mode 2; the request is disposed at DETACH.
                            if (BaseResponse.isSuccess(response)) {
                                // Every post by this author in the shared list is updated
                                // synchronously: follow type 2 becomes 3 and any other value
                                // becomes 1.
                                Observable.fromIterable(viewModel.getDynamicListData().getValue())
                                        .filter(item -> Objects.equals(dynamic.getUserId(), item.getUserId()))
                                        .blockingForEach(item -> item.setFollowType(item.getFollowType() == 2 ? 3 : 1));
                                // Reposting this bean reaches the current-post subscriber below,
                                // which matches the post id and reruns updateFocusBtnStatus to
                                // hide the button.
                                viewModel.getCurrentDynamicData().postData(dynamic);
                                ToastUtils.showToast(getContext(), R.string.follow_success);
                            } else {
                                BaseResponse.toastMessage(getContext(), response, R.string.network_error_retry);
                            }
                        }, BaseResponse::toastNetError));

        /*
         * 点赞
         */
        RxView.clicks(getBinding().ivLike)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .doOnNext(unit -> MobclickAgent.onEvent(getContext(), dynamic.isLike() ?
                        "dynamic_detail_cancel_like" : "dynamic_detail_like"))
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(unit -> {
                    // First argument 1 targets like and 2 targets unlike; the third is 2 to cancel
                    // an existing mark and 1 to set it. throttleFirst drops repeat taps within one
                    // second, and analytics fires before the login filter.
                    ModelManager.getNetDynamicModel()
                            .setLikeOrUnlike(1, dynamic.getPostId(), dynamic.isLike() ? 2 : 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if (BaseResponse.isSuccess(response)) {
                                    // State flips only after the server accepts it, and the count
                                    // is clamped at zero; for example, liked with 5 becomes not
                                    // liked with 4.
                                    boolean oldIsLiked = dynamic.isLike();
                                    dynamic.setLike(!oldIsLiked);
                                    dynamic.setLikeNum(Math.max(0, dynamic.getLikeNum() + (oldIsLiked ? -1 : +1)));
                                    updateDynamicBottomInfo(dynamic);
                                } else {
                                    BaseResponse.toastMessage(getContext(), response, R.string.network_error_retry);
                                }
                            }, BaseResponse::toastNetError);
                });

        /*
         * 评论
         */
        RxView.clicks(getBinding().ivComment)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(unit -> {
                    // With existing comments the list sheet opens directly; otherwise the compose
                    // sheet opens first and the list follows only if composing succeeds.
                    if (dynamic.getCommentNum() > 0) {
                        viewModel.setSourceMessage(null);
                        DynamicCommentFragment.newInstance(dynamic)
                                .showNow(getChildFragmentManager(), null);
                    } else {
                        IssueCommentFragment issueCommentFragment = IssueCommentFragment.newInstance(dynamic);
                        // The lifecycle subscription is made before showNow so the child's DETACH
                        // is seen. The child's result bundle must hold "ok" = true to open the
                        // list, and a missing result counts as false.
                        issueCommentFragment
                                .lifecycle()
                                .filter(event -> Objects.equals(event, FragmentEvent.DETACH))
                                .subscribe(event -> {
                                    boolean isIssueSuccess = issueCommentFragment
                                            .optResult()
                                            .map(args -> args.getBoolean("ok"))
                                            .orElse(false);
                                    if (isIssueSuccess) {
                                        DynamicCommentFragment.newInstance(dynamic)
                                                .show(getChildFragmentManager(), null);
                                    }
                                }, Throwable::printStackTrace);
                        // showNow commits the dialog synchronously on the child fragment manager.
                        issueCommentFragment.showNow(getChildFragmentManager(), null);
                    }
                });

        /*
         * 踩
         */
        RxView.clicks(getBinding().ivUnlike)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .doOnNext(unit -> MobclickAgent.onEvent(getContext(), dynamic.isUnLike() ?
                        "dynamic_detail_cancel_unlike" : "dynamic_detail_unlike"))
                .subscribe(unit ->
                        ModelManager.getNetDynamicModel().setLikeOrUnlike(2, dynamic.getPostId(), dynamic.isUnLike() ? 2 : 1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                    if (BaseResponse.isSuccess(response)) {
                                        // Same toggle-and-clamp rule as like, with the opposite
                                        // count; for example, unliked with 0 becomes not unliked
                                        // and stays at 0.
                                        boolean isUnliked = dynamic.isUnLike();
                                        dynamic.setUnLike(!isUnliked);
                                        dynamic.setUnlikeNum(Math.max(0, dynamic.getUnlikeNum() + (isUnliked ? -1 : +1)));
                                        updateDynamicBottomInfo(dynamic);
                                    } else {
                                        BaseResponse.toastMessage(getContext(), response, R.string.network_error_retry);
                                    }
                                }, BaseResponse::toastNetError));
        // Reserves the measured expand-label width on the right of the collapsed text.
        getBinding().tvDynamicText.setPadding(0, 0, expandBtnWidth, 0);
        // Removing the key listener makes the full-text EditText read-only while it can still
        // scroll.
        getBinding().etDynamicText.setKeyListener(null);
        /*
         * edit text滑动到底部再滑动会触发到外面的滑动事件
         */
        getBinding().etDynamicText.setMaxHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(250) - BarUtils.getStatusBarHeight() - (BarUtils.isSupportNavBar() ? BarUtils.getNavBarHeight() : 0));
        // From DOWN until UP, parents may not intercept, so drags scroll the text; returning false
        // lets the EditText handle every event itself.
        getBinding().etDynamicText.setOnTouchListener(new View.OnTouchListener() {
            private PointF point = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // A press that moves under 10px on both axes between DOWN and UP counts as a
                    // tap and collapses the text.
                    if (Math.abs(event.getX() - point.x) < 10 && Math.abs(event.getY() - point.y) < 10) {
                        updateExpandStatus(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    point.x = event.getX();
                    point.y = event.getY();
                }
                return false;
            }
        });

        // Only emissions for this post id reach here, and each one redraws the follow button,
        // which is how a follow elsewhere in the list refreshes this page.
        viewModel.getCurrentDynamicData()
                .getObservable()
                .filter(Objects::nonNull)
                .filter(data -> Objects.equals(data.getPostId(), dynamic.getPostId()))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFocusBtnStatus, Throwable::printStackTrace);

        // The bar visibility is shared by all detail fragments, so toggling in one animates every
        // subscribed fragment's bottom bar.
        viewModel
                .getBarVisibleData()
                .getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBarStatusUpdated, Throwable::printStackTrace);

        /*
         * 初始化底部Bar的位置
         */
        getBinding().llBottomBar.setTranslationY(viewModel.getBarVisibleData().getValue() ? 0f : SizeUtils.dp2px(259));

        // Jumps without animation, so no page-change scroll is visible on open.
        optArguments().map(args -> args.getInt(CONTENT_INDEX, 0)).ifPresent(idx -> getBinding().vpDynamicPages.setCurrentItem(idx, false));

        // Removes itself at once so it runs after the first layout only; text posts (type 1)
        // ignore the open flag.
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (dynamic.getContentType() != 1) {
                    optArguments()
                            .map(args -> args.getBoolean(TEXT_OPEN_ARG))
                            .ifPresent(DynamicDetailFragment.this::updateExpandStatus);
                }
            }
        });
        // Must be set before the next line binds the user-bar visibility.
        isUserList = viewModel.getListType() == 1 || viewModel.getListType() == 3 || viewModel.getListType() == 6 || viewModel.getListType() == 7;
        getBinding().setNeedHideUserBar(isUserList);
        // Server push stream for this post and viewer; each emission is merged into the bean, then
        // counts and the follow button are redrawn until DETACH.
        ModelManager
                .getNetDynamicModel()
                .observeDynamic(UserPresenter.getInstance().getUserId(), dynamic.getPostId())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newData -> {
                    DynamicBean.merge(newData, dynamic);
                    updateDynamicBottomInfo(dynamic);
                    updateFocusBtnStatus(dynamic);
                }, Throwable::printStackTrace);
    }

    /**
     * Posts the title only when the view model's current post is this one, so fragments for other
     * posts cannot overwrite it. One or zero pages post an empty string; with 3 pages on index 1
     * it posts "2/3".
     */
    private void updateTitleText() {
        if (viewModel.getCurrentDynamicData()
                .optValue()
                .map(data -> Objects.equals(data.getPostId(), dynamic.getPostId()))
                .orElse(false)) {
            if (dynamicPages.size() <= 1) {
                viewModel.getTitleTextData().postData("");
            } else {
                viewModel.getTitleTextData().postData(getBinding().vpDynamicPages.getCurrentItem() + 1 + "/" + dynamicPages.size());
            }
        }
    }

    /**
     * Reports whole seconds viewed, rounded; for example, 12,600 ms reports 13. The tag is image
     * for type 2, video for type 3 and text otherwise.
     */
    @Override
    public void onPause() {
        isPaused = true;
        if (dynamic != null) {
            long duration = Math.round((System.currentTimeMillis() - startTime) / 1000.0);
            String tag = Cond.match(dynamic.getContentType())
                    .valueOf(2, type -> "detail_image_duration")
                    .valueOf(3, type -> "detail_video_duration")
                    .orElse(type -> "detail_text_duration");
            Map<String, Object> durationMap = new HashMap<>();
            durationMap.put("duration", duration);
            MobclickAgent.onEventObject(getContext(), tag, durationMap);
        }
        // Resets to the first page so returning to this post starts from page one.
        if (CollectionUtil.isNotEmpty(dynamicPages)) {
            getBinding().vpDynamicPages.setCurrentItem(0, false);
        }
        super.onPause();
    }

    /**
     * Each resume restarts the view timer, redraws the follow button, refetches details without
     * playing and reposts the title.
     */
    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
        startTime = System.currentTimeMillis();
        updateFocusBtnStatus(dynamic);
        updateInfo(dynamic, false);
        updateTitleText();
    }

    /**
     * Fetches fresh details for a post not yet known deleted. retry(3) allows up to four attempts,
     * and the request is bound to DETACH.
     */
    private void updateInfo(DynamicBean dynamic, boolean play) {
        if (dynamic == null || !dynamic.isNotDeleted()) {
            return;
        }
        ModelManager
                .getNetDynamicModel()
                .getPostDetail(dynamic.getPostId())
                .retry(3)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success merges server data into the bean, and response code 2 marks the
                    // post deleted.
                    if (BaseResponse.isSuccess(response)) {
                        DynamicBean.merge(response.getResponse(), dynamic);
                    } else if (response.getCode() == 2) {
                        dynamic.setDeleted(true);
                    }
                    // A deleted post, or one not audit-passed outside list types 6 and 7, shows a
                    // not-exist toast: dynamic for type 1, work for type 2. It also posts a
                    // DynamicEvent(2) carrying the post and user ids.
                    if (dynamic.isDeleted() ||
                            (viewModel.getListType() != 7
                                    && viewModel.getListType() != 6
                                    && !DynamicBean.isAuditPassed(dynamic))) {
                        Matcher.matchFor(dynamic.getType())
                                .valueOf(1, i -> ToastUtils.showToast(getActivity(), R.string.dynamic_is_not_exist))
                                .valueOf(2, i -> ToastUtils.showToast(getActivity(), R.string.work_is_not_exist));
                        DynamicEvent event = new DynamicEvent(2);
                        event.setId(dynamic.getPostId());
                        event.setUid(dynamic.getUserId());
                        EventBus.getDefault().post(event);
                    }
                    updateDynamicBottomInfo(dynamic);
                    updateUserInfo(dynamic);
                    updateFocusBtnStatus(dynamic);
                    updateTagInfo(dynamic);
                    // play is true only when called from the player's error handler, so an expired
                    // video URL is replaced by the refetched contents[1] URL and prepared again.
                    if (play) {
                        if (dynamic.getContentType() == 3 && CollectionUtil.size(dynamic.getContents()) >= 2) {
                            playUrl(dynamic.getContents().get(1).getPostUrl());
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The topic row appears only when a tag exists and the post type is 1, and tapping it opens
     * that topic's page.
     */
    private void updateTagInfo(DynamicBean dynamic) {
        if (dynamic.getTag() != null && dynamic.getType() == 1) {
            getBinding().llTopic.setVisibility(View.VISIBLE);
            getBinding().tvTagName.setText(dynamic.getTag().getTagName());
            getBinding().llTopic.setOnClickListener(view -> optActivity().ifPresent(a -> AManager.openTopicDetailPage(a, dynamic.getTag())));
        } else {
            getBinding().llTopic.setVisibility(View.GONE);
        }
    }

    /**
     * The follow button is hidden for the viewer's own post, for any follow type other than 0 or
     * 2, and in list types other than 0, 2, 4 and 5. For example, follow type 2 in list 0 on
     * someone else's post shows "follow back".
     */
    private void updateFocusBtnStatus(DynamicBean dynamic) {
        boolean hasFollowed = Objects.equals(UserPresenter.getInstance().getUserId(), dynamic.getUserId())
                || (dynamic.getFollowType() != 0
                && dynamic.getFollowType() != 2)
                || (viewModel.getListType() != 4
                && viewModel.getListType() != 0
                && viewModel.getListType() != 2
                && viewModel.getListType() != 5);
        getBinding().tvFocusBtn.animate().alpha(hasFollowed ? 0f : 1f).start();
        getBinding().tvFocusBtn.setText(dynamic.getFollowType() == 2 ? R.string.follow_back : R.string.follow);
        getBinding().tvFocusBtn.setVisibility(hasFollowed ? View.GONE : View.VISIBLE);
        getBinding().tvFocusBtn.animate().alpha(hasFollowed ? 0f : 1f).start();
    }

    /**
     * Swaps the collapsed TextView for the scrollable EditText, records the state in the bar's
     * selected flag, and makes the bar fill the parent when open.
     */
    private void updateExpandStatus(boolean isOpen) {
        getBinding().etDynamicText.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        getBinding().tvDynamicText.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        getBinding().llBottomBar.setSelected(isOpen);
        ViewGroup.LayoutParams params = getBinding().llBottomBar.getLayoutParams();
        params.height = isOpen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        getBinding().llBottomBar.setLayoutParams(params);

        // The open panel clears a 44dp toolbar plus the status bar; the closed one keeps 40dp of
        // top padding.
        getBinding().llBottomBar.setPadding(0, isOpen ? SizeUtils.dp2px(44) + BarUtils.getStatusBarHeight() : SizeUtils.dp2px(40), 0, 0);
        /*
         * 展开按钮
         */
        getBinding().tvExpandBtn.setText(isOpen ? R.string.pack_up : R.string.text_expand);

        // Re-setting the text reruns the expand-button layout check for the new state.
        updateDynamicText(dynamic);
        updateDynamicBottomInfo(dynamic);
        getBinding().clRoot.invalidate();
    }

    /**
     * Builds a player only when the post has exactly two content items, and plays the second one.
     * The seek bar max stays 0 until the first READY.
     */
    private void initVideoPlay(DynamicBean dynamic) {
        if (CollectionUtil.size(dynamic.getContents()) == 2) {
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                    getContext(),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            getBinding().videoView.setPlayer(player);
            getBinding().sbProgress.setMax(0);
            DynamicBean.Item item = dynamic.getContents().get(1);
            playUrl(item.getPostUrl());
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The spinner shows only while buffering, and the play icon shows only when
                    // the player is ready but not set to play.
                    getBinding().pbLoading.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                    getBinding().ivDynamicPlay.setVisibility(playWhenReady || playbackState != Player.STATE_READY ? View.GONE : View.VISIBLE);
                    switch (playbackState) {
                        // Reaching the end rewinds and plays again, so videos loop.
                        case Player.STATE_ENDED:
                            player.seekTo(0);
                            player.setPlayWhenReady(true);
                            break;
                        case Player.STATE_READY:
                            // A READY that arrives while the fragment is paused cancels autoplay.
                            if (playWhenReady && isPaused) {
                                player.setPlayWhenReady(false);
                            }
                            // Max is the duration in ms, and the runnable polls every 100ms while
                            // playing; it stops once playback stops, and each later READY starts a
                            // new chain.
                            getBinding().sbProgress.setMax((int) player.getDuration());
                            getBinding().videoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (player.isPlaying()) {
                                        getBinding().sbProgress.setProgress((int) player.getCurrentPosition());
                                        getBinding().videoView.postDelayed(this, 100);
                                    }
                                }
                            }, 100);
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // If the item's expiry time has passed, details are refetched with play = true
                    // to get a new URL; otherwise a toast shows only while resumed.
                    if (item.getExpTime() < System.currentTimeMillis()) {
                        logger.d("onPlayerError:" + error.toString());
                        updateInfo(dynamic, true);
                    } else if (!isPaused) {
                        optActivity().ifPresent(a -> ToastUtils.showToast(a, R.string.play_error_info));
                    }
                }
            };
            player.addListener(listener);
            player.setPlayWhenReady(true);
            // A single tap toggles the bar after 300ms; a second tap within 300ms cancels that and
            // toggles playback. For example, taps at 0 and 200ms pause or resume, then
            // lastClickTime resets so a third tap starts a new pair.
            getBinding().videoClickView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;
                private final Runnable delayClickRunnable = () -> toggleBar();

                @Override
                public void onClick(View view) {
                    long currentClickTime = System.currentTimeMillis();
                    long sub = currentClickTime - lastClickTime;
                    if (sub > 0 && sub <= 300) {
                        lastClickTime = 0;
                        view.removeCallbacks(delayClickRunnable);
                        MobclickAgent.onEvent(getContext(), player.isPlaying() ?
                                "dynamic_detail_video_pause" : "dynamic_detail_video_resume");
                        boolean newStatus = !player.isPlaying();
                        player.setPlayWhenReady(newStatus);
                        // While paused, the seek bar is three times thicker and the position dot
                        // is visible.
                        getBinding().sbProgress.setScaleY(newStatus ? 1f : 3f);
                        getBinding().viewPoint.setAlpha(newStatus ? 0f : 1f);
                    } else {
                        view.postDelayed(delayClickRunnable, 300);
                        lastClickTime = currentClickTime;
                    }
                }
            });
            // Long press passes no holder, so the dialog offers no image saving for video.
            getBinding().videoClickView.setOnLongClickListener(view -> onMoreClicked(Optional.empty()));
            /*
             * 调整进度
             */
            getBinding().sbProgress.setOnSeekBarChangeListener(new OnSeekBarChangeAdapterListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // User drags seek immediately and show "elapsed / total" with progress
                    // converted from ms to seconds, elapsed in white and total in grey.
                    if (fromUser) {
                        player.seekTo(progress);
                        SpanUtils spanUtils = SpanUtils.with(getBinding().tvSeekProgress);
                        spanUtils
                                .append(TimeUtil.getDurationMS(progress / 1000))
                                .setForegroundColor(Color.WHITE)
                                .append(" / " + TimeUtil.getDurationMS(player.getDuration() / 1000))
                                .setForegroundColor(Color.parseColor("#CCCCCC"))
                                .create();
                    }
                    // Dot bias is progress over max; for example, 30,000 of 60,000 ms gives 0.5.
                    ViewUtils.setHorizontalBias(getBinding().viewPoint, progress * 1f / getBinding().sbProgress.getMax());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // While scrubbing, the text collapses, the info rows fade out, the seek label
                    // and thick seeking drawable show, and playback pauses.
                    super.onStartTrackingTouch(seekBar);
                    updateExpandStatus(false);
                    Observable.fromArray(
                            getBinding().llShareLikeUnlike,
                            getBinding().llTopic,
                            getBinding().llUserInfo,
                            getBinding().llDynamicMessage).forEach(view -> view.animate().alpha(0f));
                    getBinding().tvSeekProgress.setAlpha(1f);
                    getBinding().sbProgress.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seekbar_progress_dynamic_seeking, null));
                    getBinding().sbProgress.setScaleY(3f);
                    getBinding().viewPoint.setAlpha(1f);
                    player.setPlayWhenReady(false);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Restores the rows and drawable at once, shrinks the bar and hides the dot
                    // after a one-second delay, and resumes playback.
                    super.onStopTrackingTouch(seekBar);
                    Observable.fromArray(
                            getBinding().llShareLikeUnlike,
                            getBinding().llTopic,
                            getBinding().llUserInfo,
                            getBinding().llDynamicMessage).forEach(view -> view.animate().alpha(1f));
                    getBinding().tvSeekProgress.animate().alpha(0f);
                    getBinding().sbProgress.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seekbar_progress_dynamic, null));
                    getBinding().sbProgress.animate().setStartDelay(1000).scaleY(1f);
                    getBinding().viewPoint.animate().setStartDelay(1000).alpha(0);
                    player.setPlayWhenReady(true);
                }
            });
            // These subscriptions pair with onResume and onPause: resume plays, pause rewinds to 0
            // and stops, and destroy detaches the listener and releases the player.
            lifecycle()
                    .filter(event -> Objects.equals(event, FragmentEvent.RESUME))
                    .subscribe(event -> {
                        getBinding().videoView.onResume();
                        player.setPlayWhenReady(true);
                    });
            lifecycle()
                    .filter(event -> Objects.equals(event, FragmentEvent.PAUSE))
                    .subscribe(event -> {
                        getBinding().videoView.onPause();
                        player.seekTo(0);
                        player.setPlayWhenReady(false);
                    });
            lifecycle()
                    .filter(event -> Objects.equals(event, FragmentEvent.DESTROY))
                    .subscribe(event -> {
                        player.removeListener(listener);
                        player.release();
                    });
        }
    }

    /**
     * Wraps the URL in a progressive HTTP source with the user agent "user-agent" and prepares it
     * only when the video view's player is an ExoPlayer, so posts without a player skip it.
     */
    private void playUrl(String url) {
        Uri uri = Uri.parse(url);
        DefaultHttpDataSourceFactory userAgent = new DefaultHttpDataSourceFactory("user-agent");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(userAgent).createMediaSource(uri);
        Matcher.matchFor(getBinding().videoView.getPlayer())
                .typeOf(ExoPlayer.class, p -> p.prepare(mediaSource));
    }

    /**
     * 259dp of downward translation moves the bar off screen, the same offset initView uses when
     * the bar starts hidden.
     */
    private void onBarStatusUpdated(Boolean visible) {
        getBinding().llBottomBar.animate().translationY(visible ? 0f : SizeUtils.dp2px(259)).start();
    }

    /**
     * Posts the negation of the shared value, so every detail fragment subscribed to it animates
     * together.
     */
    private void toggleBar() {
        MobclickAgent.onEvent(getContext(), viewModel.getBarVisibleData().getValue() ? "dynamic_detail_hide_bar" : "dynamic_detail_show_bar");
        viewModel.getBarVisibleData().postData(!viewModel.getBarVisibleData().getValue());
    }

    /**
     * Runs on a background thread, so the bean is changed here and the button redraw is posted to
     * the UI thread through a view.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFollowEvent(FollowEvent event) {
        if (Objects.equals(event.getUserId(), dynamic.getUserId())) {
            dynamic.setFollowType(event.getNewFollowCode());
            getBinding().tvExpandBtn.post(() -> updateFocusBtnStatus(dynamic));
        }
    }

    /**
     * Type 1 adds one comment, type 2 removes one, and other types or other posts are ignored; the
     * redraw runs on the activity's UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCommentEvent(CommentEvent event) {
        if (dynamic == null || !Objects.equals(dynamic.getPostId(), event.getDynamicId())) {
            return;
        }
        if (event.getType() == 1 || event.getType() == 2) {
            dynamic.setCommentNum(dynamic.getCommentNum() + (event.getType() == 1 ? +1 : -1));
            optActivity().ifPresent(a -> a.runOnUiThread(() -> updateDynamicBottomInfo(dynamic)));
        }
    }

    /**
     * Refetches details once user info arrives, so viewer-specific fields such as like state
     * reflect the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (Objects.equals(event.getAction(), "user_info_got") && StringUtils.isNotEmpty(dynamic.getPostId())) {
            updateInfo(dynamic, false);
        }
    }

    /**
     * With no icon URL, the avatar falls back to a drawable by sex: 1 male, 2 female, anything
     * else default. Otherwise the icon is loaded and circle-cropped.
     */
    private void updateUserInfo(DynamicBean dynamic) {
        if (TextUtils.isEmpty(dynamic.getIcon())) {
            Glide.with(this).load(Cond.match(dynamic.getSex())
                    .valueOf(1, sex -> R.drawable.ic_avatar_male)
                    .valueOf(2, sex -> R.drawable.ic_avatar_female)
                    .orElse(sex -> R.drawable.ic_avatar_default))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(this).load(dynamic.getIcon()).circleCrop().into(getBinding().ivUserIcon);
        }
        StringBuilder sb = new StringBuilder(isUserList ? "" : " · ");
        // List type 0 shows no time; elsewhere the relative time gets a " · " prefix unless this
        // is a user list.
        String timeStr = viewModel.getListType() == 0 ? "" : sb.append(TimeUtil.getTimeText1(dynamic.getCreateTime())).toString();
        float timeWidth = getBinding().tvTime.getPaint().measureText(timeStr);
        getBinding().tvTime.setText(timeStr);
        // Name width is the app screen width minus 150dp minus the time width; for example, 1080 −
        // 450 − 120 = 510px.
        getBinding().tvUserName.setMaxWidth((int) (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(150) - timeWidth));
        getBinding().tvUserName.setText(dynamic.getRealName());
    }

    /**
     * Controls are enabled only for a post that is not deleted and has passed audit.
     */
    private void updateDynamicBottomInfo(@NonNull DynamicBean data) {
        Observable.fromArray(
                        getBinding().ivLike,
                        getBinding().ivUnlike,
                        getBinding().ivComment,
                        getBinding().tvLikeNum,
                        getBinding().tvUnlikeNum,
                        getBinding().tvCommentNum)
                .forEach(view -> view.setEnabled(!data.isDeleted() && DynamicBean.isAuditPassed(data)));
        /*
         * 点赞
         */
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? (data.getLikeNum() / 1000 / 10.0 + "w") : String.valueOf(data.getLikeNum()));
        getBinding().ivLike.setSelected(data.isLike());
        /*
         * 踩
         */
        getBinding().tvUnlikeNum.setText(data.getUnlikeNum() >= 10000 ? (data.getUnlikeNum() / 1000 / 10.0 + "w") : String.valueOf(data.getUnlikeNum()));
        getBinding().ivUnlike.setSelected(data.isUnLike());
        /*
         * 评论
         */
        getBinding().tvCommentNum.setText(data.getCommentNum() >= 10000 ? (data.getCommentNum() / 1000 / 10.0 + "w") : String.valueOf(data.getCommentNum()));
    }

    /**
     * Both views get the same text, and the message row hides when the text is empty. The expand
     * button is then decided after the next layout.
     */
    private void updateDynamicText(DynamicBean data) {
        /*
         * 显示动态正文
         */
        getBinding().llDynamicMessage.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().etDynamicText.setText(data.getContentText());
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().tvDynamicText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().tvDynamicText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                /*
                 * 展开按钮
                 */
                Optional.ofNullable(getBinding().tvDynamicText.getLayout()).ifPresent(layout -> {
                    // Under two lines hides the button and over two shows it; with exactly two, it
                    // shows only if the second line ends before the text does, for example at 80
                    // of 120 chars.
                    if (layout.getLineCount() < 2) {
                        getBinding().tvExpandBtn.setVisibility(View.GONE);
                    } else if (getBinding().tvDynamicText.getLayout().getLineCount() > 2) {
                        getBinding().tvExpandBtn.setVisibility(View.VISIBLE);
                    } else {
                        int endPos = layout.getLineEnd(1);
                        if (data.getContentText() != null && endPos < data.getContentText().length()) {
                            getBinding().tvExpandBtn.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvExpandBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the view model's current post rather than the field, and does nothing if none is set.
     * It always returns true so long presses are consumed.
     */
    private boolean onMoreClicked(Optional<RecyclerView.ViewHolder> viewHolder) {
        viewModel.getCurrentDynamicData()
                .optValue()
                .ifPresent(data -> {
                    /*
                     * 是否是当前登录的用户
                     */
                    boolean isHost = Objects.equals(UserPresenter.getInstance().getUserId(), data.getUserId());
                    /*
                     * 展示是否已关注
                     */
                    boolean hasFollowed = !isHost &&
                            (data.getFollowType() == 1 || data.getFollowType() == 3) &&
                            (viewModel.getListType() == 4
                                    || viewModel.getListType() == 0
                                    || viewModel.getListType() == 2
                                    || viewModel.getListType() == 5);
                    // Image saving is offered only when the pressed holder is an image page with a
                    // bitmap available.
                    Optional<Bitmap> bitmap = viewHolder.filter(holder -> holder instanceof DynamicImageHolder)
                            .flatMap(holder -> ((DynamicImageHolder) holder).optBitmap());
                    boolean isImageType = bitmap.isPresent();
                    /*
                     * Show report
                     */
                    boolean showReport = Matcher.matchFrom(viewModel.getListType())
                            .caseOf(type -> type == 2
                                    && isHost, type -> false)
                            .caseOf(type -> type == 6
                                    || type == 7, type -> false)
                            .caseOf(type -> type == 1
                                    || type == 3, type -> !isHost)
                            .orElse(true);
                    /*
                     * Show delete
                     */
                    boolean showDelete = Matcher.matchFrom(viewModel.getListType())
                            .caseOf(type -> type == 2
                                    && isHost, type -> true)
                            .caseOf(type -> type == 6
                                    || type == 7, type -> true)
                            .caseOf(type -> type == 1
                                    || type == 3, type -> isHost)
                            .orElse(false);

                    DynamicMoreDialog.create(getContext(), hasFollowed, isImageType, showReport, showDelete)
                            .whenCancelFollowListener(() -> {
                                MobclickAgent.onEvent(getContext(), "dynamic_detail_cancel_follow");
                                // Mode 2 cancels the follow; on success only a toast is shown
                                // here, and the bean's follow type is left unchanged.
                                if (UserPresenter.getInstance().checkLoginStatus()) {
                                    ModelManager
                                            .getNetUserModel()
                                            .toggleFollow(data.getUserId(), 2)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(bindUntilEvent(FragmentEvent.DETACH))
                                            .subscribe(response -> {
                                                if (BaseResponse.isSuccess(response)) {
                                                    ToastUtils.showToast(getContext(), R.string.cancel_follow);
                                                } else {
                                                    BaseResponse.toastMessage(getActivity(), response, R.string.network_error_retry);
                                                }
                                            }, BaseResponse::toastNetError);

                                }
                            })
                            .whenDeleteListener(() -> {
                                // The loading dialog ends as success or failure: a failure shows
                                // the response message when present, and a network error shows the
                                // retry string.
                                StatusDialog statusDialog = StatusDialog.showLoading(getContext(), R.string.deleteing);
                                ModelManager
                                        .getNetDynamicModel()
                                        .deleteDynamic(data.getPostId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            if (BaseResponse.isSuccess(response)) {
                                                MobclickAgent.onEvent(getContext(), "dynamic_detail_delete");
                                                // Deletes from list types 6 and 7 also log a
                                                // list-specific event.
                                                Matcher.matchFor(viewModel.getListType())
                                                        .valueOf(6, type -> {
                                                            MobclickAgent.onEvent(getContext(), "dynamic_detail_del_from_my_post");
                                                        })
                                                        .valueOf(7, type -> {
                                                            MobclickAgent.onEvent(getContext(), "dynamic_detail_del_from_my_work");
                                                        })
                                                        .orElse(type -> {
                                                        });
                                                statusDialog.succeed(R.string.delete_success);
                                            } else {
                                                statusDialog.fail(Optional.ofNullable(response)
                                                        .map(BaseResponse::getMessage)
                                                        .orElse(getString(R.string.network_error_retry)));
                                            }
                                        }, e -> statusDialog.fail(R.string.network_error_retry));
                            })
                            .whenComplainClicked(() -> {
                                MobclickAgent.onEvent(getContext(), "dynamic_detail_complain");
                                if (UserPresenter.getInstance().checkLoginStatus()) {
                                    AManager.openDynamicReportPage(getActivity(), data);
                                }
                            })
                            .whenSaveImageListener(() -> {
                                // Requests storage permissions; when granted, the bitmap is
                                // written on the IO thread and the scan and toast run on the main
                                // thread.
                                permissions()
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            optActivity().ifPresent(activity -> {
                                                if (granted) {
                                                    Observable.create((ObservableEmitter<File> emitter) -> {
                                                                /*
                                                                 * Save file
                                                                 */
                                                        Bitmap result = bitmap.orElse(null);
                                                        File imagePath = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DEFAULT_SAVE_NAME);
                                                        FileOutputStream fos = new FileOutputStream(imagePath);
                                                        // Compresses at JPEG quality 100, then inserts a
                                                        // copy into the media store, so deleting the file
                                                        // afterwards leaves the gallery copy.
                                                        result.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                                        fos.flush();
                                                        fos.close();
                                                        MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                                                imagePath.getAbsolutePath(), imagePath.getName(), null);
                                                        emitter.onNext(imagePath);
                                                        emitter.onComplete();
                                                    })
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(imagePath -> {
                                                                /*
                                                                 * Notify to scan file
                                                                 */
                                                                Uri uri = Uri.fromFile(imagePath);
                                                                // Asks the media scanner to index the file before it
                                                                // is deleted.
                                                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                                                ToastUtils.showToast(activity, "成功保存至手机");
                                                                FileUtils.delete(imagePath);
                                                            }, e -> ToastUtils.showToast(activity, "保存失败"));
                                                }
                                            });
                                        });
                            }).show();
                });
        return true;
    }
}
