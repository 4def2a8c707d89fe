/*
 * Hosts two tabs in a ViewPager2, HomeRecommendFragment at page 0 and HomeCircleFragment at page
 * 1, with a MagicIndicator title strip kept in step by a page-change callback. Swiping is turned
 * off, so tabs change only when a title tap calls setCurrentItem. On every page selection, a
 * MainActivity host's presenter is asked to check activity, and selecting page 1 also logs an
 * analytics event. The back icon hands off to the activity's back handling, and every resume turns
 * on light status-bar mode.
 */
package com.dorlelor.ddup.ui.fragment;

import android.content.Context;
import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.MainActivity;
import com.dorlelor.ddup.databinding.FragmentHomeDynamicBinding;
import com.dorlelor.ddup.ui.widget.GradientPagerIndicator;

import java.util.Optional;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HomeDynamicFragment extends BaseFragment<FragmentHomeDynamicBinding>{

    @Override
    public int getLayoutId(){
        return R.layout.fragment_home_dynamic;
    }

    @Override
    public void initView(FragmentHomeDynamicBinding binding){
        getBinding().ivBack.setOnClickListener(v -> optActivity().ifPresent(ComponentActivity::onBackPressed));

        // With swiping off, a title tap calling setCurrentItem is the only way to switch tabs.
        getBinding().vpDynamicTabs.setUserInputEnabled(false);
        // With two pages, a limit of 1 keeps the other tab created while this one is shown.
        getBinding().vpDynamicTabs.setOffscreenPageLimit(1);
        getBinding().vpDynamicTabs.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Using the child fragment manager and this fragment's lifecycle ties the tab fragments to
        // this fragment rather than to the activity.
        getBinding().vpDynamicTabs.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()){
            @NonNull
            @Override
            public Fragment createFragment(int position){
                return position == 0 ? HomeRecommendFragment.newInstance() : HomeCircleFragment.newInstance();
            }

            @Override
            public int getItemCount(){
                // Must match getCount in the navigator adapter, since both describe the same two
                // tabs.
                return 2;
            }
        });

        getBinding().vpDynamicTabs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position){
                super.onPageSelected(position);
                // 检测活动
                optActivity().filter(activity -> activity instanceof MainActivity)
                        .map(activity -> ((MainActivity) activity).getPresenter())
                        .ifPresent(presenter -> presenter.emit("check_activity"));
                // Logged on every selection of page 1, including a tap that returns to it.
                if(position == 1) MobclickAgent.onEvent(getContext(), "main_circle_show");
            }
        });

        initMagicIndicator();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Applied again on every resume, so the status bar uses dark icons whenever this screen
        // comes back.
        optActivity().ifPresent(activity -> BarUtils.setStatusBarLightMode(activity, true));
    }

    public int getPageIndex(){
        // Falls back to page 0 when getBinding returns null.
        return Optional.ofNullable(getBinding()).map(binding -> binding.vpDynamicTabs)
                .map(ViewPager2::getCurrentItem).orElse(0);
    }

    private void initMagicIndicator(){
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount(){
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index){
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(18), 0, SizeUtils.dp2px(18), 0);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setText(index == 0 ? "广场" : "关注");
                // The normal and selected colours are the same, so the titles never change colour
                // and only the indicator marks the selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#231815"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#231815"));
                // Each title captures its own index, so tapping title 1 calls setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(view -> getBinding().vpDynamicTabs.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context){
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#F54B64"), Color.parseColor("#F78361"));
                // Moves the indicator up by 12dp.
                indicator.setTranslationY(-SizeUtils.dp2px(12));
                indicator.setTranslationZ(-1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This callback passes ViewPager2 page changes to the strip, so the indicator follows both
        // taps and setCurrentItem.
        getBinding().vpDynamicTabs.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
    }
}
