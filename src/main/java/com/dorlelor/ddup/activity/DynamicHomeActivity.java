/*
 * Screen registered under the router path "/postHome"; its setup only turns status-bar light mode
 * off and leaves everything else to its layout.
 */
package com.dorlelor.ddup.activity;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityDynamicHomeBinding;

@Router.Path("/postHome")
public class DynamicHomeActivity extends BaseActivity<ActivityDynamicHomeBinding> {
    @Override
    public void initView(ActivityDynamicHomeBinding viewBinding) {
        BarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_home;
    }
}
