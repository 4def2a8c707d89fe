/*
 * Hosts the login flow in a navigation host fragment and returns RESULT_OK once the user's info
 * has been fetched. It is always started for a result with request code 3, either through start or
 * through the router entry open registered for "/login". The activity is subscribed to the default
 * EventBus from onCreate to onDestroy. In that window, a "user_info_got" user event schedules
 * doWhenFinish 1200 ms later, which refreshes the device token and then finishes.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityLoginBinding;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router.Path(value = "/login", method = "open")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    public static void start(@NonNull Activity contextFrom) {
        contextFrom.startActivityForResult(new Intent(contextFrom, LoginActivity.class), 3);
    }

    @Router.Entry
    public static void open(@NonNull Activity contextFrom, Bundle args) {
        contextFrom.startActivityForResult(new Intent(contextFrom, LoginActivity.class), 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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
    public void initView(ActivityLoginBinding binding) {
        BarUtils.setStatusBarLightMode(this, false);
        // Pads the top of the nav host by the status bar height so its content starts below the
        // status bar.
        getBinding().navHostFragmentContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // The returned controller is not kept. The call throws if the nav host fragment is missing
        // or has no NavController yet.
        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)).getNavController();
    }

    private void doWhenFinish() {
        // The token update runs before the result is set and the activity finishes.
        AppContext.getInstance().updateDeviceToken();
        setResult(RESULT_OK);
        finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (Objects.equals(event.getAction(), "user_info_got")) {
            // postDelayed on the root view runs doWhenFinish on the main thread after 1200 ms.
            // Events with any other action are ignored.
            getBinding().getRoot().postDelayed(this::doWhenFinish, 1200);
        }
    }
}
