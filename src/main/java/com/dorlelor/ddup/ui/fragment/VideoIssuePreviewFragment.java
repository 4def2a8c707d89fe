/*
 * Lets the user preview a picked video on a looping player and confirm it, shortening the video
 * first when needed, then returns it to the calling activity as the result. initView wires the
 * back and complete buttons and reads the video from the "video" argument. initVideoView stores
 * that video in a field, which the complete handler later reads, and builds a player whose
 * playback follows the fragment lifecycle. On complete, the duration lookup and any trim run on an
 * IO thread while a loading dialog blocks the screen, and the result is delivered on the main
 * thread.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.VideoUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.FragmentVideoIssuePreviewBinding;
import com.dorlelor.ddup.viewmodel.MediaChooseViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VideoIssuePreviewFragment extends BaseFragment<FragmentVideoIssuePreviewBinding> {

    private NavController navController;
    /**
     * Obtained from the activity, so it is shared with the activity's other fragments; only its
     * media type is read here.
     */
    private MediaChooseViewModel viewModel;
    /**
     * Null until initVideoView runs. While it is null the complete button does nothing, which is
     * the case when the fragment has no "video" argument.
     */
    private SystemVideo systemVideo;

    @Override
    public void initView(FragmentVideoIssuePreviewBinding binding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        viewModel = new ViewModelProvider(getActivity()).get(MediaChooseViewModel.class);

        getBinding().ivBack.setOnClickListener(v -> navController.popBackStack());
        // The list is built before processing but holds this same object. The subscriber sets the
        // compressed path before the list goes into the result intent, so the caller receives the
        // processed path.
        getBinding().tvComplete.setOnClickListener(v -> {
            if (systemVideo != null) {
                ArrayList<SystemVideo> list = new ArrayList<>();
                list.add(systemVideo);

                // 显示进度 Dialog
                StatusDialog statusDialog = StatusDialog.showLoading(v.getContext(), R.string.dialog_compressing);
                // Not cancelable, so the user cannot dismiss it while the trim is running;
                // doFinally dismisses it after success and after an error.
                statusDialog.setCancelable(false);
                AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : before => " + systemVideo.getData() + " - " + FileUtils.getSize(systemVideo.getData()));

                // 按时长裁剪视频
                File parentFile = AppConfig.getVideoCacheDir();
                FileUtils.createOrExistsDir(parentFile);
                File outputFile = new File(parentFile, System.currentTimeMillis() + ".mp4");
                // The duration is read off the main thread, and an unreadable duration becomes 0.
                // Any error from the lookup or the trim is replaced by the original path, so the
                // subscriber still returns a result with the untouched file.
                Single.fromCallable(() -> VideoUtil.getLocalVideoDuration(systemVideo.getData()).orElse(0))
                        .flatMap(duration -> {
                            // Limit in milliseconds: media type 2 is effectively unlimited, and
                            // every other type is capped at 60000 ms.
                            int cut = (int) (viewModel.getMediaType() == 2 ?
                                    Integer.MAX_VALUE : TimeUnit.MINUTES.toMillis(1));

                            AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : duration => " + duration + " - " + cut);
                            // Example for a type other than 2: a 90000 ms video is trimmed to its
                            // first 60000 ms, and a 45000 ms video passes through unchanged. A
                            // duration of 0 is also trimmed to the limit; for media type 2 this is
                            // the only case that trims.
                            if (duration > cut || duration == 0) {
                                File cutFile = new File(parentFile, System.currentTimeMillis() + "_split.mp4");
                                return VideoUtil.trim(v.getContext(), systemVideo.getData(),
                                                cutFile.getAbsolutePath(), 0L, cut)
                                        .doOnSuccess(s -> AppLog.d("XYKDDUP", "VideoIssuePreviewFragment"
                                                + " : split => " + FileUtils.getSize(s)));
                            } else {
                                return Single.just(systemVideo.getData());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()) // 回到 UI 线程
                        .onErrorReturnItem(systemVideo.getData())
                        .doFinally(statusDialog::dismiss)
                        .subscribe(s -> {
                            // s is either the trimmed file path or the original path.
                            systemVideo.setCompressedPath(s);

                            AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : after => " + s + " - " + FileUtils.getSize(s));

                            // If the fragment is no longer attached, no result is set and the
                            // activity stays open.
                            optActivity().ifPresent(activity -> {
                                Intent intent = new Intent();
                                intent.putExtra("media_list", list);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            });
                        }, Throwable::printStackTrace);
            }
        });

        optArguments().map(arguments -> (SystemVideo) arguments.getSerializable("video"))
                .ifPresent(this::initVideoView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_issue_preview;
    }

    private void initVideoView(SystemVideo systemVideo) {
        this.systemVideo = systemVideo;

        SimpleExoPlayer player = ExoPlayerFactory
                .newSimpleInstance(getContext(), new DefaultTrackSelector(), new DefaultLoadControl());
        getBinding().videoView.setPlayer(player);
        Uri uri = Uri.fromFile(new File(systemVideo.getData()));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource
                .Factory(new FileDataSourceFactory())
                .createMediaSource(uri);
        player.prepare(videoSource);
        // Seeks back to the start whenever playback ends, so the preview loops.
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                }
            }
        };
        player.addListener(listener);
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
                    // Seeking to 0 on pause makes a return to the screen replay from the beginning
                    // instead of resuming mid-clip.
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                });
        lifecycle()
                .filter(event -> Objects.equals(event, FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Releases the player once, on destroy; the player must not be used after
                    // this.
                    player.removeListener(listener);
                    player.release();
                });
    }
}
