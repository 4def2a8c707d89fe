/*
 * Main screen of the app: a grid of columns loaded from the network, a user-home icon marked while
 * unread messages exist, and a background image. Startup steps are driven by MainPresenter: onShow
 * starts it and emits "checkUpdate", and the handlers registered in initView for "updating" and
 * "activity_showing" emit "cancel_update", "activity_closed" or "event_clicked" when their step
 * ends. onResume handles payloads found on the clipboard, refreshes the unread count and reloads
 * columns while the list is empty. requestData fills the shared columnInfoList that the grid
 * adapter reads. EventBus registration in onCreate and onDestroy lets MessageEvents refresh the
 * unread count.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.ClipBoardUtil;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.decor.ScaleTouchListenerDecorator;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.ClipBoardData;
import com.dorlelor.ddup.data.bean.ColumnInfo;
import com.dorlelor.ddup.data.bean.ExternalMessage;
import com.dorlelor.ddup.data.event.MessageEvent;
import com.dorlelor.ddup.databinding.ActivityLauncherMainBinding;
import com.dorlelor.ddup.databinding.HolderFindColumnBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.presenter.MainPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.ActivityEventDialog;
import com.dorlelor.ddup.util.UpdateUtil;
import com.dorlelor.ddup.viewmodel.MainViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 */
@Router.Path("/main")
public class LauncherMainActivity extends BaseActivity<ActivityLauncherMainBinding> {
    /**
     * Assigned only in initView; onResume and onMessageEvent both rely on it.
     */
    public MainViewModel viewModel;
    /**
     * Backing list for the grid adapter, replaced in full by requestData; while it is empty the
     * screen shows loading and reloads on every resume.
     */
    public final List<ColumnInfo> columnInfoList = new ArrayList<>();
    public final MainPresenter presenter = new MainPresenter(this);
    /**
     * Time of the first Back press of an exit attempt; 0 means none is pending.
     */
    public long lastClickBackTime = 0;

    public static void start(@NonNull Activity activity, @Nullable Bundle bundle) {
        Intent intent = new Intent(activity, LauncherMainActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void start(@NonNull Activity activity) {
        start(activity, null);
    }

    /**
     * The "open_login" flag is read only in onNewIntent.
     */
    public static void start(@NonNull Activity activity, boolean openLoginPage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_login", openLoginPage);
        start(activity, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or a missing extra (read as false) leaves the login page closed.
        Optional.ofNullable(intent).map(it -> it.getBooleanExtra("open_login", false))
                .ifPresent(openLoginPage -> {
                    if (openLoginPage) {
                        AManager.openLoginPage(this);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.emit("page_resume");
        // The clipboard check is deferred by posting to the root view. Each valid entry clears the
        // clipboard, so the same payload is not handled again on the next resume. Its JSON is then
        // parsed into ClipBoardData, and a non-null data part is passed to handleCustomMessage.
        getBinding().getRoot().post(() -> CollectionUtil.find(ClipBoardUtil.getTextList(), ClipBoardData::isValid).forEach(data -> {
            ClipBoardUtil.clear();
            Optional.ofNullable(AppContext.getGson().fromJson(data, ClipBoardData.class).getData())
                    .ifPresent(message -> AppContext.getInstance().handleCustomMessage(message));
        }));

        // 重新获取未读信息数量
        viewModel.refreshUnreadMsg();

        // Reloads only when nothing is loaded yet, so a failed or empty earlier load is retried on
        // each resume.
        if (columnInfoList.isEmpty()) {
            requestData();
        }
    }

    @Override
    public void initView(ActivityLauncherMainBinding binding) {
        BarUtils.setStatusBarLightMode(this, false);
        // Pads the header bar by the status bar height so its content sits below the status bar.
        getBinding().flHeaderBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // 未读信息事件监听
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Marks the user-home icon as selected while the unread count is above 0; the subscription
        // ends when the activity is destroyed.
        viewModel.getUnreadMsgCount().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cnt -> getBinding().ivUserHome.setSelected(cnt > 0), Throwable::printStackTrace);

        // 首页背景加载
        Optional<String> bgImg = viewModel.optBackground();
        // Uses the stored background URL when present, otherwise the bundled home background.
        if (bgImg.isPresent()) {
            Glide.with(this).load(bgImg.get()).into(getBinding().ivHomeBg);
        } else {
            Glide.with(this).load(R.mipmap.ic_home_background).into(getBinding().ivHomeBg);
        }

        // Allows one click per 500 ms, and opens the user home only when checkLoginStatus returns
        // true.
        RxView.clicks(getBinding().ivUserHome)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(o -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(o -> Router.getInstance().toPath("/mineHome").start());

        // 设置Item动画效果
        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(mActivity, R.anim.anim_grid_layout_controller));
        getBinding().rvItemList.setLayoutAnimation(lac);
        getBinding().rvItemList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The item count is read live from columnInfoList, so notifyDataSetChanged in requestData
        // picks up new content.
        getBinding().rvItemList.setAdapter(new ItemViewHolder.ItemViewAdapter()
                .onCounting(columnInfoList::size)
                .onViewHolderCreating((parent, viewType) -> {
                    HolderFindColumnBinding binding2 = HolderFindColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(binding2.getRoot()).onBound((holder, position) -> {
                        // Each bind reads the item at the holder's current position and draws its
                        // cover with a cross-fade and its name.
                        ColumnInfo data = columnInfoList.get(position);
                        RequestBuilder<Drawable> requestBuilder = Glide.with(parent.getContext())
                                .load(data.getCover());
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        requestBuilder.into(binding2.ivIcon);
                        binding2.tvName.setText(data.getName());
                        binding2.getRoot().setOnTouchListener(new ScaleTouchListenerDecorator(0.9F, 1.0F));
                        RxView.clicks(binding2.getRoot())
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(unit -> {
                                    logger.d("column click: " + data);
                                    // A null or empty URL does nothing. A "local" scheme is routed
                                    // inside the app; any other URL opens as a web page.
                                    Result.of(data.getUrl())
                                            .filter(StringUtils::isNotEmpty)
                                            .map(Uri::parse)
                                            .forEach(uri -> {
                                                if (Objects.equals("local", uri.getScheme())) {
                                                    Router.getInstance().to(data.getUrl()).start();
                                                } else {
                                                    AManager.openWebPage(mActivity, data.getUrl());
                                                }
                                            });
                                });
                    });
                }));

        // 失败重试
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());
        // Pull-to-refresh and the error layout's retry button both reload through requestData.
        getBinding().refreshLayout.setOnRefreshListener(layout -> requestData());

        // 版本更新
        presenter.whenEnter("updating", signal -> runOnUiThread(() -> UpdateUtil.startCheckAndUpdateDefault(this, getBinding().getRoot(), true)
                .subscribe(aVoid -> {
                }, throwable -> presenter.emit("cancel_update"), () -> presenter.emit("cancel_update"))));

        // 活动事件
        presenter.whenEnter("activity_showing", event -> runOnUiThread(() -> {
            ModelManager.getNetAppModel()
                    .getActivityEvent()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (BaseResponse.isSuccess(response) && response.getResponse() != null) {
                            EventBean bean = response.getResponse();
                            ActivityEventDialog dialog = ActivityEventDialog.show(mActivity, bean);
                            dialog.getBinding().ivClose.setOnClickListener(v -> {
                                dialog.dismiss();
                                presenter.emit("activity_closed");
                            });
                            RxView.clicks(dialog.getBinding().ivCover)
                                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                                    .subscribe(o -> Optional.ofNullable(bean.getEvent())
                                            .ifPresent(event1 -> {
                                                dialog.dismiss();
                                                logger.d("click event cover : " + event1);
                                                // Type 2 events only close and emit
                                                // "activity_closed". Other types navigate to their
                                                // URL, using the router for a "local" scheme or a
                                                // web page otherwise, then emit "event_clicked".
                                                if (event1.getType() == 2) {
                                                    presenter.emit("activity_closed");
                                                } else {
                                                    Result.from(() -> Uri.parse(event1.getUrl()))
                                                            .forEach(uri -> {
                                                                if (Objects.equals("local", uri.getScheme())) {
                                                                    Router.getInstance().to(event1.getUrl()).start();
                                                                } else {
                                                                    AManager.openWebPage(mActivity, event1.getUrl());
                                                                }
                                                            });
                                                    presenter.emit("event_clicked");
                                                }
                                            }));
                            // Stamps the show time and increments the show count before saving the
                            // event on an io thread.
                            bean.setLastUpdateTime(System.currentTimeMillis());
                            bean.setCount(bean.getCount() + 1);
                            // 记录当前活动展示
                            DBManager.getInstance().getEventModel()
                                    .update(bean)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new BaseCompletableObserver());
                        } else {
                            presenter.emit("activity_closed");
                        }
                    }, throwable -> presenter.emit("activity_closed"));
        }));
    }

    @Override
    public void onShow() {
        super.onShow();
        // The presenter is started before its first event is emitted.
        presenter.start();
        presenter.emit("checkUpdate");
        // A message passed in the "umeng_message" extra is handled once the screen is shown.
        optIntent().map(intent -> (ExternalMessage) intent.getSerializableExtra("umeng_message"))
                .ifPresent(message -> AppContext.getInstance().handleCustomMessage(message));
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second Back within 2000 ms exits. For example, a press at t=0 shows the toast, a press
        // at t=1500 exits, but a press at t=2500 only shows the toast again.
        if (currentTimeMillis - lastClickBackTime > 2000) {
            lastClickBackTime = currentTimeMillis;
            ToastUtils.showToast(this, R.string.tips_exit_app);
        } else {
            // Reset so the next exit attempt again needs two presses.
            lastClickBackTime = 0;
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any non-null MessageEvent triggers a refresh of the unread count on the main thread.
        if (event != null) {
            viewModel.refreshUnreadMsg();
        }
    }

    public final void requestData() {
        // The loading state appears only when nothing is shown yet, so a pull-to-refresh keeps the
        // current grid visible.
        if (columnInfoList.isEmpty()) {
            getBinding().setStatus(Status.LOADING);
        }
        ModelManager.getNetNewsModel()
                .getColumnList()
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().refreshLayout.finishRefresh())
                .subscribe(response -> {
                    getBinding().setStatus(Status.NORMAL);
                    columnInfoList.clear();
                    // A response without a payload becomes an empty list, which clears the grid.
                    columnInfoList.addAll(response.optResponse().orElse(Collections.emptyList()));
                    getBinding().rvItemList.getAdapter().notifyDataSetChanged();
                }, throwable -> getBinding().setStatus(Status.NET_ERROR));
    }
}
