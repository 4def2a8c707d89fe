/*
 * Shows a voice work's detail web page in a WebView, with a playback control bar driven by the
 * shared MusicService. initView sets up the JS bridges, page-load status, click handlers and the
 * seek bar, then follows the view model's service stream. Each service that arrives goes through
 * onServiceUpdated, which subscribes to that service's current-work and progress streams. Each
 * work change goes through onVoiceWordUpdated, which starts playback if needed and loads the
 * work's page. Sharing builds a link for the current work, and EventBus user events are forwarded
 * to the page's JavaScript between attach and detach.
 */
package com.dorlelor.voice.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.ui.web.JSNativeInterface;
import com.dorlelor.baseapp.ui.web.NYCWebView;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.UMShareListenerBuilder;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.adapter.OnSeekBarChangeAdapterListener;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.voice.R;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.databinding.FragmentVoiceWebDetailBinding;
import com.dorlelor.voice.service.MusicService;
import com.dorlelor.voice.viewmodel.VoiceViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品详情-网页部分
 */
public class VoiceWebDetailFragment extends BaseFragment<FragmentVoiceWebDetailBinding> {

    /**
     * Activity-scoped view model, so it is shared with other fragments of the same activity. It is
     * assigned in initView, and onServiceUpdated and onVoiceWordUpdated read it, so they rely on
     * initView having run first.
     */
    public VoiceViewModel viewModel;

    /**
     * Holds the subscriptions to the current service's streams, so they can be dropped when
     * another service (or null) arrives.
     */
    private final CompositeDisposable serviceDisposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_web_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
        // Applied again on every resume, so the mode still holds if another screen changed it
        // while this one was hidden.
        optActivity().ifPresent(a -> BarUtils.setStatusBarLightMode(a, true));
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears down the rest of the fragment.
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(FragmentVoiceWebDetailBinding binding) {
        // Top padding equal to the status bar height keeps the title bar's content below the
        // status bar.
        binding.flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Bridges and the load-status listener are installed only when the host is a BaseActivity;
        // any other host gets neither.
        Matcher.matchFor(getActivity()).typeOf(BaseActivity.class, a -> {
            JSNativeInterface nativeInterface = BaseApplication.getInstance().createJsNativeInterface(a, binding.webView);
            // A second, separate interface instance from the same factory, exposed to the page
            // under its own name.
            JSNativeInterface xykJsController = BaseApplication.getInstance().createJsNativeInterface(a, binding.webView);
            // Removes interfaces that older Android WebView builds register on their own, so the
            // page sees only the two added below.
            binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webView.removeJavascriptInterface("accessibility");
            binding.webView.removeJavascriptInterface("accessibilityTraversal");
            binding.webView.addJavascriptInterface(nativeInterface, "appWindow");
            binding.webView.addJavascriptInterface(xykJsController, "xykJsController");
            binding.webView.setOnWebViewCustomListener(new NYCWebView.OnWebViewCustomListener() {
                // Set by a matching load error and reset when a new page starts. It stops the
                // end-of-load callback from replacing the error layout with NORMAL.
                private boolean isError = false;

                @Override
                public void onPageEndLoad(WebView view, String url) {
                    if (!isError) {
                        binding.setStatus(Status.NORMAL);
                    }
                }

                @Override
                public void onPageStartLoad(WebView view, String url, Bitmap favicon) {
                    binding.setStatus(Status.LOADING);
                    isError = false;
                }

                @Override
                public void onPageLoadError(int errorCode, String description) {
                    logger.w("onPageLoadError => " + errorCode + " - " + description);
                    // Only code 1 switches to the network-error layout. Other codes are only
                    // logged, and the page still ends in NORMAL.
                    if (errorCode == 1) {
                        isError = true;
                        binding.setStatus(Status.NET_ERROR);
                    }
                }
            });
        });
        viewModel = new ViewModelProvider(requireActivity(), new VoiceViewModel.FactoryImpl(requireActivity())).get(VoiceViewModel.class);
        binding.ivBack.setOnClickListener(v -> optActivity().ifPresent(ComponentActivity::onBackPressed));
        binding.ivShare.setOnClickListener(v -> onShareClicked());
        // throttleFirst keeps the first tap and drops further taps for 300 ms, so a double tap
        // does not pause and resume at once.
        RxView.clicks(binding.ivPlayPause)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> MusicService.optService().ifPresent(service -> {
                            // If the service is already on the current work, the tap toggles on
                            // playWhenReady. Otherwise it starts the current work, which may be
                            // null when there is none.
                            if (service.isPlayVoice(service.getCurrentWorkData().optValue().orElse(null))) {
                                if (service.getPlayer().getPlayWhenReady()) {
                                    viewModel.pause();
                                } else {
                                    viewModel.resume();
                                }
                            } else {
                                service.play(service.getCurrentWorkData().optValue().orElse(null));
                            }
                        }),
                        Throwable::printStackTrace
                );
        binding.ivVoiceList.setOnClickListener(v -> new VoiceListFragment().show(getChildFragmentManager(), ""));
        RxView.clicks(binding.ivNext)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> MusicService.optService().ifPresent(MusicService::playNext),
                        Throwable::printStackTrace
                );
        RxView.clicks(binding.ivPrev)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> MusicService.optService().ifPresent(MusicService::playPrev),
                        Throwable::printStackTrace
                );
        // The seek bar works in milliseconds. While the user drags, the label follows: progress
        // 90500 becomes 90 seconds after integer division. Playback is paused when the drag starts
        // and resumes after the seek when it ends.
        binding.sbProgress.setOnSeekBarChangeListener(new OnSeekBarChangeAdapterListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    getBinding().tvCurrentPos.setText(TimeUtil.getDurationMS(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                viewModel.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.seekTo(seekBar.getProgress());
                viewModel.resume();
            }
        });
        // Every service change is handled on the main thread until the fragment detaches.
        viewModel.getServiceData()
                .getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(this::onServiceUpdated, Throwable::printStackTrace);
        // When shown, the bar fades to alpha 1 at its resting position. When hidden, it fades out
        // and slides 135 dp down over 180 ms.
        viewModel.getBottomBarVisibleData()
                .getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> getBinding().clControl
                                .animate()
                                .setDuration(180L)
                                .alpha(visible ? 1F : 0F)
                                .translationY(!visible ? SizeUtils.dp2px(135) : 0));
        // Applies the service already present at setup right away. A null service just clears the
        // subscriptions.
        onServiceUpdated(viewModel.getServiceData().optValue().orElse(null));
    }

    public final void onServiceUpdated(MusicService service) {
        // Clearing first means repeated calls never stack subscriptions from earlier services.
        serviceDisposables.clear();
        if (service != null) {
            // Shows the current work now rather than waiting for the stream's next emission.
            service.getCurrentWorkData().optValue().ifPresent(this::onVoiceWordUpdated);
            serviceDisposables.add(service.getCurrentWorkData()
                    .getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::onVoiceWordUpdated));
            serviceDisposables.add(service.getVoiceProgressData()
                    .getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(tuple -> {
                        // The fallback ids differ, so a missing id on either side never counts as
                        // a match. Progress for any other work is ignored.
                        String sid = tuple.opt1().map(VoiceWork::getId).orElse("-2");
                        String id = service.getCurrentWorkData().optValue().map(VoiceWork::getId).orElse("-1");
                        if (Objects.equals(sid, id)) {
                            // The elapsed position comes from the stored progress value's second
                            // element, in milliseconds. The maximum comes from the player's own
                            // duration.
                            long totalDuration = service.getVoiceProgressData().optValue().map(v -> v._2).orElse(0L);
                            long duration = service.getPlayer().getDuration();
                            getBinding().sbProgress.setMax((int) duration);
                            getBinding().sbProgress.setProgress((int) totalDuration);
                            // The selected state of the button mirrors whether the player intends
                            // to play.
                            getBinding().ivPlayPause.setSelected(viewModel.getPlayer().getPlayWhenReady());
                            getBinding().tvCurrentPos.setText(TimeUtil.getDurationMS(totalDuration / 1000));
                        }
                    }, Throwable::printStackTrace));
        }
    }

    public final void onVoiceWordUpdated(VoiceWork voiceWork) {
        if (voiceWork != null) {
            // Duration is in milliseconds; for example 185000 becomes 185 seconds before
            // formatting, and the position label resets to zero.
            getBinding().tvDuration.setText(TimeUtil.getDurationMS(voiceWork.getDuration() / 1000L));
            getBinding().tvCurrentPos.setText(TimeUtil.getDurationMS(0L));
            // Playback starts only when the service is not already on this work, so a repeated
            // update for the same work does not restart it.
            if (!MusicService.optService().map(s -> s.isPlayVoice(voiceWork)).orElse(false)) {
                MusicService.optService().ifPresent(s -> s.play(voiceWork));
            }
            final String url;
            // Without an anchor id, the URL is the detail template filled with the work id. With
            // one, it is appended as commentId and then cleared, so only this load jumps to that
            // comment.
            if (StringUtils.isEmpty(viewModel.getAnchorId())) {
                url = String.format(AppConfig.Net.VOICE_DETAIL_URL, voiceWork.getId());
            } else {
                url = String.format(AppConfig.Net.VOICE_DETAIL_URL + "&commentId=%s", voiceWork.getId(), viewModel.getAnchorId());
                viewModel.setAnchorId("");
            }
            // The retry button is rebound on every work change, so it always reloads the latest
            // URL.
            getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> getBinding().webView.loadUrl(url));
            getBinding().webView.loadUrl(url);
        }
    }

    public final void onShareClicked() {
        // Does nothing unless there is an activity, a service and a current work.
        optActivity().ifPresent(a -> viewModel.getServiceData().optValue().ifPresent(service -> service.getCurrentWorkData().optValue().ifPresent(w -> {
            final ShareBottomDialog dialog = new ShareBottomDialog(a);
            final String url = AppConfig.Net.VOICE_DETAIL_SHARE_URL;
            // Each chosen platform logs two analytics events, then shares a web link built from
            // the share template and the work id.
            dialog.setSharePlatformListener(p -> {
                Map<String, String> params = new HashMap<>();
                params.put("page", "voice_detail");
                MobclickAgent.onEvent(a, "all_post_dynamic_share", params);
                MobclickAgent.onEvent(a, "voice_detail_share");
                final UMWeb web = new UMWeb(String.format(url, w.getId()));
                web.setDescription(" \t");
                // An empty title falls back to "DDup", both here and in the share text.
                web.setTitle(TextUtils.isEmpty(w.getTitle()) ? "DDup" : w.getTitle());//标题
                web.setThumb(new UMImage(getContext(), w.getCoverLog()));  //缩略图
                new ShareAction(a)
                        .setPlatform(p)//传入平台
                        .withText(!TextUtils.isEmpty(w.getTitle()) ? w.getTitle() : "DDup")//分享内容
                        .withMedia(web)
                        .setCallback(new UMShareListenerBuilder()
                                .onError((sp, t) -> {
                                    t.printStackTrace();
                                    // When the share fails for a WeChat or QQ target and that app
                                    // is not installed, a specific message is shown; every other
                                    // failure gets the generic one.
                                    if ((sp == SHARE_MEDIA.WEIXIN || sp == SHARE_MEDIA.WEIXIN_CIRCLE) && AppUtils.getAppInfo("com.tencent.mm") == null) {
                                        ToastUtils.showToast(a, R.string.share_error_without_wx);
                                    } else if ((sp == SHARE_MEDIA.QQ || sp == SHARE_MEDIA.QZONE) && AppUtils.getAppInfo("com.tencent.mobileqq") == null) {
                                        ToastUtils.showToast(a, R.string.share_error_without_qq);
                                    } else {
                                        ToastUtils.showToast(a, R.string.share_error_unknown);
                                    }
                                })
                                .onResult(sp -> ToastUtils.showToast(a, R.string.share_success))
                                .build(a))
                        .share();
            });
            dialog.show();
        })));
    }

    /**
     * User event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Sends the raw event as JSON, then a normalized form. In that form "user_info_got" maps
        // to "login", "login" maps to an empty string, and any other action passes through
        // unchanged.
        getBinding().webView.callJsFunction("ddupOnUserEvent", CoreKit.getGson().toJson(event));
        getBinding().webView.callJsFunction("ddupOnEvent", JsonBuilder
                .forObject()
                .with("eventType", "user")
                .with("action", Matcher.matchFrom(event.getAction())
                        .valueOf("user_info_got", n -> "login")
                        .valueOf("login", n -> "")
                        .orElse(event.getAction()))
                .with("userId", event.getUserId())
                .build());
    }
}
