/*
 * Registers this screen with the Router under "/mineHome", with open as its entry point.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityMineHomeBinding;

@Router.Path(value = "/mineHome", method = "open")
public class MineHomeActivity extends BaseActivity<ActivityMineHomeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_home;
    }

    @Override
    public void initView(ActivityMineHomeBinding binding) {

    }

    /**
     * Starts the screen only for a logged-in user; otherwise the call does nothing and no login
     * page is shown.
     */
    @Router.Entry
    public static void open(Activity activity, Bundle parameter){
        if(AppContext.getInstance().isLogin()){
            activity.startActivity(new Intent(activity,MineHomeActivity.class));
        }
    }
}
