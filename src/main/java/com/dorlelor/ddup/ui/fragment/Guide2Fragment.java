/*
 * Shows the last guide page with two choices. Entering as a tourist opens the main page and
 * finishes the host activity, while login/register opens the login page and leaves the guide in
 * place. Both handlers do nothing when the fragment has no activity.
 */
package com.dorlelor.ddup.ui.fragment;

import android.view.View;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.databinding.FragmentGuide2Binding;

public class Guide2Fragment extends BaseFragment<FragmentGuide2Binding>{

    public static Guide2Fragment newInstance(){
        return new Guide2Fragment();
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_guide2;
    }

    @Override
    public void initView(FragmentGuide2Binding binding){
        getBinding().tvTouristEnter.setOnClickListener(this::onTouristEnterClicked);
        getBinding().tvLoginRegister.setOnClickListener(this::onLoginRegisterClicked);
    }


    private void onTouristEnterClicked(View v){
        // The host is cast to BaseActivity to reach finishDefault, which is called only after the
        // main page has been opened.
        optActivity().map(activity -> (BaseActivity) activity).ifPresent(activity -> {
            AManager.openMainPage(activity);
            activity.finishDefault();
        });
    }

    private void onLoginRegisterClicked(View v){
        optActivity().ifPresent(AManager::openLoginPage);
    }
}
