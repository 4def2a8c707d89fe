/*
 * Screen whose setup calls finish at once, so it closes as soon as initView runs; only its layout
 * id is defined besides that.
 */
package com.dorlelor.ddup.activity;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityDeviceUserInfoBinding;

public class DeviceUserInfoActivity extends BaseActivity<ActivityDeviceUserInfoBinding> {
    @Override
    public void initView(ActivityDeviceUserInfoBinding viewBinding) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_user_info;
    }
}
