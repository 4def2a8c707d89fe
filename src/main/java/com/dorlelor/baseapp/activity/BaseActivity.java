/*
 * Base screen that inflates a data-binding layout chosen by subclasses, styles the status bar, and
 * plays slide transitions on every start and finish. It also forwards activity results to the
 * share SDK and a login flow. onCreate drives the subclass hooks in a fixed order: getLayoutId for
 * the layout, then initView with the fresh binding, then onShow once after the first layout pass.
 * The binding, status dialog and permission helper are public fields that subclasses share and
 * that onDestroy tears down.
 */
package com.dorlelor.baseapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.corelib.util.JsonVisitor;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:activity基类
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity {

    /**
     * Tag is "-" plus the runtime subclass's simple name, so each screen logs under its own name,
     * e.g. "-MainActivity".
     */
    public final AppLog logger = new AppLog("-" + this.getClass().getSimpleName());
    public final BaseActivity<B> mActivity = this;
    public StatusDialog dialog;
    public RxPermissions rxPermissions;

    /**
     * Stays null when onCreate finishes early for a duplicate launcher start, which is why
     * onDestroy checks it before unbinding.
     */
    public B binding;

    public B getBinding() {
        return binding;
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    public abstract int getLayoutId();

    public abstract void initView(B binding);

    public void onShow() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();

        // Only a non-root activity can be a duplicate: a launcher tap on a running task brings
        // that task to the front with MAIN/LAUNCHER and FLAG_ACTIVITY_BROUGHT_TO_FRONT, and this
        // copy closes before any layout is set.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // 从桌面图标重复启动且任务已存在时，直接结束该activity
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction()) && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        }

        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        initStatusBar();

        // 首次布局完成后回调onShow
        this.getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so onShow runs once per creation
                // even though global layout fires again on every relayout.
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onShow();
            }
        });

        // Runs before the first layout pass, so initView always sees the binding before onShow
        // does.
        initView(binding);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and released before the activity itself is torn down.
        dismissDialog();
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    public final void initStatusBar() {

        // From API 23 the bar is transparent with light mode, giving dark icons on a light
        // background. On API 21–22 light mode does not exist, so a shadow colour is used instead.
        // Below 21 nothing changes.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.transparent), false);
            BarUtils.setStatusBarLightMode(this, true);
        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
            BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.color_status_bar_shadow_bg), false);
        }

    }

    public Optional<Intent> optIntent() {
        return Optional.ofNullable(getIntent());
    }

    /**
     * 退出
     */
    @Override
    public void finish() {
        // Every finish plays the reverse slide, including the early one in onCreate; finishDefault
        // skips it.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 退出(默认)
     */
    public void finishDefault() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // 下一个页面从右边移入，从左边移出
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // 下一个页面从右边移入，从左边移出
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so share callbacks are delivered whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 3 with RESULT_OK reads the "data" extra as JSON and posts a "login"
        // UserEvent carrying its "uid". A null intent, a missing extra or a missing uid ends the
        // chain without posting.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Optional.ofNullable(data)
                    .map(d -> d.getStringExtra("data"))
                    .map(JsonVisitor::from)
                    .ifPresent(json -> {
                        json.optString("uid")
                                .ifPresent(uid -> {
                                    EventBus.getDefault().post(new UserEvent("login", uid));
                                });

                    });
        }
    }

    public RxPermissions permissions() {
        // Created lazily on first use, then reused for the activity's lifetime.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call never reuses a dismissed
        // instance.
        dialog = null;
    }
}
