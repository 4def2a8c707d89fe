/*
 * Plays one lesson video with ExoPlayer on a full-screen page and saves how far the user got. The
 * page opens through start with a Lesson, or through the routed open, which first loads the lesson
 * by id. initView builds the player, gesture overlays, drawer fragments and controller buttons,
 * then prepares the media after the first layout. The saved resume fraction is held in progressOpt
 * and applied by whichever of initHistoryProgress and onPlayerStateChanged sees the player ready
 * second. Every automatic restart of playback checks manualPausedOpt, so a pause the user chose
 * survives drawers, dialogs and onResume.
 */
package com.dorlelor.ddup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.adapter.DrawerAdapterListener;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.databinding.ActivityVideoPlayBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.VideoExitDialog;
import com.dorlelor.ddup.ui.fragment.VideoFeedbackFragment;
import com.dorlelor.ddup.ui.fragment.VideoShareFragment;
import com.dorlelor.ddup.ui.fragment.VideoSpeedFragment;
import com.dorlelor.ddup.ui.widget.MyPlayerView;
import com.dorlelor.ddup.util.CloseDrawerInterface;
import com.dorlelor.ddup.viewmodel.PlayerViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放页
 */
@Router.Path(value = "/lessonPlay", method = "open")
public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding> implements DrawerAdapterListener, Player.EventListener
             , CloseDrawerInterface, Handler.Callback, MyPlayerView.PauseListener {
    public SimpleExoPlayer player;
    public VideoSpeedFragment speedFragment;
    public VideoFeedbackFragment feedbackFragment;
    public VideoShareFragment shareFragment;
    public PlayerViewModel viewModel;
    public Lesson lesson;
    /**
     * Resume point as a fraction of the duration, from 0 to 1. It is present only while it still
     * waits to be applied at STATE_READY, then it is cleared so later ready events don't seek
     * again.
     */
    public Optional<Double> progressOpt = Optional.empty();
    /**
     * Set in initView. finish reports elapsed seconds only when this is above zero, that is, only
     * after initView has run.
     */
    public long createTime;
    /**
     * Uses this activity as its callback. Messages 1, 2 and 3 fade out the brightness, volume and
     * seek overlays.
     */
    public Handler handler = new Handler(this);
    /**
     * Becomes present once the user pauses through the player view or its controller, and is
     * cleared when playback actually starts again. While it is present, each automatic resume path
     * skips setPlayWhenReady(true).
     */
    public Optional<Boolean> manualPausedOpt = Optional.empty();
    /**
     * True between onPause and onResume, so applying the resume point does not start playback
     * while the page is in the background.
     */
    public boolean isPaused = false;
    /**
     * Last playbackState seen. onPlayerStateChanged also fires when only playWhenReady changes, so
     * this lets STATE_ENDED be handled once per arrival.
     */
    private int lastPlaybackState = Player.STATE_IDLE;

    /**
     * 跳转到视频播放界面
     * @param activity Activity
     * @param lesson 视频课程
     */
    public static void start(@NonNull Activity activity, Lesson lesson) {
        // A lesson without a video URL cannot be played, so it is rejected before the intent is
        // built. The toast goes through runOnUiThread so callers on any thread can use this
        // method.
        if (lesson == null || TextUtils.isEmpty(lesson.getVideoUrl())) {
            activity.runOnUiThread(() -> ToastUtils.showToast(activity, R.string.lesson_info_invalid));
            return;
        }
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        // The lesson travels as a Serializable extra. initView reads it back with
        // getSerializableExtra and throws if it is missing.
        intent.putExtra("lesson", lesson);
        activity.startActivity(intent);
    }

    @Router.Entry(args = {"lesson_id"})
    public static void open(Activity activity, Bundle bundle) {
        // Router entry. A null bundle or a missing lesson_id does nothing; otherwise the detail is
        // fetched behind a loading dialog and handed to start.
        Optional.ofNullable(bundle)
                .map(b -> b.getString("lesson_id"))
                .ifPresent(lessonId -> {
                    StatusDialog dialog = StatusDialog.showLoading(activity, R.string.opening);
                    // doFinally dismisses the dialog after both success and error. Results are
                    // observed on the main thread because start and the toasts touch the UI.
                    ModelManager.getNetLessonModel().getLessonDetail(lessonId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(dialog::dismiss)
                            .subscribe(response -> {
                                if (BaseResponse.isSuccess(response)) {
                                    // A success response that carries no lesson opens nothing.
                                    response.optResponse().map(LessonDetailResult::getLesson)
                                            .ifPresent(lesson -> VideoPlayActivity.start(activity, lesson));
                                } else {
                                    BaseResponse.toastMessage(activity, response, R.string.unknown_error);
                                }
                            }, BaseResponse::toastNetError);
                });
    }

    /**
     * 初始化布局
     * @param binding 布局binding
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(ActivityVideoPlayBinding binding) {
        createTime = System.currentTimeMillis();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The drawer is locked closed so an edge swipe cannot open it. It opens only from the
        // more, speed and share buttons, and onDrawerOpened unlocks it.
        getBinding().dlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        this.lesson = optIntent()
                .map(intent -> (Lesson) intent.getSerializableExtra("lesson"))
                .orElseThrow(() -> new IllegalStateException("known lesson! please call VideoPlayActivity.start() to open this page"));
        IPreferenceClient client = CoreKit.preference("sp-xyk-app");
        // The guide overlay shows only on first use: the flag defaults to true and is cleared at
        // once, so later launches start without it. The got-it button hides it for this session.
        boolean isFirst = client.get("first_show_video", true);
        getBinding().setIsGuideMode(isFirst);
        if (isFirst) {
            client.set("first_show_video", false);
        }
        getBinding().ivIKnown.setOnClickListener(v -> getBinding().setIsGuideMode(false));
        speedFragment = VideoSpeedFragment.newInstance();
        feedbackFragment = VideoFeedbackFragment.newInstance();
        // This playWhenReady(true) is overridden to false when the media is prepared in the layout
        // listener. Playback then starts only once the resume point is settled.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        player.setPlayWhenReady(true);
        getBinding().videoView.setPlayer(player);
        shareFragment = VideoShareFragment.getInstance(lesson);

        // All three drawer fragments are added and hidden in one synchronous commit, so they exist
        // before any button shows one of them. commitNowAllowingStateLoss runs immediately even if
        // state was already saved.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_feedback, feedbackFragment);
        transaction.add(R.id.fl_speed, speedFragment);
        transaction.add(R.id.fl_share, shareFragment);
        transaction.hide(feedbackFragment);
        transaction.hide(speedFragment);
        transaction.hide(shareFragment);
        transaction.commitNowAllowingStateLoss();
        Optional.ofNullable((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .ifPresent(audioManager -> {
                    // The volume bar takes the stream maximum as its range, so its progress equals
                    // the raw volume index.
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    getBinding().pbVolumeProgress.setMax(max);
                });
        // Swipe gestures over the video. A vertical swipe on the left half changes brightness and
        // on the right half changes volume; a horizontal swipe seeks by 5 seconds.
        getBinding().videoView.setOnTouchListener(new View.OnTouchListener() {
            // Holds the reference point. It is moved to the finger after every step, so each
            // further 20 px of travel gives another step.
            float[] axis = new float[2];
            boolean isBrightness;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        axis[0] = event.getX();
                        axis[1] = event.getY();
                        // The side is chosen once at ACTION_DOWN, so a swipe that crosses the
                        // middle keeps controlling the same thing.
                        isBrightness = event.getX() < ScreenUtils.getScreenWidth() * 0.5;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Both deltas are start minus current. A positive dy means the finger
                        // moved up; a positive dx means it moved left.
                        float dx = axis[0] - event.getX();
                        float dy = axis[1] - event.getY();
                        // A vertical step needs more than 20 px of vertical travel, with
                        // horizontal travel under two thirds of it. For example, dy 30 and dx 15
                        // passes, because 15 < 20.
                        if (Math.abs(dy) > 20 && (Math.abs(dx) < Math.abs(dy) / 1.5F)) {
                            if (isBrightness) {
                                // Manual brightness first turns the eye shield off, so the shield
                                // observer restores its saved brightness before the new value is
                                // set.
                                if (viewModel.getEyeshieldData().getValue()) {
                                    viewModel.toggleEyeshield();
                                }
                                int currentBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                                // Steps by 10, clamped to 10..255. For example, 100 becomes 110
                                // when the finger moves up and 90 when it moves down.
                                int newBrightness = dy < 0 ? Math.max(10, currentBrightness - 10) : Math.min(255, currentBrightness + 10);
                                updateBrightness(newBrightness);
                            } else {
                                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                // Volume steps by one index, clamped to 0..max.
                                updateVolume(audioManager, maxVolume, dy < 0 ? Math.max(0, currentVolume - 1) : Math.min(maxVolume, currentVolume + 1));
                            }
                            axis[0] = event.getX();
                            axis[1] = event.getY();
                        }
                        // The horizontal test mirrors the vertical one. Moving the finger right
                        // (dx negative) jumps 5000 ms forward, capped at the duration; moving it
                        // left jumps back, not below zero.
                        if (Math.abs(dx) > 20 && Math.abs(dx) / 1.5F > Math.abs(dy)) {
                            updatePlayProgress(dx < 0 ? Math.min(player.getDuration(), player.getCurrentPosition() + 5000L) : Math.max(0L, player.getContentPosition() - 5000L));
                            axis[0] = event.getX();
                            axis[1] = event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Reset on lift or cancel; the next ACTION_DOWN sets a fresh start point.
                        axis = new float[]{0, 0};
                        break;
                }
                // Returning false leaves the event to the view's own touch handling.
                return false;
            }
        });
        // Both the view and its controller report user pauses to onManualPaused.
        getBinding().videoView.setPauseListener(this);
        getBinding().videoView.controller.setPauseListener(this);
        ViewOptional.find(getBinding().videoView.controller, R.id.iv_more)
                .ifPresent(v -> v.setOnClickListener(this::onMoreClicked));
        ViewOptional.find(getBinding().videoView.controller, R.id.iv_back)
                .ifPresent(v -> v.setOnClickListener(view -> onBackPressed()));
        ViewOptional.find(getBinding().videoView.controller, R.id.tv_speed)
                .ifPresent(v -> v.setOnClickListener(view -> {
                    getBinding().llSideMenu.setVisibility(View.INVISIBLE);
                    getBinding().dlRoot.openDrawer(getBinding().flDrawer);
                    FragmentManager targetManager = getSupportFragmentManager();
                    FragmentTransaction targetTransaction = targetManager.beginTransaction();
                    targetTransaction.hide(shareFragment);
                    targetTransaction.hide(feedbackFragment);
                    targetTransaction.show(speedFragment);
                    targetTransaction.commitNowAllowingStateLoss();
                }));
        // Add-to-plan clicks pass only when the login check succeeds. The result goes to an empty
        // BaseSingleObserver, because addToLearnPlan already toasts failures and
        // onStudyPlanMapChanged updates the label.
        ViewOptional.find(getBinding().videoView.controller, R.id.tv_add_learn_plan)
                .ifPresent(v -> RxView.clicks(v)
                        .filter(object -> UserPresenter.getInstance().checkLoginStatus())
                        .doOnNext(object -> MobclickAgent.onEvent(v.getContext(), "lesson_player_add_plan"))
                        .subscribe(object -> addToLearnPlan().subscribe(new BaseSingleObserver<>())));
        ViewOptional.find(getBinding().videoView.controller, TextView.class, R.id.tv_lesson_name)
                .ifPresent(v -> v.setText(lesson.getTitle()));
        ViewOptional.find(getBinding().videoView.controller, R.id.tv_goto_exam)
                .ifPresent(v -> RxView.clicks(v)
                        .filter(obj -> UserPresenter.getInstance().checkLoginStatus())
                        .doOnNext(obj -> MobclickAgent.onEvent(v.getContext(), "lesson_player_go_exam"))
                        .subscribe(obj -> {
                            // If the lesson is not in the study plan yet, playback pauses and the
                            // user is asked. The left button opens the exam directly; the right
                            // button adds the lesson and opens the exam only if adding succeeded.
                            if (!StudyPresenter.getInstance().getStudyPlanMap().containsKey(lesson.getId())) {
                                player.setPlayWhenReady(false);
                                PrimaryTitleDialog dialog = PrimaryTitleDialog.show(this, R.string.ask_add_to_study_plan);
                                dialog.withLeftButton(R.string.exam_direct, d -> AManager.openLessonExamPage(this, lesson));
                                dialog.withRightButton(R.string.ok, d -> {
                                    addToLearnPlan().subscribe((response, t) -> {
                                        if (BaseResponse.isSuccess(response)) {
                                            AManager.openLessonExamPage(this, lesson);
                                        }
                                    });
                                    // After the right button, the nav bar is hidden again and
                                    // playback resumes unless the user had paused by hand. This
                                    // runs without waiting for the add request.
                                    BarUtils.setNavBarVisibility(this, false);
                                    if (!manualPausedOpt.isPresent()) {
                                        player.setPlayWhenReady(true);
                                    }
                                });
                            } else {
                                AManager.openLessonExamPage(this, lesson);
                            }
                        }));
        ViewOptional.find(getBinding().videoView.controller, R.id.iv_share)
                .ifPresent(v -> v.setOnClickListener(view -> {
                    getBinding().llSideMenu.setVisibility(View.INVISIBLE);
                    getBinding().dlRoot.openDrawer(getBinding().flDrawer);
                    FragmentManager targetManager = getSupportFragmentManager();
                    FragmentTransaction targetTransaction = targetManager.beginTransaction();
                    targetTransaction.hide(speedFragment);
                    targetTransaction.hide(feedbackFragment);
                    targetTransaction.show(shareFragment);
                    targetTransaction.commitNowAllowingStateLoss();
                }));
        ViewOptional.find(getBinding().videoView.controller, R.id.iv_shield_eye)
                .ifPresent(v -> v.setOnClickListener(view -> {
                    MobclickAgent.onEvent(view.getContext(), "lesson_player_eyeshield_click");
                    // Only toggles the view model flag; the eye-shield observer below applies the
                    // brightness.
                    viewModel.toggleEyeshield();
                }));
        getBinding().llVideoFeedback.setOnClickListener(this::onVideoFeedbackClicked);
        getBinding().llReportVideo.setOnClickListener(this::onVideoReportClicked);
        getBinding().dlRoot.addDrawerListener(this);
        // Created after the touch listener and shield button are wired. Those listeners read
        // viewModel only when they fire, which is later.
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // A speed change keeps the current pitch and updates the label; for example, 1.5 shows
        // "1.5x".
        viewModel.getSpeedData().observe(this, speed -> {
            ViewOptional.find(getBinding().videoView.controller, TextView.class, R.id.tv_speed)
                    .ifPresent(v -> v.setText(speed + "x"));
            PlaybackParameters parameters = player.getPlaybackParameters();
            player.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
        });
        viewModel.getEyeshieldData().observe(this, new Observer<Boolean>() {
            // Window brightness to restore when the shield turns off, seeded from the system
            // brightness.
            private int lastBrightness;

            {
                lastBrightness = BrightnessUtils.getBrightness();
            }

            @Override
            public void onChanged(Boolean eyeshield) {
                ViewOptional.find(getBinding().videoView.controller, R.id.iv_shield_eye)
                        .ifPresent(v -> v.setSelected(eyeshield));
                // Turning the shield on saves the current window brightness and dims to 25.
                // Turning it off restores the saved value.
                lastBrightness = eyeshield ? BrightnessUtils.getWindowBrightness(getWindow()) : lastBrightness;
                BrightnessUtils.setWindowBrightness(getWindow(), eyeshield ? 25 : lastBrightness);
            }
        });
        viewModel.init();
        // The plan label follows plan map changes until destroy.
        StudyPresenter.getInstance().getStudyPlanMapData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStudyPlanMapChanged, throwable -> throwable.printStackTrace());
        // The current map is applied right away, so the label is set before any change arrives.
        onStudyPlanMapChanged(StudyPresenter.getInstance().getStudyPlanMapData().getValue());
        // The media is prepared once, after the first layout pass. The listener removes itself so
        // later layouts don't prepare again.
        getBinding().dlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().dlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Uri uri = Uri.parse(lesson.getVideoUrl());
                DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory("user-agent");
                ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);
                // The listener is added after prepare and with playWhenReady forced to false.
                // onPlayerStateChanged can then start playback only as it applies the resume
                // point.
                player.prepare(source);
                player.addListener(VideoPlayActivity.this);
                player.setPlayWhenReady(false);
                // The history fetch starts after prepare, so its result and STATE_READY can arrive
                // in either order. progressOpt lets the second one apply the seek.
                initHistoryProgress();
            }
        });
        // The exam button is shown only when the lesson has a paper id.
        int paperVisibility = StringUtils.isNotEmpty(lesson.getPaperId()) ? View.VISIBLE : View.GONE;
        ViewOptional.find(getBinding().videoView.controller, R.id.tv_goto_exam)
                .ifPresent(v -> v.setVisibility(paperVisibility));
    }

    /**
     * Fetches saved progress, stored as a value out of 10000, into progressOpt; the subscribe
     * callback runs before doFinally. If the player is already ready, doFinally seeks and decides
     * on playback now. Otherwise it leaves the fraction for onPlayerStateChanged, and sets 0 when
     * nothing was loaded so the ready handler still runs.
     */
    public final void initHistoryProgress() {
        ModelManager.getNetLessonModel().getVideoLog(lesson.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (player.getPlaybackState() == Player.STATE_READY) {
                        player.seekTo((long) (player.getDuration() * progressOpt.orElse((double) 0)));
                        // Playback starts only if the activity is not paused and the drawer is
                        // closed.
                        player.setPlayWhenReady(!isPaused && !getBinding().dlRoot.isDrawerOpen(getBinding().flDrawer));
                        progressOpt = Optional.empty();
                    } else if (!progressOpt.isPresent()) {
                        progressOpt = Optional.of((double) 0);
                    }
                })
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response) && response.getResponse() != null) {
                        // For example, a videoLog of 2500 gives 0.25, a seek to a quarter of the
                        // duration. A value of 10000 or more counts as finished, so playback
                        // starts from 0.
                        double position = NumberOptional.of(response.getResponse().getVideoLog()).getOr(0) / 10000D;
                        progressOpt = Optional.of(position >= 1 ? 0D : position);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * If the user is not logged in, this returns an error Single at once. Otherwise it adds the
     * lesson through the view model, bound until destroy and observed on the main thread, and
     * toasts a failed response or network error before passing it on.
     */
    public final Single<BaseResponse<String>> addToLearnPlan() {
        if (UserPresenter.getInstance().checkLoginStatus()) {
            return viewModel.addToPlan(lesson)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(response -> {
                        if (!BaseResponse.isSuccess(response)) {
                            BaseResponse.toastMessage(this, response, R.string.network_error_retry);
                        }
                    })
                    .doOnError(BaseResponse::toastNetError);
        }
        return Single.error(new IllegalStateException("user not login"));
    }

    /**
     * Selects and relabels the add-to-plan button according to whether this lesson's id is a key
     * in the plan map.
     */
    public final void onStudyPlanMapChanged(Map<String, StudyPlan> map) {
        ViewOptional.find(getBinding().videoView.controller, TextView.class, R.id.tv_add_learn_plan)
                .ifPresent(view -> {
                    boolean isAdded = map.containsKey(lesson.getId());
                    view.setSelected(isAdded);
                    view.setText(isAdded ? R.string.have_add_to_plan : R.string.add_to_learn);
                });
    }

    /**
     * Resumes only when not already playing, the drawer is closed and there was no manual pause.
     * The nav bar is hidden again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        BarUtils.setNavBarVisibility(this, false);
        getBinding().videoView.onResume();
        if (!player.isPlaying() && !getBinding().dlRoot.isDrawerOpen(getBinding().flDrawer) && !manualPausedOpt.isPresent()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before playback stops, so a ready event arriving while in the background applies the
        // seek without starting playback.
        isPaused = true;
        getBinding().videoView.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // startStudy here and stopStudy in onStop are paired with the visible part of the
        // lifecycle.
        StudyPresenter.getInstance().startStudy();
    }

    @Override
    public void onStop() {
        super.onStop();
        StudyPresenter.getInstance().stopStudy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release so no further player callback reaches this
        // activity.
        player.removeListener(this);
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. After playback has ended it leaves at once; otherwise
        // it pauses and asks, and "continue" resumes unless the user paused by hand.
        if (getBinding().dlRoot.isDrawerOpen(getBinding().flDrawer)) {
            getBinding().dlRoot.closeDrawer(getBinding().flDrawer);
        } else {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                finish();
            } else {
                player.setPlayWhenReady(false);
                VideoExitDialog.show(this, R.string.confirm_to_exit, R.string.exit_video_tip)
                        .withCancel(R.string.yes_exit, dialog -> finish())
                        .withConfirm(R.string.continue_study, dialog -> {
                            BarUtils.setNavBarVisibility(this, false);
                            if (!manualPausedOpt.isPresent()) {
                                player.setPlayWhenReady(true);
                            }
                        });
            }
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        DrawerAdapterListener.super.onDrawerSlide(drawerView, slideOffset);
    }

    /**
     * Opening the drawer pauses the video and unlocks the drawer so the user can swipe it shut.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        player.setPlayWhenReady(false);
        getBinding().dlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Closing relocks the drawer and hides every fragment, so the next open starts from the side
     * menu. It also restores the menu and resumes playback unless the user paused by hand.
     */
    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        getBinding().dlRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(feedbackFragment);
        transaction.hide(speedFragment);
        transaction.hide(shareFragment);
        transaction.commitNowAllowingStateLoss();
        getBinding().llSideMenu.setVisibility(View.VISIBLE);
        BarUtils.setNavBarVisibility(this, false);
        if (!manualPausedOpt.isPresent()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        DrawerAdapterListener.super.onDrawerStateChanged(newState);
    }

    @Override
    public void finish() {
        // Saves the position as a value out of 10000, capped at 10000, without waiting for the
        // result. For example, 90 000 ms of 360 000 ms gives 0.25, which is saved as 2500.
        long duration = player.getDuration();
        double progress = player.getCurrentPosition() * 1D / duration;
        ModelManager.getNetLessonModel().saveVideoLog(lesson.getId(), (int) Math.min(10000D, progress * 10000D))
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
        if (createTime > 0) {
            // Time on the page in whole seconds, sent under lesson_play_duration; for example, 90
            // 600 ms rounds to 91.
            long useTime = Math.round((System.currentTimeMillis() - createTime) / 1000D);
            Map<String, Object> map = new HashMap<>();
            map.put("duration", useTime);
            MobclickAgent.onEventObject(this, "lesson_play_duration", map);
        }
        super.finish();
    }

    @Override
    public void closeDrawer() {
        // Closes the drawer for callers that hold this activity as a CloseDrawerInterface;
        // onDrawerClosed then restores the menu and playback.
        getBinding().dlRoot.closeDrawer(getBinding().flDrawer);
    }

    public final void onMoreClicked(View v) {
        getBinding().dlRoot.openDrawer(getBinding().flDrawer);
    }

    /**
     * Reporting needs login. The drawer is closed before the report page opens.
     */
    public final void onVideoReportClicked(View view) {
        if (UserPresenter.getInstance().checkLoginStatus()) {
            getBinding().dlRoot.closeDrawer(getBinding().flDrawer);
            AManager.openVideoReportPage(this, lesson);
        }
    }

    /**
     * The click event is recorded before the login check. When logged in, the feedback fragment is
     * shown inside the open drawer and the side menu is hidden.
     */
    public final void onVideoFeedbackClicked(View view) {
        MobclickAgent.onEvent(view.getContext(), "lesson_player_feedback_click");
        if (UserPresenter.getInstance().checkLoginStatus()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(feedbackFragment);
            transaction.hide(speedFragment);
            transaction.hide(shareFragment);
            transaction.commitNowAllowingStateLoss();
            getBinding().llSideMenu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        boolean stateChanged = playbackState != lastPlaybackState;
        lastPlaybackState = playbackState;
        // On the first arrival at STATE_ENDED, progress is saved as complete (10000). An end
        // dialog then offers replay and, when the lesson has a paper, an exercise.
        if (playbackState == Player.STATE_ENDED && stateChanged) {
            ModelManager.getNetLessonModel().saveVideoLog(lesson.getId(), 10000)
                    .subscribe(response -> {}, Throwable::printStackTrace);
            VideoExitDialog dialog = VideoExitDialog.show(this, R.string.have_study_lesson, R.string.play_end_tip)
                    .withCancel(R.string.play_again, dialog1 -> {
                        // Replay for a logged-in user whose lesson is not in the plan asks first.
                        // Either button replays from 0, the right one only after a successful add;
                        // dismissing the question hides the nav bar and fetches history again.
                        if (!StudyPresenter.getInstance().getStudyPlanMap().containsKey(lesson.getId()) && UserPresenter.getInstance().optUserInfo().isPresent()) {
                            PrimaryTitleDialog dialog2 = PrimaryTitleDialog.show(this, R.string.ask_add_to_study_plan);
                            dialog2.withLeftButton(R.string.see_direct, dialog3 -> {
                                player.seekTo(0);
                                player.setPlayWhenReady(true);
                            });
                            dialog2.withRightButton(R.string.ok, dialog3 -> {
                                addToLearnPlan().subscribe((response, t) -> {
                                    if (BaseResponse.isSuccess(response)) {
                                        player.seekTo(0);
                                        player.setPlayWhenReady(true);
                                    }
                                });
                            });
                            dialog2.setOnDismissListener(dialogInterface -> {
                                BarUtils.setNavBarVisibility(this, false);
                                initHistoryProgress();
                            });
                        } else {
                            player.seekTo(0);
                            player.setPlayWhenReady(true);
                            BarUtils.setNavBarVisibility(this, false);
                        }
                    });
            if (StringUtils.isNotEmpty(lesson.getPaperId())) {
                dialog.withConfirm(R.string.do_exercise, dialog1 -> {
                    // The exercise path asks the same plan question. The page is finished, which
                    // saves progress, before the exam page opens.
                    if (!StudyPresenter.getInstance().getStudyPlanMap().containsKey(lesson.getId())) {
                        PrimaryTitleDialog dialog2 = PrimaryTitleDialog.show(this, R.string.ask_add_to_study_plan);
                        dialog2.withLeftButton(R.string.exam_direct, dialog3 -> {
                            finish();
                            AManager.openLessonExamPage(this, lesson.getId());
                        });
                        dialog2.withRightButton(R.string.ok, dialog3 -> {
                            addToLearnPlan().subscribe((response, t) -> {
                                if (BaseResponse.isSuccess(response)) {
                                    finish();
                                    AManager.openLessonExamPage(this, lesson.getId());
                                }
                            });
                        });
                    } else {
                        finish();
                        AManager.openLessonExamPage(this, lesson.getId());
                    }
                });
            } else {
                dialog.withConfirm(0, null);
            }
        } else if (playbackState == Player.STATE_READY && progressOpt.isPresent()) {
            // The first STATE_READY that finds a waiting resume point seeks to it and starts
            // playback only if the activity is not paused and the drawer is closed. Clearing
            // progressOpt stops later ready events from seeking again.
            player.seekTo((long) (player.getDuration() * progressOpt.orElse((double) 0)));
            player.setPlayWhenReady(!isPaused && !getBinding().dlRoot.isDrawerOpen(getBinding().flDrawer));
            progressOpt = Optional.empty();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The toast is posted to the UI thread, and the error is logged with its stack.
        runOnUiThread(() -> {
            ToastUtils.showToast(this, R.string.network_error_tip);
        });
        AppLog.w("XYKDDUP", "VideoPlayActivity : onPlayerError => ", error);
    }

    public final void updateBrightness(int newBrightness) {
        // Each change cancels the pending fade, so the overlay stays visible while swiping and
        // fades 500 ms after the last step.
        handler.removeMessages(1);
        BrightnessUtils.setWindowBrightness(getWindow(), newBrightness);
        getBinding().llBrightness.animate().alpha(1).setDuration(1).start();
        getBinding().pbBrightnessProgress.setProgress(newBrightness);
        getBinding().ivBrightnessProgress.getDrawable()
                .setLevel((int) ((newBrightness * 8) / 255D));
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public final void updateVolume(AudioManager audioManager, int maxVolume, int newVolume) {
        handler.removeMessages(2);
        // Flag 0 asks AudioManager to show no system volume UI over the custom overlay.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        getBinding().llVolume.animate().alpha(1).setDuration(1).start();
        getBinding().pbVolumeProgress.setProgress(newVolume);
        getBinding().ivVolumeProgress.getDrawable()
                .setLevel((int) Math.ceil(newVolume * 3D / maxVolume));
        handler.sendEmptyMessageDelayed(2, 500);
    }

    public final void updatePlayProgress(long newPosition) {
        // Nothing happens for a negative target or while the duration is not positive; ExoPlayer
        // reports an unknown duration as a negative constant.
        if (newPosition >= 0 && player.getDuration() > 0) {
            handler.removeMessages(3);
            player.seekTo(newPosition);
            getBinding().tvSeekProgress.animate().alpha(1)
                    .setDuration(1)
                    .start();
            int newPositionSeconds = (int) Math.round(newPosition / 1000D);
            int newTargetSeconds = (int) Math.round(player.getDuration() / 1000D);
            // For example, 125 400 ms of 600 000 ms shows "02:05/10:00". Minutes are not wrapped
            // into hours.
            String result = String.format("%02d:%02d/%02d:%02d", newPositionSeconds / 60, newPositionSeconds % 60,
                    newTargetSeconds / 60, newTargetSeconds % 60);
            getBinding().tvSeekProgress.setText(result);
            handler.sendEmptyMessageDelayed(3, 500);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Messages 1, 2 and 3 fade their overlay to transparent over 300 ms; any other id returns
        // false.
        switch (msg.what) {
            case 1:
                getBinding().llBrightness.animate()
                        .alpha(0)
                        .setDuration(300)
                        .start();
                return true;
            case 2:
                getBinding().llVolume.animate()
                        .alpha(0)
                        .setDuration(300)
                        .start();
                return true;
            case 3:
                getBinding().tvSeekProgress.animate()
                        .alpha(0)
                        .setDuration(300)
                        .start();
                return true;
        }
        return false;
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Any real playback start clears the manual pause, so automatic resume works again.
        if (playing) {
            manualPausedOpt = Optional.empty();
        }
    }

    @Override
    public void onManualPaused() {
        // Called by MyPlayerView and its controller when the user pauses; automatic resume checks
        // this flag.
        manualPausedOpt = Optional.of(true);
    }
}
