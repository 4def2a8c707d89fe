/*
 * Screen for binding a phone number, started for result with request code 6, which
 * AccountSettingActivity handles by refreshing user info on success.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityBindPhoneBinding;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
   public static void start(Activity activity) {
      activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class),
            6);
   }

   @Override
   public void initView(ActivityBindPhoneBinding mBinding) {
      BarUtils.setStatusBarLightMode(this, true);
      // Top padding equal to the status bar height keeps the content below the light status bar.
      getBinding().clRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_bind_phone;
   }
}
