/*
 * Lets the signed-in user request cancellation of their account once they tick an agreement row.
 * The apply button stays disabled until that row is selected. On a successful request, the success
 * dialog's dismissal clears the login state and returns to the main page.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityUserCancelBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserCancelActivity extends BaseActivity<ActivityUserCancelBinding> {


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserCancelActivity.class);

        // Started for a result with request code 1.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView(ActivityUserCancelBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(view -> finish());
        getBinding().llUserAgreement.setOnClickListener(v -> {
            // The row's selected flag is the agreement state; toggling it re-evaluates the button.
            v.setSelected(!v.isSelected());

            updateBtnStatus();
        });

        getBinding().tvApplyCancel.setOnClickListener(v -> {
            cancelUser();
        });

        // Run once at start, so the button begins disabled while the row is unselected.
        updateBtnStatus();
    }


    public final void updateBtnStatus() {
        getBinding().tvApplyCancel.setEnabled(getBinding().llUserAgreement.isSelected());
    }

    public final void cancelUser() {
        StatusDialog dialog = StatusDialog.showLoading(this, R.string.canceling);

        ModelManager.getNetUserModel()
                .cancelUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        dialog.succeed(R.string.cancel_user_success);

                        // The logout sequence runs only when the success dialog is dismissed: it
                        // clears auth, logs out, opens main page 0, then updates the device token.
                        dialog.setOnDismissListener(it ->{
                            AppContext.clearUmengAuth();
                            UserPresenter.getInstance().logout();

                            AManager.openMainPage(this, 0);

                            AppContext.getInstance().updateDeviceToken();
                        });
                    } else {
                        // Shows the server's message on a non-success response, and the retry tip
                        // when the request itself errors.
                        dialog.fail(response.getMessage());
                    }
                }, error -> {
                    error.printStackTrace();
                    dialog.fail(R.string.network_error_retry);
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cancel;
    }
}
