/*
 * Shows the logged-in user's liked count. initView gives the current user's id to
 * UserHomeViewModel and subscribes to its liked count until destroy. It also writes 0 at once, so
 * the text is filled before the first emission.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityUserLikeBinding;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserLikeActivity extends BaseActivity<ActivityUserLikeBinding> {
    public UserHomeViewModel userViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_like;
    }

    public static void start(Activity activity) {
        // The page opens only when checkLoginStatus passes.
        if (UserPresenter.getInstance().checkLoginStatus()){
            activity.startActivity(new Intent(activity, UserLikeActivity.class));
        }
    }

    @Override
    public void initView(ActivityUserLikeBinding binding) {
        MobclickAgent.onEvent(this, "user_like_show");
        BarUtils.setStatusBarLightMode(this, true);
        userViewModel = new ViewModelProvider(this).get(UserHomeViewModel.class);

        userViewModel.getUserIdData().postData(UserPresenter.getInstance().getUserId());
        userViewModel.getLikedCountData().getObservable().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountChanged, Throwable::printStackTrace);
        onCountChanged(0);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
    }

    public final void onCountChanged(int count){
        // Counts of 10,000 and above become tenths of ten thousand: 25,600 gives 25, then 2.5, so
        // "2.5w". The result is placed into the string_user_like_zan format.
        String text = count >= 10_000 ? (count / 1000 / 10.0) + "w" : String.valueOf(count);
        getBinding().tvCount.setText(getString(R.string.string_user_like_zan, text));
    }
}
