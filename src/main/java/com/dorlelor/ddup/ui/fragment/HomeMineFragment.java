/*
 * Fragment for the user's "My" page. initView wires every row through onLoginClick, which checks
 * the login state on each tap before opening a page on the current activity. onResume redraws the
 * header from the user info currently held by UserPresenter, and showUserInfo chooses between the
 * login prompt, a default avatar picked by sex and the user's own icon.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.databinding.FragmentHomeMineBinding;
import com.dorlelor.ddup.presenter.UserPresenter;

/**
 * The "My" page: the user's icon and name, and one row for each of the user's own pages. Every row
 * asks for a login first.
 */
public class HomeMineFragment extends BaseFragment<FragmentHomeMineBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    public void initView(FragmentHomeMineBinding binding) {
        // The user id is read inside the lambda, so it is the id at click time, not at setup.
        onLoginClick(getBinding().llUserInfo, activity -> AManager.openUserHomePage(activity, UserPresenter.getInstance().getUserId()));
        onLoginClick(getBinding().llMyDynamic, AManager::openUserDynamicListPage);
        onLoginClick(getBinding().llMyWork, AManager::openUserWorkPage);
        onLoginClick(getBinding().llMyLike, AManager::openUserLikePage);
        // The focus and fans rows open the same page; the second argument, 0 for focus and 1 for
        // fans, is the only difference.
        onLoginClick(getBinding().llMyFocus, activity -> AManager.openFocusFansPage(activity, 0));
        onLoginClick(getBinding().llMyFans, activity -> AManager.openFocusFansPage(activity, 1));
        onLoginClick(getBinding().llMySign, AManager::openModifySignPage);
        onLoginClick(getBinding().llMessageCenter, AManager::openMessageCenter);
        onLoginClick(getBinding().llStudyCenter, AManager::openStudyCenterPage);
        onLoginClick(getBinding().llFeedback, AManager::openFeedbackPage);
        onLoginClick(getBinding().llParentMonitor, AManager::openParentMonitorPage);
        onLoginClick(getBinding().llSetting, AManager::openAccountSettingPage);
    }

    /**
     * Login, logout and profile edits all happen on other screens, so the header is read again each
     * time the page comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty Optional becomes null, which showUserInfo treats as logged out.
        showUserInfo(UserPresenter.getInstance().optUserInfo().orElse(null));
    }

    private void onLoginClick(View view, Consumer<Activity> open) {
        view.setOnClickListener(v -> {
            // When checkLoginStatus returns false, nothing is opened.
            if (UserPresenter.getInstance().checkLoginStatus()) {
                // optActivity is empty once the fragment has no activity, and then the tap does
                // nothing.
                optActivity().ifPresent(open::accept);
            }
        });
    }

    /**
     * With no user the header asks to log in. Without an icon a default one is picked by sex, as on
     * the account setting page; only a real icon is cropped to a circle.
     */
    private void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            getBinding().tvUserName.setText(R.string.frag_click_login);
            // The default avatar is shown without circleCrop, unlike a real icon.
            Glide.with(this).load(R.drawable.ic_avatar_default).into(getBinding().ivUserIcon);
        } else {
            getBinding().tvUserName.setText(userInfo.getRealName());
            if (TextUtils.isEmpty(userInfo.getIcon())) {
                // Example: sex 2 loads ic_avatar_female; any value other than 1 or 2 falls back to
                // ic_avatar_default.
                Glide.with(this)
                        .load(Cond.match(userInfo.getSex())
                                .valueOf(1, sex -> R.drawable.ic_avatar_male)
                                .valueOf(2, sex -> R.drawable.ic_avatar_female)
                                .orElse(sex -> R.drawable.ic_avatar_default))
                        .into(getBinding().ivUserIcon);
            } else {
                // Glide loads the icon string and crops it to a circle.
                Glide.with(this).load(userInfo.getIcon()).circleCrop().into(getBinding().ivUserIcon);
            }
        }
    }
}
