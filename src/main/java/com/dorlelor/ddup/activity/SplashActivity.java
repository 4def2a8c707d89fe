/*
 * Runs the launch screen. After the first layout it fetches start-page info from the network and
 * caches it as JSON. One second after setup it either shows a permission consent dialog or goes
 * straight to checkAndShowStartInfo, which falls back to the cached start page, shows its image
 * with a per-second countdown, and ends in goNextPage. goNextPage routes to the guide on first
 * launch, or else to the main page with any message from a tapped start image or the launch
 * intent's url parameter. The three Optional fields are the state these callbacks share.
 */
package com.dorlelor.ddup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.ExternalMessage;
import com.dorlelor.ddup.data.bean.StartPageInfo;
import com.dorlelor.ddup.databinding.ActivitySplashBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.RequestPermissionDialog;
import com.dorlelor.ddup.util.adapter.CustomAdapterTarget;
import com.dorlelor.ddup.viewmodel.MainViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Filled by the network callback or, failing that, from the sp-cache copy; while empty, the
     * skip and image tap handlers do nothing.
     */
    public Optional<StartPageInfo> startPageInfo = Optional.empty();
    /**
     * Set by a start-image tap or an url query parameter; when present, goNextPage forwards it
     * under the umeng_message key.
     */
    public Optional<ExternalMessage> messageOpt = Optional.empty();
    /**
     * Holds the countdown subscription so goNextPage can stop it before leaving.
     */
    public Optional<Disposable> disposable = Optional.empty();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        optIntent().map(it -> (ExternalMessage) it.getSerializableExtra("umeng_message"));
    }


    @Override
    public void initView(ActivitySplashBinding binding) {
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the layout extend into the display cutout on API 28 and above, which is why the
            // status bar space is sized by hand below.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        ViewUtils.setHeight(getBinding().spaceStatusBar, BarUtils.getStatusBarHeight());
        Glide.with(getApplicationContext()).load("https://videocdn.example/upload/app_background.png").into(new CustomAdapterTarget());
        DBManager.getInstance().getEventModel().cleanUnusedData()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseCompletableObserver());
        new ViewModelProvider(this).get(MainViewModel.class).refreshBackground();
        getBinding().clRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the fetches below run once, on the first
                // layout pass, not on every relayout.
                getBinding().clRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ModelManager.getNetDynamicModel().getTabList().subscribe(new BaseSingleObserver<>());
                ModelManager.getNetAppModel().getStartPageInfo()
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Only successful responses are cached and kept; on failure
                            // startPageInfo is left unchanged, so checkAndShowStartInfo reads the
                            // last cached copy.
                            if (BaseResponse.isSuccess(response)) {
                                CoreKit.preference("sp-cache").set("c_start_page", AppContext.getGson().toJson(response.getResponse()));
                                startPageInfo = response.optResponse();
                            }
                        }, Throwable::printStackTrace);
            }
        });
        // Runs one second after setup, so a start-page response arriving within that second is
        // used instead of the cached copy.
        getBinding().clRoot.postDelayed(() -> {
            IPreferenceClient client = CoreKit.preference("sp-xyk-app");
            // The dialog shows until the user agrees once; declining finishes the activity without
            // saving the flag, so it appears again next launch.
            if (client.get("permission_requested", false)) {
                checkAndShowStartInfo();
            } else {
                RequestPermissionDialog dialog = new RequestPermissionDialog(mActivity);
                dialog.show();
                getBinding().maskBg.setVisibility(View.VISIBLE);
                dialog.getBinding().tvNotAgree.setOnClickListener(v -> {
                    dialog.dismiss();
                    getBinding().maskBg.setVisibility(View.GONE);
                    finish();
                });
                dialog.getBinding().tvAgree.setOnClickListener(v -> {
                    // Agree acts only while the button is selected; otherwise a toast is shown and
                    // the dialog stays open.
                    if (v.isSelected()) {
                        dialog.dismiss();
                        getBinding().maskBg.setVisibility(View.GONE);
                        // The flag is saved before any system prompt, so the dialog is not
                        // repeated even if permissions are denied.
                        client.set("permission_requested", true);
                        if (dialog.getPermissionMap().isEmpty()) {
                            checkAndShowStartInfo();
                        } else {
                            // The grant result is ignored; the start page follows either way.
                            permissions().request(dialog.getPermissionMap().toArray(new String[0]))
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(ck -> checkAndShowStartInfo());
                        }
                    } else {
                        ToastUtils.showToast(mActivity, R.string.toast_py_check);
                    }
                });

            }
        }, 1000);
        RxView.clicks(getBinding().tvTimeCount)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(v -> startPageInfo.map(StartPageInfo::isCanSkip).orElse(false))
                .subscribe(v -> goNextPage());
        RxView.clicks(getBinding().ivStartImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        v -> startPageInfo.filter((info) -> info.getType() != 1).map((info) -> toMessage(info)).ifPresent(it -> {
                            IPreferenceClient client = CoreKit.preference("sp-xyk-app");
                            client.set("first_open", false);
                            messageOpt = Optional.of(it);
                            goNextPage();
                        })
                );
        getBinding().setIsStartPageShowing(false);
    }

    public final void checkAndShowStartInfo() {
        // Fresh network data wins; the cached JSON is read only when nothing arrived, and an entry
        // that fails to load or parse leaves it empty.
        if (!startPageInfo.isPresent()) {
            startPageInfo = Optional.ofNullable(Result.from(() -> {
                String json = CoreKit.preference("sp-cache").get("c_start_page", "");
                return AppContext.getGson().fromJson(json, StartPageInfo.class);
            }).getOrElse(null));
        }
        // Absent or inactive info goes straight to goNextPage.
        if (startPageInfo.filter(StartPageInfo::isActive).isPresent()) {
            getBinding().setIsStartPageShowing(true);
            StartPageInfo info = startPageInfo.get();
            Glide.with(SplashActivity.this).load(info.getImageUrl())
                    .centerCrop()
                    .into(getBinding().ivStartImage);
            // Emits 0 through duration, one per second starting at once. For duration 3 the label
            // counts 3, 2, 1, and at tick 3 it is hidden and goNextPage runs; duration 0 navigates
            // on the first tick.
            this.disposable = Optional.ofNullable(Observable.intervalRange(0, info.getDuration() + 1, 0, 1000, TimeUnit.MILLISECONDS, Schedulers.newThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it == info.getDuration()) {
                            getBinding().tvTimeCount.setVisibility(View.GONE);
                            goNextPage();
                        } else {
                            getBinding().tvTimeCount.setVisibility(View.VISIBLE);
                            getBinding().tvTimeCount.setText(
                                    info.isCanSkip() ?
                                            String.format("跳过 %d", info.getDuration() - it) :
                                            String.format("%d 秒", info.getDuration() - it)
                            );
                        }
                    }, Throwable::printStackTrace));
        } else {
            goNextPage();
        }
    }

    public final void goNextPage() {
        // Stops the countdown first, so a later tick cannot navigate a second time after a skip or
        // image tap.
        disposable.filter(it -> !it.isDisposed()).ifPresent(Disposable::dispose);
        IPreferenceClient client = CoreKit.preference("sp-xyk-app");
        // First launch defaults to true; it records the last-use time and opens the guide,
        // skipping the login-status event and message handling.
        if (client.get("first_open", true)) {
            client.set("lulst", System.currentTimeMillis());
            client.set("first_open", false);
            AManager.openGuidePage(this);
        } else {
            checkAndUpdateLoginStatus();
            if (messageOpt.isPresent()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("umeng_message", messageOpt.get());
                AManager.openMainPage(this, bundle);
            } else {
                // Without a tapped message, an url query parameter in the launch intent's data
                // becomes a local openPage message; without data or that parameter the main page
                // opens plain.
                optIntent()
                        .map((intent) -> intent.getData())
                        .map((it) -> it.getQueryParameter("url"))
                        .ifPresent((url) -> {
                            ExternalMessage message = new ExternalMessage();
                            message.setUrl(url);
                            message.setAction("openPage");
                            message.setType("local");
                            messageOpt = Optional.of(message);
                        });
                if (messageOpt.isPresent()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("umeng_message", messageOpt.get());
                    AManager.openMainPage(this, bundle);
                } else {
                    AManager.openMainPage(this);
                }
            }
        }
        finishDefault();
    }

    public final void checkAndUpdateLoginStatus() {
        IPreferenceClient client = CoreKit.preference("sp-xyk-app");
        // Compares only DAY_OF_YEAR of now against the stored last-use time, which is 0 when never
        // set; on a difference it logs the login-status event and stores the current time.
        long lulst = client.get("lulst", 0L);
        Calendar date = Calendar.getInstance();
        Calendar lastUseDate = Calendar.getInstance();
        lastUseDate.setTimeInMillis(lulst);
        if (date.get(Calendar.DAY_OF_YEAR) != lastUseDate.get(Calendar.DAY_OF_YEAR)) {
            MobclickAgent.onEvent(AppContext.getInstance(), UserPresenter.getInstance().isLogin() ? "user_day_status_login" : "user_day_status_not_login");
            client.set("lulst", System.currentTimeMillis());
        }
    }

    /**
     * Type is local when the url's scheme is local, otherwise h5, including when parsing fails.
     */
    public static ExternalMessage toMessage(StartPageInfo info) {
        ExternalMessage message = new ExternalMessage();
        message.setUrl(info.getUrl());
        message.setType(Result.from(() -> Uri.parse(info.getUrl()))
                .map((uri) -> Objects.equals("local", uri.getScheme()))
                .getOrElse(false) ? "local" : "h5"
        );
        message.setAction("openPage");
        return message;
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on the splash screen.
    }
}
