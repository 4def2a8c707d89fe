/*
 * Shows the signed-in user's work screen: it posts the current user id to a UserHomeViewModel,
 * listens to that model's work count on the main thread until the activity is destroyed, and
 * renders the count in a title string. Tapping the create button opens the issue-work page, first
 * requesting storage read permission when it isn't already granted.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityUserWorkBinding;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserWorkActivity extends BaseActivity<ActivityUserWorkBinding> {

    /**
     * Starts the screen only when UserPresenter reports a logged-in user; otherwise the call does
     * nothing.
     */
    public static void start(Activity activity) {
        if (UserPresenter.getInstance().checkLoginStatus()) {
            activity.startActivity(new Intent(activity, UserWorkActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_work;
    }

    public UserHomeViewModel userViewModel;

    @Override
    public void initView(ActivityUserWorkBinding binding) {
        MobclickAgent.onEvent(this, "user_work_show");
        BarUtils.setStatusBarLightMode(this, true);
        userViewModel = new ViewModelProvider(this).get(UserHomeViewModel.class);
        userViewModel.getUserIdData().postData(UserPresenter.getInstance().getUserId());

        getBinding().tvCreateWork.setOnClickListener(this::onIssueWorkClicked);
        // Bound to DESTROY so the subscription ends with the activity, and observed on the main
        // thread because onCountChanged writes to a view; errors are only printed.
        userViewModel.getWorkCountData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountChanged, Throwable::printStackTrace);
        // Shows a zero count straight away, before the model emits anything.
        onCountChanged(0);
        getBinding().ivBack.setOnClickListener(this::onBackClicked);
    }
    @SuppressLint("CheckResult")
    private void onIssueWorkClicked(View view) {
        MobclickAgent.onEvent(this, "user_work_issue_click");
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AManager.openIssueWorkPage(mActivity);
        } else {
            // The page opens only when the request result is true; a denial leaves the screen as
            // it is.
            permissions().request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                    this::onStoragePermissionResult
            );
        }
    }

    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            AManager.openIssueWorkPage(mActivity);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void onCountChanged(int integer) {

        String cntStr;
        // Counts from 10000 up are shown in units of ten thousand with one truncated decimal:
        // 12345 / 1000 = 12, then 12 / 10D = 1.2, giving "1.2w"; exactly 10000 gives "1.0w".
        if (integer >= 10000) {
            cntStr = (integer / 1000 / 10D) + "w";
        } else {
            cntStr = String.valueOf(integer);
        }
        getBinding().tvCount.setText(getString(R.string.count_title_holder, cntStr));
    }
}
