/*
 * Shows one vlog, taken by position from an activity-scoped SchoolViewModel, as a looping video
 * with a progress bar, a collapsible title and like, unlike and share controls. initView reads the
 * vlog, fills the counters and title, builds the player and wires the clicks. onResume then
 * fetches fresh details and posts an update VLogEvent. The fragment is its own EventBus subscriber
 * while attached, so update, like and unlike events for its vlog id change the held vlog and
 * redraw the counters. The isPaused and manualPausedOpt fields are shared between the lifecycle
 * callbacks and the player listener to decide when playback may start.
 */
package com.dorlelor.ddup.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.adapter.OnSeekBarChangeAdapterListener;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.event.VLogEvent;
import com.dorlelor.ddup.databinding.FragmentVLogDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.viewmodel.SchoolViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VLogDetailFragment extends BaseFragment<FragmentVLogDetailBinding> {

    private static final String POSITION_ARG = "position";
    private static final String TEXT_OPEN_ARG = "text_open";
    /**
     * Set in initView from the position argument and read by every later method. It is changed in
     * place by School.VLog.merge and the like/unlike setters, so every path sees the same object.
     */
    private School.VLog vlog;
    private long startTime;
    /**
     * Pixel width of the text "...展开" measured with the expand button's paint. It is used as right
     * padding on the collapsed title so the text does not run under the button.
     */
    private int expandBtnWidth;
    private SchoolViewModel viewModel;

    /**
     * position indexes SchoolViewModel.getVLog. textOpen chooses the initial expanded state, which
     * is applied after the first layout pass.
     */
    public static VLogDetailFragment newInstance(int position, boolean textOpen) {
        VLogDetailFragment fragment = new VLogDetailFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_ARG, position);
        args.putBoolean(TEXT_OPEN_ARG, textOpen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Pairs with unregister in onDetach, so events arrive for the whole attachment. The MAIN
        // thread mode on onVLogEvent makes view updates there run on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v_log_detail;
    }

    /**
     * True from initView until onResume and again from onPause. The player listener reads it to
     * cancel playback that becomes ready while the fragment is not resumed.
     */
    private boolean isPaused;

    @Override
    public void initView(FragmentVLogDetailBinding binding) {
        // Starts paused so the READY callback that follows the autoplay request cancels it until
        // onResume.
        isPaused = true;
        // Scoped to the activity, so every fragment of that activity shares the same vlog list and
        // school name.
        viewModel = new ViewModelProvider(getActivity()).get(SchoolViewModel.class);
        // 展开按钮宽度
        expandBtnWidth = (int) getBinding().tvExpandBtn.getPaint().measureText("...展开");

        // A missing position defaults to 0. Without any arguments vlog is not set here.
        optArguments().map(bundle -> bundle.getInt(POSITION_ARG, 0))
                .ifPresent(position -> vlog = viewModel.getVLog(position));

        updateBottomInfo(vlog);
        updateText(vlog);
        // 隐藏播放按钮
        getBinding().ivDynamicPlay.setVisibility(View.GONE);
        initVideoPlay(vlog);

        getBinding().tvExpandBtn.setOnClickListener(v -> {
            // The selected flag of llBottomBar holds the expanded state, so a tap flips it.
            boolean open = !getBinding().llBottomBar.isSelected();
            MobclickAgent.onEvent(v.getContext(), open ? "vlog_detail_expand_click" : "vlog_detail_pack_up_click");
            updateExpandStatus(open);
        });

        RxView.clicks(getBinding().ivShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Sharing first asks for the storage permissions through the host activity,
                    // cast to BaseActivity. A denial or an error ends the tap with nothing shown,
                    // and throttleFirst drops taps within 500 ms of the last accepted one.
                    optActivity().map(it -> ((BaseActivity) it).permissions())
                            .ifPresent(permissions ->
                                    permissions.request(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).subscribe(granted -> {
                                        if (granted) onShareClicked();
                                    }, Throwable::printStackTrace));
                });
        // 点赞
        RxView.clicks(getBinding().ivLike)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(unit -> MobclickAgent.onEvent(getContext(), vlog.isLike() ? "vlog_detail_cancel_like" : "vlog_detail_like"))
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(unit -> ModelManager.getNetDynamicModel().setLikeOrUnlike(1, vlog.getId(), vlog.isLike() ? 2 : 1, 7)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A non-success response is toasted, with network_error_retry passed
                            // as the fallback string. Transport errors go to toastNetError.
                            if (!BaseResponse.isSuccess(response)) {
                                BaseResponse.toastMessage(getContext(), response, R.string.network_error_retry);
                            }
                        }, BaseResponse::toastNetError));
        // 点踩
        RxView.clicks(getBinding().ivUnlike)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(unit -> UserPresenter.getInstance().checkLoginStatus())
                .doOnNext(unit -> MobclickAgent.onEvent(getContext(), vlog.isUnLike() ? "vlog_detail_cancel_unlike" : "vlog_detail_unlike"))
                .subscribe(unit -> ModelManager.getNetDynamicModel().setLikeOrUnlike(2, vlog.getId(),
                        vlog.isUnLike() ? 2 : 1, 7)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (!BaseResponse.isSuccess(response)) {
                                BaseResponse.toastMessage(getContext(), response, R.string.network_error_retry);
                            }
                        }, BaseResponse::toastNetError));

        // Reserves room on the right of the collapsed title for the expand button.
        getBinding().tvDynamicText.setPadding(0, 0, expandBtnWidth, 0);

        // 关闭软键盘
        getBinding().etDynamicText.setKeyListener(null);
        // Caps the expanded text at the screen height minus 270dp so the controls below stay on
        // screen.
        getBinding().etDynamicText.setMaxHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(270));

        // While a finger is down, the parents are told not to intercept, so a drag scrolls the
        // text instead of being taken by an enclosing scrolling view. ACTION_UP hands touches
        // back. Returning false lets the EditText still handle the event.
        getBinding().etDynamicText.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // A one-shot layout listener that removes itself first. It applies textOpen only once the
        // views are measured, so the height and padding changes in updateExpandStatus act on a
        // laid-out tree.
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                optArguments().map(it -> it.getBoolean(TEXT_OPEN_ARG))
                        .ifPresent(open -> updateExpandStatus(open));
            }
        });
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
        // Marks the start of each resumed period.
        startTime = System.currentTimeMillis();
        // Refreshes the vlog on every resume, not just the first.
        updateInfo(vlog);
    }

    /**
     * Skips deleted vlogs. The request is bound to the fragment lifecycle. When the response holds
     * data, it is merged into the held vlog e. A type 1 event carrying e is then posted, and this
     * fragment's own onVLogEvent receives it and redraws the counters.
     */
    private void updateInfo(School.VLog vLog) {
        Result.of(vLog).filter(e -> !e.isDeleted())
                .forEach(e -> ModelManager.getNetSchoolModel().getSchoolVLogDetail(e.getId()).compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(BaseResponse::optResponse)
                        .subscribe(v -> v.ifPresent(v1 -> {
                            // 类型 1：更新
                            VLogEvent vLogEvent = new VLogEvent(1, e.getId());
                            School.VLog.merge(v1, e);
                            vLogEvent.setvLog(e);
                            EventBus.getDefault().post(vLogEvent);
                        }), Throwable::printStackTrace));
    }

    /**
     * Swaps the collapsed TextView for the scrollable EditText, makes the bar fill its parent and
     * grows its top padding to clear a 44dp bar plus the status bar. On a density-3 screen with a
     * 72px status bar that is 132 + 72 = 204px; collapsed it is a fixed 40dp. It then reruns
     * updateText so the expand button is checked against the new layout.
     */
    private void updateExpandStatus(boolean open) {
        getBinding().etDynamicText.setVisibility(open ? View.VISIBLE : View.GONE);
        getBinding().tvDynamicText.setVisibility(open ? View.GONE : View.VISIBLE);
        getBinding().llBottomBar.setSelected(open);
        ViewGroup.LayoutParams layoutParams = getBinding().llBottomBar.getLayoutParams();
        layoutParams.height = open ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        getBinding().llBottomBar.setLayoutParams(layoutParams);
        getBinding().llBottomBar.setPadding(0, open ? SizeUtils.dp2px(44) + BarUtils.getStatusBarHeight() : SizeUtils.dp2px(40), 0, 0);
        getBinding().tvExpandBtn.setText(open ? R.string.pack_up : R.string.text_expand);
        updateText(vlog);
        updateBottomInfo(vlog);
        getBinding().clRoot.invalidate();
    }


    /**
     * An empty URL leaves the view with no player and no listeners, so the video, progress and
     * play controls do nothing.
     */
    private void initVideoPlay(School.VLog vlog) {
        if (StringUtils.isNotEmpty(vlog.getUrl())) {
            // One player per fragment view, released on the DESTROY lifecycle event below.
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(
                    getContext(), new DefaultTrackSelector(), new DefaultLoadControl());
            getBinding().videoView.setPlayer(player);
            Uri videoUri = Uri.parse(vlog.getUrl());
            DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("user-agent");
            MediaSource mMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
            player.prepare(mMediaSource);

            // The spinner shows only while buffering. The play icon shows only when the player is
            // ready but not set to play.
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    getBinding().pbLoading.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                    getBinding().ivDynamicPlay.setVisibility(!playWhenReady && playbackState == Player.STATE_READY ? View.VISIBLE : View.GONE);
                    if (playbackState == Player.STATE_READY) {
                        // Ready with playWhenReady while isPaused (e.g. the autoplay request from
                        // initView before onResume) is cancelled. Ready while allowed to play
                        // clears any record of a manual pause.
                        if (playWhenReady && isPaused) {
                            player.setPlayWhenReady(false);
                        } else if (playWhenReady) {
                            manualPausedOpt = Result.empty();
                        }
                        // The seek bar works in milliseconds of player time, with the duration
                        // cast to int.
                        getBinding().sbProgress.setMax((int) player.getDuration());
                        // Polls the position every 100 ms and reschedules only while playing, so
                        // the loop ends on pause. A new loop starts with each READY report.
                        getBinding().videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (player.isPlaying()) {
                                    getBinding().sbProgress.setProgress((int) player.getCurrentPosition());
                                    getBinding().videoView.postDelayed(this, 100);
                                }
                            }
                        }, 100);
                    } else if (playbackState == Player.STATE_ENDED) {
                        // 重新播放
                        player.seekTo(0);
                        player.setPlayWhenReady(true);
                    }
                }
            };
            player.addListener(listener);
            // Asks to play at once; the READY handler above cancels this if the fragment is
            // paused.
            player.setPlayWhenReady(true);
            getBinding().videoClickView.setOnClickListener(v -> {
                // Records a user pause: present when this tap pauses playback, empty when it
                // starts it. The RESUME handler reads this.
                manualPausedOpt = player.isPlaying() ? Result.of(true) : Result.empty();
                player.setPlayWhenReady(!player.isPlaying());
            });
            getBinding().ivDynamicPlay.setOnClickListener(v -> player.setPlayWhenReady(true));

            getBinding().sbProgress.setOnSeekBarChangeListener(new OnSeekBarChangeAdapterListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; the 100 ms progress updates arrive with fromUser false
                    // and must not seek back.
                    if (fromUser) {
                        player.seekTo(progress);
                    }
                }
            });
            // On resume, playback restarts unless the user paused it by tapping the video.
            lifecycle().filter(fragmentEvent -> Objects.equals(fragmentEvent, FragmentEvent.RESUME))
                    .subscribe(unit -> {
                        getBinding().videoView.onResume();
                        if (!player.isPlaying() && manualPausedOpt.isEmpty()) {
                            player.setPlayWhenReady(true);
                        }
                    });
            // On pause the video rewinds to 0 and stops, so coming back plays from the start.
            // manualPausedOpt is left alone so a user pause survives.
            lifecycle().filter(fragmentEvent -> Objects.equals(fragmentEvent, FragmentEvent.PAUSE))
                    .subscribe(unit -> {
                        getBinding().videoView.onPause();
                        player.seekTo(0);
                        player.setPlayWhenReady(false);
                    });
            lifecycle().filter(fragmentEvent -> Objects.equals(fragmentEvent, FragmentEvent.DESTROY))
                    .subscribe(unit -> {
                        player.removeListener(listener);
                        player.release();
                    });
        }
    }

    /**
     * Empty means no manual pause is in effect. Result.of(true) means the user paused by tapping
     * the video.
     */
    private Result<Boolean> manualPausedOpt = Result.empty();

    /**
     * A deleted vlog disables all six controls. Counts of 10000 or more show in units of ten
     * thousand with one decimal. With an integer count, 12345 / 1000 is 12 and 12 / 10.0 is 1.2,
     * shown as "1.2w". The division truncates, so 19999 shows as "1.9w", while 9999 shows as
     * "9999".
     */
    private void updateBottomInfo(@NonNull School.VLog vLog) {
        Observable.fromArray(getBinding().ivLike, getBinding().ivUnlike, getBinding().ivShare,
                getBinding().tvLikeNum, getBinding().tvUnlikeNum, getBinding().tvShareNum)
                .forEach(it -> it.setEnabled(!vLog.isDeleted()));
        // 点赞
        getBinding().tvLikeNum.setText(vLog.getLikeNum() >= 10000 ? vLog.getLikeNum() / 1000 / 10.0 + "w" :
                String.valueOf(vLog.getLikeNum()));
        getBinding().ivLike.setSelected(vLog.isLike());
        // 点踩
        getBinding().tvUnlikeNum.setText(vLog.getUnlikeNum() >= 10000 ? vLog.getUnlikeNum() / 1000 / 10.0 + "w" :
                String.valueOf(vLog.getUnlikeNum()));
        getBinding().ivUnlike.setSelected(vLog.isUnLike());
        // 分享
        getBinding().tvShareNum.setText(vLog.getShareNum() >= 10000 ? vLog.getShareNum() / 1000 / 10.0 + "w" :
                String.valueOf(vLog.getShareNum()));
    }

    /**
     * 分享
     */
    private void onShareClicked() {
        // Captures the vlog once so the dialog callbacks use the object shown when the dialog
        // opened.
        School.VLog vLog = vlog;
        optActivity().ifPresent(activity -> {
            ShareBottomDialog dialog = new ShareBottomDialog(activity);
            // Used as a format string that the vlog id is filled into.
            String VLOG_SHARE_URL = AppConfig.Net.VLOG_DETAIL_URL;
            dialog.setSharePlatformListener(share_media -> {
                Map<String, String> data = new HashMap<String, String>();
                data.put("page", "vlog_detail");
                MobclickAgent.onEvent(activity, "all_post_dynamic_share", data);
                MobclickAgent.onEvent(activity, "vlog_detail_vlog_share");
                // The share count is sent as soon as a platform is picked, before the share itself
                // succeeds or fails.
                ModelManager.getNetSchoolModel().updateVLogShareNum(vLog.getId()).subscribe(new BaseSingleObserver());
                UMWeb web = new UMWeb(String.format(VLOG_SHARE_URL, vLog.getId()));
                web.setDescription(" \t");
                web.setThumb(new UMImage(activity, BitmapFactory.decodeResource(getResources(), R.drawable.ic_app_logo)));
                // The title falls back to the school name, and that to "DDup", when empty.
                String schoolName = StringUtils.isEmpty(viewModel.getSchoolName()) ?
                        "DDup" : viewModel.getSchoolName();
                web.setTitle(TextUtils.isEmpty(vLog.getTitle()) ? schoolName : vLog.getTitle());
                new ShareAction(activity).setPlatform(share_media)
                        .withText(!TextUtils.isEmpty(vLog.getTitle()) ? vLog.getTitle() : schoolName)
                        .withMedia(web)
                        .setCallback(new UMShareListenerBuilder()
                                .onError((platform, throwable) -> {
                                    throwable.printStackTrace();
                                    // A WeChat target with no app installed under the package name
                                    // com.tencent.mm gets its own message, and QQ targets likewise
                                    // with com.tencent.mobileqq. Every other failure gets the
                                    // generic message.
                                    if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) &&
                                            AppUtils.getAppInfo("com.tencent.mm") == null) {
                                        ToastUtils.showToast(activity, R.string.share_error_without_wx);
                                    } else if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) &&
                                            AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                                        ToastUtils.showToast(activity, R.string.share_error_without_qq);
                                    } else {
                                        ToastUtils.showToast(activity, R.string.share_error_unknown);
                                    }
                                })
                                .onResult(platform -> ToastUtils.showToast(activity, R.string.share_success))
                                .build(activity))
                        .share();
            });
            // The platform listener runs on each pick, so one dialog can start several shares.
            dialog.show();
        });
    }

    /**
     * The message area is hidden when the title is empty, and both text views get the same title.
     * After the next layout the expand button is decided. Under 2 lines hides it and over 2 lines
     * shows it. With exactly 2, getLineEnd(1) is the offset just past the second line: a
     * 50-character title with end 38 has text beyond it, so the button shows. With end 50 it is
     * hidden. A null layout changes nothing.
     */
    private void updateText(School.VLog vLog) {
        getBinding().llDynamicMessage.setVisibility(StringUtils.isEmpty(vLog.getTitle()) ?
                View.GONE : View.VISIBLE);
        getBinding().etDynamicText.setText(vLog.getTitle());
        getBinding().tvDynamicText.setText(vLog.getTitle());
        // Each call adds a new one-shot listener that removes itself on the next layout.
        getBinding().tvDynamicText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().tvDynamicText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                java.util.Optional.ofNullable(getBinding().tvDynamicText.getLayout()).ifPresent(layout -> {
                    if (layout.getLineCount() < 2) {
                        getBinding().tvExpandBtn.setVisibility(View.GONE);
                    } else if (getBinding().tvDynamicText.getLayout().getLineCount() > 2) {
                        getBinding().tvExpandBtn.setVisibility(View.VISIBLE);
                    } else {
                        int end = layout.getLineEnd(1);
                        if (vLog.getTitle() != null && end < vLog.getTitle().length()) {
                            getBinding().tvExpandBtn.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvExpandBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVLogEvent(VLogEvent event) {
        // Only events for this vlog's id are handled, and only types 1, 3 and 4. Other types are
        // ignored.
        if (Objects.equals(event.getVlogId(), vlog.getId())) {
            // 类型 1：更新，3：点赞，4：点踩
            Matcher.matchFor(event.getType())
                    .valueOf(1, unused -> {
                        // When the event carries this same object (as from updateInfo or
                        // sendVLogUpdateEvent), the merge is into itself and only the redraw has
                        // effect.
                        School.VLog.merge(event.getvLog(), vlog);
                        updateBottomInfo(vlog);
                    })
                    .valueOf(3, unused -> {
                        // Adds or removes one like according to the event's selected flag. No
                        // redraw is done here: the type 1 event posted next reaches this
                        // subscriber too and calls updateBottomInfo.
                        vlog.setLikeNum(vlog.getLikeNum() + (event.isSelected() ? 1 : -1));
                        vlog.setLike(event.isSelected());
                        sendVLogUpdateEvent();
                    })
                    .valueOf(4, unused -> {
                        // Same as the like case, for the unlike count and flag.
                        vlog.setUnlikeNum(vlog.getUnlikeNum() + (event.isSelected() ? 1 : -1));
                        vlog.setUnLike(event.isSelected());
                        sendVLogUpdateEvent();
                    });
        }
    }

    /**
     * Posts the held vlog as a type 1 update, so every subscriber, this fragment included, merges
     * it and redraws.
     */
    private void sendVLogUpdateEvent() {
        VLogEvent vLogEvent = new VLogEvent(1, vlog.getId());
        vLogEvent.setvLog(vlog);
        EventBus.getDefault().post(vLogEvent);
    }

}
