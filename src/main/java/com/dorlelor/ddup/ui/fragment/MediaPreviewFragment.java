/*
 * Previews one media item passed in the fragment arguments under "media_data", either by playing a
 * video on a loop with ExoPlayer or by loading an image's compressed file with Glide. For video,
 * the player's state follows the fragment's lifecycle events: resume starts playback, pause
 * rewinds and stops, and destroy removes the listener and releases the player. The complete button
 * returns the same item to the calling activity as an OK result.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.FragmentMediaPreviewBinding;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.io.File;
import java.util.Objects;

public class MediaPreviewFragment extends BaseFragment<FragmentMediaPreviewBinding> {

    private SystemMedia media;

    /**
     * Stores the item under the same key initView reads; the fragment must be created this way,
     * since initView calls get() on the optional arguments and throws when they are absent.
     */
    public static MediaPreviewFragment newInstance(SystemMedia media) {
        MediaPreviewFragment fragment = new MediaPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("media_data", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(FragmentMediaPreviewBinding binding) {
        final NavController navController = Navigation.findNavController(getActivity(), R.id.container);
        getBinding().ivBack.setOnClickListener(v -> navController.popBackStack());
        media = optArguments()
                .map(it -> (SystemMedia) it.getSerializable("media_data"))
                .get();
        // A video is played from its file path in getData, while an image is shown from
        // getCompressedPath instead, so an image needs that path already set.
        boolean isVideo = media instanceof SystemVideo;
        getBinding().setIsVideo(isVideo);
        if (isVideo) {
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getContext(),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            getBinding().videoView.setPlayer(player);
            Uri uri = Uri.fromFile(new File(media.getData()));
            DataSource.Factory dataSourceFactory = new FileDataSourceFactory();
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
            // Preparing without a play call leaves the player idle until the resume handler sets
            // playWhenReady.
            player.prepare(mediaSource);
            // loop playback: restart from the beginning when it ends
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Reaching the end rewinds to zero and keeps playing, which makes the preview
                    // loop.
                    if (playbackState == Player.STATE_ENDED) {
                        player.seekTo(0);
                        player.setPlayWhenReady(true);
                    }
                }
            };
            player.addListener(listener);
            lifecycle()
                    .filter(it -> Objects.equals(it, FragmentEvent.RESUME))
                    .subscribe(it -> {
                        getBinding().videoView.onResume();
                        player.setPlayWhenReady(true);
                    });
            lifecycle()
                    .filter(it -> Objects.equals(it, FragmentEvent.PAUSE))
                    .subscribe(it -> {
                        getBinding().videoView.onPause();
                        // Pausing also rewinds, so playback starts again from the beginning on the
                        // next resume.
                        player.seekTo(0);
                        player.setPlayWhenReady(false);
                    });
            lifecycle()
                    .filter(it -> Objects.equals(it, FragmentEvent.DESTROY))
                    .subscribe(it -> {
                        // Releasing on destroy frees the decoder; the player must not be used
                        // after this point.
                        player.removeListener(listener);
                        player.release();
                    });
        } else
            Glide.with(getBinding().pvPhoto.getContext()).load(media.getCompressedPath()).into(getBinding().pvPhoto);
        getBinding().tvComplete.setOnClickListener(v -> {
            optActivity().ifPresent(activity -> {
                Intent data = new Intent();
                data.putExtra("media_data", media);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_preview;
    }

}
