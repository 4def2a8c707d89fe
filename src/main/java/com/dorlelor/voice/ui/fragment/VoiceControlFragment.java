/*
 * Drives a compact player panel that shares the activity-scoped VoiceViewModel with its host. It
 * watches the view model's service stream and, for each service, that service's progress stream of
 * (voice, position) tuples. The cover and title are redrawn only when the voice id changes, while
 * the buttons, spinner and progress text refresh on every emission. Every subscription is bound to
 * the fragment's DETACH event, and setShow starts or pauses the background blur.
 */
package com.dorlelor.voice.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.voice.R;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.databinding.FragmentVoiceControlBinding;
import com.dorlelor.voice.service.MusicService;
import com.dorlelor.voice.viewmodel.VoiceViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VoiceControlFragment extends BaseFragment<FragmentVoiceControlBinding> {

    public VoiceViewModel viewModel;
    public RequestOptions coverOptions = new RequestOptions()
            .transform(new MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(SizeUtils.dp2px(4), 0)));
    public boolean isShow = false;
    public VoiceWork currentVoice = null;

    @Override
    public void onPause() {
        getBinding().blurLayout.pauseBlur();
        super.onPause();
    }

    @Override
    public void initView(FragmentVoiceControlBinding binding) {
        // Scoping the provider to the activity makes this the same VoiceViewModel instance that
        // other fragments of the activity get.
        viewModel = new ViewModelProvider(requireActivity(), new VoiceViewModel.FactoryImpl(requireActivity()))
                .get(VoiceViewModel.class);
        getBinding().ivClose.setOnClickListener(v -> {
            // Posting a tuple with a null voice leaves updateViewStatus and onVoiceUpdated doing
            // nothing for that emission.
            MusicService.optService().ifPresent(service -> service.getVoiceProgressData().postData(new Tuple<>(null, 0L)));
        });
        getBinding().ivPlayPause.setOnClickListener(v -> {
            // With no running service this yields false, so a tap calls resume.
            boolean playing = MusicService.optService().map(service -> service.getPlayer().getPlayWhenReady()).orElse(false);
            if (playing) {
                viewModel.pause();
            } else {
                viewModel.resume();
            }
        });
        // Views are touched in the handlers, so emissions are moved to the main thread.
        viewModel.getServiceData().getObservable().compose(this.bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onServiceUpdated, Throwable::printStackTrace);
        // Handles a service that already existed when the view was set up; a null value is ignored
        // by onServiceUpdated.
        onServiceUpdated(viewModel.getServiceData().optValue().orElse(null));
        // Starts hidden, which pauses the blur now that the binding exists.
        setShow(false);
    }

    public final void onServiceUpdated(MusicService service) {
        if (service != null) {
            service.getVoiceProgressData().getObservable()
                    .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        it.opt1().ifPresent(this::onVoiceUpdated);
                        updateViewStatus(it);
                    }, Throwable::printStackTrace);
            // Applies the current voice at once; a repeat from the stream is dropped by the id
            // check in onVoiceUpdated.
            service.getVoiceProgressData().optValue().map(it -> it._1).ifPresent(this::onVoiceUpdated);
        }
    }

    public final void updateViewStatus(Tuple<VoiceWork, Long> it) {
        it.opt1().ifPresent(__ -> {
            // The position defaults to 0 when the tuple carries none.
            long duration = it.opt2().orElse(0L);
            long totalDuration = viewModel.getPlayer().getDuration();
            boolean playWhenReady = viewModel.getPlayer().getPlayWhenReady();
            getBinding().ivClose.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
            // The selected state marks the paused look, so it is the inverse of playWhenReady.
            getBinding().ivPlayPause.setSelected(!playWhenReady);
            // playback state 2 means the player is buffering
            getBinding().pbLoading.setVisibility((viewModel.getPlayer().getPlaybackState() ==
                    2) ? View.VISIBLE : View.GONE);
            getBinding().ivPlayPause.setVisibility((viewModel.getPlayer().getPlaybackState() ==
                    2) ? View.GONE : View.VISIBLE);
            // Positions are in milliseconds and are cut to whole seconds, for example 65400 ms
            // becomes 65.
            getBinding().tvPlayProgress.setText(String.format("%s / %s",
                    TimeUtil.getDurationMS1(duration / 1000), TimeUtil.getDurationMS1(totalDuration / 1000)));
            // Stays hidden until the player reports a positive total duration.
            getBinding().tvPlayProgress.setVisibility(totalDuration > 0 ? View.VISIBLE : View.GONE);
            // The title scrolls as a marquee only while it is selected, so selection follows
            // playback and is set only when it changes.
            if (getBinding().tvName.isSelected() != playWhenReady) {
                getBinding().tvName.setSelected(playWhenReady);
            }
        });
    }

    public final void onVoiceUpdated(VoiceWork it) {
        // When nothing is loaded, "-1" stands in for the current id, so any real voice passes this
        // check.
        if (it == null || Objects.equals(Optional.ofNullable(currentVoice).map(VoiceWork::getId).orElse("-1"), it.getId())) {
            return;
        }
        this.currentVoice = it;
        Glide.with(this).load(it.getCoverLog()).apply(coverOptions).into(getBinding().ivCover);
        getBinding().tvName.setText(it.getTitle());
        // These settings together let a long title scroll on one line instead of wrapping.
        getBinding().tvName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        getBinding().tvName.setSingleLine(true);
        getBinding().tvName.setFocusable(true);
        getBinding().tvName.setFocusableInTouchMode(true);
        getBinding().tvName.setHorizontallyScrolling(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_control;
    }

    public void setShow(boolean show) {
        isShow = show;
        // Before the view exists only the flag is stored; the blur is not touched.
        if (getBinding() != null) {
            if (isShow) {
                getBinding().blurLayout.startBlur();
            } else {
                getBinding().blurLayout.pauseBlur();
            }
        }
    }
}
