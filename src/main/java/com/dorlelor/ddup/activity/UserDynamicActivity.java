/*
 * Shows the signed-in user's dynamics page, with a button to create a new one and a live count in
 * the header. The count comes from the view model's count stream, which is bound to this
 * activity's lifetime. The header starts at 0 until the stream emits.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityUserDynamicBinding;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserDynamicActivity extends BaseActivity<ActivityUserDynamicBinding> {

    public UserHomeViewModel userViewModel;

    public static void start(Activity activity) {
        // Opens nothing when the login check fails.
        if (UserPresenter.getInstance().checkLoginStatus()) {
            Intent intent = new Intent(activity, UserDynamicActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initView(ActivityUserDynamicBinding binding) {
        MobclickAgent.onEvent(this, "user_dynamic_show");

        BarUtils.setStatusBarLightMode(this, true);

        userViewModel = new ViewModelProvider(this)
                .get(UserHomeViewModel.class);

        // Gives the view model the current user's id so it can load that user's data.
        userViewModel.getUserIdData().postData(UserPresenter.getInstance().getUserId());

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());

        getBinding().ivCreateDynamic.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, "user_dynamic_issue_click");

            AManager.openIssuePage(this);
        });

        // The subscription ends when the activity is destroyed, and updates are applied on the
        // main thread.
        userViewModel.getDynamicCountData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onCountChanged((int) it), Throwable::printStackTrace);

        // Shows a count of 0 before the first value arrives.
        onCountChanged(0);
    }

    public final void onCountChanged(int count){
        // counts of 10000 and more are shown in units of 10000 with one decimal
        String dynamicCountStr = (count >= 10_000) ? ((count / 1000) / 10.0) + "w" : String.valueOf(count);
        getBinding().tvCount.setText(getString(R.string.count_title_holder, dynamicCountStr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }
}
