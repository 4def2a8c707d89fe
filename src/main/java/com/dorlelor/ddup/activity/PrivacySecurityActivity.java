package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityPrivacySecurityBinding;

public class PrivacySecurityActivity extends BaseActivity<ActivityPrivacySecurityBinding> {
    /**
     * Started without a request code, so it returns no result to the caller.
     */
    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, PrivacySecurityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_security;
    }

    @Override
    public void initView(ActivityPrivacySecurityBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().llAccountCancel.setOnClickListener(v -> AManager.openAccountCancelPage(this));
        getBinding().llPrivacyPolicy.setOnClickListener(v -> AManager.openUserPrivacyPage(this));
        getBinding().llUserAgreement.setOnClickListener(v -> AManager.openServiceAgreementPage(this));
    }

    /**
     * 返回结果为成功时跳转到首页
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled. The main page opens with 3 only when the "data" extra is
        // JSON whose "success" field is true; a missing or false value does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                JsonVisitor.from(data.getStringExtra("data"))
                        .optBool("success")
                        .ifPresent(b -> {
                            if (b) AManager.openMainPage(this, 3);
                        });
            }
        }
    }
}
