/*
 * Base for data-binding screens: onCreate inflates getLayoutId() into a binding tied to this
 * activity's lifecycle, styles the status bar, then hands the binding to initView, and onDestroy
 * unbinds it. Every startActivity, startActivityForResult and finish goes through slide
 * transitions, while the Default variants avoid that override. onActivityResult turns a successful
 * ACCOUNT_LOGIN result into a UserEvent posted on the default EventBus.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.ddup.AppConfig;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.event.UserEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity {

    /**
     * Evaluated per instance, so it holds the concrete subclass's simple name, not BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * slf4j-android 的用法
     * <br/>
     * <code>
     * logger.trace("{}", location);
     * logger.info("{}", data);
     * logger.debug("{}", data);
     * logger.warn("{}", data);
     * logger.error("debug:{}",
     * new Exception()
     * .getStackTrace()[0]
     * .getFileName());
     * </code>
     * <br/>
     */
    protected final Logger logger = LoggerFactory.getLogger(AppConfig.LOG_TAG + "-"
            + getClass().getSimpleName());
    /**
     * Null until onCreate assigns it, so getBinding() returns null before then.
     */
    private B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Makes LiveData bound in the layout update automatically while this activity is active.
        binding.setLifecycleOwner(this);

        initStatusBar();

        // Runs last, after the binding and status bar are ready, so subclasses can use
        // getBinding() inside it.
        initView(binding);
    }

    protected final B getBinding() {
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers an activity destroyed before onCreate assigned the binding.
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 设置状态栏
     */
    private void initStatusBar() {
        // Dark status-bar icons (light mode) exist only from API 23, so devices on API 21 and 22
        // get a shadow-coloured bar instead of a transparent one with dark icons; below API 21
        // nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), false);
            BarUtils.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_status_bar_shadow_bg), false);
        }
    }

    Optional<Intent> optIntent() {
        return Optional.ofNullable(getIntent());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so every finish, including back navigation in subclasses,
        // slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void finishDefault() {
        super.finish();
    }

    public void startActivityDefault(Intent intent) {
        super.startActivity(intent);
        // Passing 0, 0 replaces the transition with none at all.
        overridePendingTransition(0, 0);
    }

    public void startActivityForResultDefault(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only ACCOUNT_LOGIN results are handled here, so subclasses overriding this should call
        // super. For example, an intent whose data extra is {"uid":"42"} posts UserEvent("login",
        // "42"); a null intent, a missing extra or a missing uid posts nothing.
        switch (requestCode) {
            case AppConfig.RequestCode.ACCOUNT_LOGIN: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        Optional.ofNullable(data)
                                .map(intent -> intent.getStringExtra(AppConfig.BundleKey.DATA))
                                .ifPresent(json -> JsonVisitor.from(json)
                                        .optString("uid")
                                        .ifPresent(uid -> EventBus.getDefault().post(new UserEvent("login", uid))));
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     *
     * @param binding DataBinding实例
     */
    protected abstract void initView(B binding);
}
