/*
 * Plays a school's trailer video from its ad URL in an ExoPlayer view, with swipe gestures on that
 * view: vertical swipes on the left half change window brightness, vertical swipes on the right
 * half change music volume, and horizontal swipes seek by five seconds. The player is created in
 * initView, but its media source is prepared only after the first global layout pass. Each gesture
 * update shows an overlay and posts a delayed handler message (1 brightness, 2 volume, 3 seek)
 * that fades the overlay out 500 ms later. manualPausedOpt is written by the pause and
 * playing-state callbacks and read by onResume to decide whether to restart playback.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.ActivitySchoolTrailerPlayerBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.ui.widget.MyPlayerView;
import com.dorlelor.ddup.viewmodel.PlayerViewModel;

import java.util.Optional;

/**
 * 使用ExoPlayer播放视频
 */
public class SchoolTrailerPlayActivity extends BaseActivity<ActivitySchoolTrailerPlayerBinding> implements Player.EventListener, Handler.Callback, MyPlayerView.PauseListener {

    /**
     * A null school or an empty ad URL only shows a toast; otherwise the school travels as the
     * serializable extra "school", which initView reads back under the same key.
     */
    public static void start(@NonNull Activity activity, School school) {
        if (school == null || TextUtils.isEmpty(school.getAdUrl())) {
            activity.runOnUiThread(() -> ToastUtils.showToast(activity, R.string.play_lesson_uri_illegal));
            return;
        }
        final Intent intent = new Intent(activity, SchoolTrailerPlayActivity.class);
        intent.putExtra("school", school);
        activity.startActivity(intent);
    }

    public PlayerViewModel viewModel;

    public SimpleExoPlayer player;
    public School school;

    /**
     * Built during field initialisation with only a callback, so it runs on the looper of the
     * thread creating the activity; handleMessage below processes its messages.
     */
    public Handler handler = new Handler(this);

    @Override
    public void initView(ActivitySchoolTrailerPlayerBinding binding) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Throws when the extra is absent, so this page must be opened through start.
        school = optIntent().map(intent -> (School) intent.getSerializableExtra("school"))
                .orElseThrow(() -> new IllegalStateException("known lesson! please call VideoPlayActivity.start() to open this page"));

        // playWhenReady is set here, but nothing plays until the media source is prepared in the
        // layout listener below.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
        player.setPlayWhenReady(true);
        getBinding().videoView.setPlayer(player);

        // The volume bar's maximum equals the stream maximum, so updateVolume can pass the raw
        // volume index as progress.
        Optional.ofNullable((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .ifPresent(am -> {
                    final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    getBinding().pbVolumeProgress.setMax(maxVolume);
                });

        getBinding().videoView.setOnTouchListener(new View.OnTouchListener() {

            // Per-gesture state: the half of the screen is fixed on ACTION_DOWN, and axis is the
            // anchor point, moved after each applied step so every step needs another 20 px of
            // travel.
            boolean isBrightness;
            float[] axis = new float[2];

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        axis[0] = event.getX();
                        axis[1] = event.getY();
                        // For example, with a 1080 px wide screen a touch at x = 600 controls
                        // volume and a touch at x = 400 controls brightness.
                        isBrightness = !(event.getX() >= ScreenUtils.getScreenWidth() * 0.5);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        axis = new float[]{0, 0};
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Anchor minus current position, so moving the finger up or left gives
                        // positive values.
                        final float x = axis[0] - event.getX();
                        final float y = axis[1] - event.getY();

                        // Counts as vertical only when the swipe is steep enough: with y = 30 and
                        // x = 15, 15 < 20 passes. Positive y (finger moved up) raises the value,
                        // negative y lowers it.
                        if (Math.abs(y) > 20 && Math.abs(x) < (Math.abs(y) / 1.5f)) {
                            // 垂直方向移动
                            if (isBrightness) {
                                // 左边调节亮度
                                // 高于护眼模式 需先取消护眼模式
                                final Boolean eye = viewModel.getEyeshieldData().getValue();
                                if (eye) {
                                    viewModel.toggleEyeshield();
                                }

                                // Steps of 10, clamped to 10..255, so the window never goes fully
                                // dark.
                                int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                                if (y < 0) {
                                    brightness = Math.max(10, brightness - 10);
                                } else {
                                    brightness = Math.min(255, brightness + 10);
                                }
                                updateBrightness(brightness);
                            } else {
                                // 右边调节音量
                                final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                int index = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                                if (y < 0) {
                                    // One volume index per step, clamped to 0..max.
                                    index = Math.max(0, index - 1);
                                } else {
                                    index = Math.min(maxVolume, index + 1);
                                }
                                updateVolume(am, maxVolume, index);
                            }
                            axis[0] = event.getX();
                            axis[1] = event.getY();
                        }

                        // This test requires |x| > 1.5|y| while the vertical one requires |x| <
                        // |y|/1.5, so at most one branch runs per move event.
                        if (Math.abs(x) > 20 && ((Math.abs(x) / 1.5f) > Math.abs(y))) {
                            // 水平方向移动
                            long position;
                            if (x < 0) {
                                // Negative x means the finger moved right: forward five seconds,
                                // capped at the duration; moving left goes back five seconds,
                                // floored at zero.
                                position = Math.min(player.getDuration(), player.getCurrentPosition() + 5 * 1000);
                            } else {
                                position = Math.max(0, player.getContentPosition() - 5 * 1000);
                            }
                            updatePlayProgress(position);
                            axis[0] = event.getX();
                            axis[1] = event.getY();
                        }

                        break;
                }
                // Returning false lets the player view handle the touch as well.
                return false;
            }
        });

        // Both the view and its controller report user pauses to onManualPaused.
        getBinding().videoView.setPauseListener(this);
        getBinding().videoView.controller.setPauseListener(this);

        // The controller's back button, if the layout has one, behaves like the system back key.
        ViewOptional.find(getBinding().videoView.controller, R.id.back).ifPresent(view -> view.setOnClickListener(v -> SchoolTrailerPlayActivity.this.onBackPressed()));

        // Initialised here, before the touch listener can read the eyeshield state on a later
        // touch.
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        viewModel.init();

        // 布局完成后开始播放视频
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so preparation happens only once, on the first layout.
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Uri uri = Uri.parse(school.getAdUrl());
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("user-agent");
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(mediaSource);
                // The listener is attached only now, so errors and playing-state changes are
                // reported from preparation onward.
                player.addListener(SchoolTrailerPlayActivity.this);
                player.setPlayWhenReady(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_trailer_player;
    }

    @Override
    public void onResume() {
        super.onResume();
        BarUtils.setNavBarVisibility(this, false);
        getBinding().videoView.onResume();
        // Restarts playback on return unless the user paused by hand; that flag clears once
        // playback runs again.
        if (!player.isPlaying() && !manualPausedOpt.isPresent()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().videoView.onPause();
        // Always stops on pause; onResume decides whether to continue.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Study tracking runs only while the activity is started; onStop ends it.
        StudyPresenter.getInstance().startStudy();
    }

    @Override
    public void onStop() {
        super.onStop();
        StudyPresenter.getInstance().stopStudy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.removeListener(this);
        // The listener is removed before release; the player must not be used after this.
        player.release();
    }


    /**
     * 更新亮度控制器显示
     */
    public final void updateBrightness(int brightness) {
        // Cancels a pending hide so the overlay stays visible during a continuous swipe.
        handler.removeMessages(1);
        BrightnessUtils.setWindowBrightness(getWindow(), brightness);
        getBinding().llBrightness.animate().alpha(1f).setDuration(1).start();
        getBinding().pbBrightnessProgress.setProgress(brightness);
        // Maps 0..255 to drawable levels 0..8, e.g. 128 * 8 / 255 = 4.01, which gives 4.
        final int level = (int) (((brightness * 8) / 255d));
        getBinding().ivBrightnessProgress.getDrawable().setLevel(level);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * 更新音量控制器显示
     */
    public final void updateVolume(@NonNull AudioManager am, int maxVolume, int index) {
        handler.removeMessages(2);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        getBinding().llVolume.animate().alpha(1f).setDuration(1).start();
        getBinding().pbVolumeProgress.setProgress(index);
        // Rounds up to levels 0..3: with a maximum of 15, index 5 gives 1.0, so 1, and index 6
        // gives 1.2, so 2.
        final int level = (int) Math.ceil(((index * 3) / (double) maxVolume));
        getBinding().ivVolumeProgress.getDrawable().setLevel(level);
        handler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * 更新播放进度控制器显示
     */
    public final void updatePlayProgress(long position) {
        // Ignores the seek when the position is negative or the duration is not positive, for
        // example before the duration is known.
        if (position < 0 || player.getDuration() <= 0) {
            return;
        }
        handler.removeMessages(3);
        player.seekTo(position);
        getBinding().tvSeekProgress.animate().alpha(1f).setDuration(1).start();
        // For example, 125,400 ms rounds to 125 s and shows as 02:05. Minutes are not wrapped into
        // hours, so a 3600 s duration shows 60:00.
        final int seek = (int) Math.round(position / 1000d);
        final int duration = (int) Math.round(player.getDuration() / 1000d);
        final String progress = String.format("%02d:%02d/%02d:%02d", seek / 60, seek % 60, duration / 60, duration % 60);
        getBinding().tvSeekProgress.setText(progress);
        handler.sendEmptyMessageDelayed(3, 500);
    }

    /**
     * 更新各种控制器隐藏
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The what codes match those posted by the three update methods; each fades its overlay
        // out over 300 ms.
        switch (msg.what) {
            case 1:
                getBinding().llBrightness.animate().alpha(0).setDuration(300).start();
                return true;
            case 2:
                getBinding().llVolume.animate().alpha(0).setDuration(300).start();
                return true;
            case 3:
                getBinding().tvSeekProgress.animate().alpha(0).setDuration(300).start();
                return true;
            default:
                return false;
        }
    }

    /**
     * 视频异常提示
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The toast is posted to the UI thread; the error is also logged as a warning.
        runOnUiThread(() -> ToastUtils.showToast(SchoolTrailerPlayActivity.this, R.string.player_error_tips));
        AppLog.w("XYKDDUP", "VideoPlayActivity : onPlayerError => ", error);
    }

    // 记录手动暂停行为
    public Optional<Boolean> manualPausedOpt = Optional.empty();

    /**
     * 播放中清除手动暂停缓存
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only a transition into playing clears the flag; pausing, buffering or ending leaves it
        // unchanged.
        if (isPlaying) {
            manualPausedOpt = Optional.empty();
        }
    }

    /**
     * 手动暂停回调
     */
    @Override
    public void onManualPaused() {
        // Marks a user-initiated pause so that onResume does not restart playback.
        manualPausedOpt = Optional.of(true);
    }

}
