/*
 * Shows one video full-screen inside a dialog and loops it. A tap on the screen slides the title
 * bar in or out, and a delete button clears every picked media item. onCreateDialog makes the
 * window full-screen; onResume then places the title bar below the status bar and hides both. Each
 * tap on the click view flips between the two states through toggleBarStatus. The media list lives
 * in IssueViewModel, obtained from the activity, so clearing it here affects every observer of
 * that list in the activity.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.FragmentVideoPreviewDialogBinding;
import com.dorlelor.ddup.viewmodel.IssueViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class VideoPreviewDialogFragment extends BaseDialogFragment<FragmentVideoPreviewDialogBinding> {

    private static final String VIDEO_ARG = "video_arg";
    private IssueViewModel viewModel;
    private SystemVideo systemVideo;

    /**
     * The video is stored as a Serializable argument under VIDEO_ARG, so it survives fragment
     * re-creation; initView reads it back from there.
     */
    public static VideoPreviewDialogFragment newInstance(SystemVideo video) {
        Bundle args = new Bundle();
        args.putSerializable(VIDEO_ARG, video);
        VideoPreviewDialogFragment fragment = new VideoPreviewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(FragmentVideoPreviewDialogBinding binding) {
        viewModel = new ViewModelProvider(getActivity()).get(IssueViewModel.class);

        getBinding().ivBack.setOnClickListener(v -> dismiss());
        getBinding().ivDelete.setOnClickListener(v -> {
            PrimaryTitleDialog dialog = PrimaryTitleDialog.show(v.getContext(), R.string.dialog_delete_all_media);
            dialog.withLeftButton(R.string.button_cancel, null);
            // The list is cleared only when it is non-empty, by posting a new empty list in its
            // place. With an empty list, the confirm button neither shows the toast nor closes
            // this dialog.
            dialog.withRightButton(R.string.button_ok, d -> {
                if (CollectionUtil.isNotEmpty(viewModel.getMediaListData().getValue())) {
                    ToastUtils.showToast(v.getContext(), R.string.toast_delete_all_media);
                    viewModel.getMediaListData().postData(new ArrayList<>());
                    dismiss();
                }
            });
        });

        getBinding().clickView.setOnClickListener(new View.OnClickListener() {
            // 触摸 View 切换状态栏和导航栏
            private boolean isBarVisible = false;

            @Override
            public void onClick(View v) {
                isBarVisible = !isBarVisible;
                toggleBarStatus(isBarVisible);
            }
        });

        optArguments().map($ -> (SystemVideo) $.getSerializable(VIDEO_ARG))
                .ifPresent(video -> {
                    systemVideo = video;
                    initVideoView(video);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_preview_dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialog);
        final Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and a match-parent layout together make the window
        // fill the screen from edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.DialogTransition);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The short-edge cutout mode exists from API 28. On those versions the content may extend
        // into the cutout area next to the status bar.
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the top margin to the status bar height makes the visible title bar sit just
        // below the status bar, which is drawn over the full-screen layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().flTitleBar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        getBinding().flTitleBar.setLayoutParams(layoutParams);

        toggleBarStatus(false);
    }

    public void toggleBarStatus(boolean isBarVisible) {
        // The hidden offset is the status bar height plus the title bar height, which moves the
        // bar and its top margin fully off screen. For example, a 72 px status bar and a 144 px
        // title bar give a translation of -216 px; when visible the translation returns to 0.
        getBinding().flTitleBar.animate()
                .translationY(isBarVisible ? 0 : -(BarUtils.getStatusBarHeight() + getResources().getDimension(R.dimen.title_bar_height)))
                .start();

        // Both states keep the layout full-screen and stable, so the content does not shift when
        // the status bar appears. Only the hidden state adds FULLSCREEN, and immersive sticky lets
        // a swipe reveal the bars briefly.
        if (isBarVisible) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    /**
     * Builds a player for the local file, loops it when it ends, and ties play, pause and release
     * to the fragment's RESUME, PAUSE and DESTROY events.
     */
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
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    //循环播放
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
                    // Rewinding on pause makes the clip restart from the beginning on resume.
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                });
        lifecycle()
                .filter(event -> Objects.equals(event, FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Removes the looping listener and frees the player on destroy; the player
                    // must not be used afterwards.
                    player.removeListener(listener);
                    player.release();
                });
    }
}
