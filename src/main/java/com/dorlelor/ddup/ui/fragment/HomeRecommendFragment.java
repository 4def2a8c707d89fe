/*
 * Fragment for the dynamic page's recommend tab, filled from the tab list that the model returns.
 * initView installs a pager adapter, a page-change callback and a retry button, then starts
 * requestTabList. On a non-empty success, requestTabList replaces tabInfoList, notifies the pager
 * and calls initMagicIndicator, which builds a new tab strip over the same list. The pager adapter
 * and the strip both read tabInfoList, which is changed only on that success path and only on the
 * main thread.
 */
package com.dorlelor.ddup.ui.fragment;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.TabInfo;
import com.dorlelor.ddup.databinding.FragmentHomeRecommendBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.widget.GradientPagerIndicator;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend tab of the dynamic page: one DynamicTabFragment per tab of the server's tab list,
 * under a tab strip of their names.
 */
public class HomeRecommendFragment extends BaseFragment<FragmentHomeRecommendBinding> {

    /**
     * Shared by the pager adapter and the tab strip; both take their count from its size, so until
     * the first successful load there are no pages and no titles.
     */
    private final List<TabInfo> tabInfoList = new ArrayList<>();

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void initView(FragmentHomeRecommendBinding binding) {
        // Uses the child fragment manager and this fragment's lifecycle, so the tab pages are
        // child fragments tied to this fragment.
        getBinding().vpTabPages.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is built from the TabInfo at its position.
                return DynamicTabFragment.newInstance(tabInfoList.get(position));
            }

            @Override
            public int getItemCount() {
                return tabInfoList.size();
            }
        });
        // Registered once here; initMagicIndicator only replaces the navigator on the same
        // magicIndicator view, so this callback stays in place.
        getBinding().vpTabPages.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
        // The retry button runs the same request, and so starts again from the loading state.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestTabList());
        requestTabList();
    }

    /**
     * The model keeps the list once it has loaded, so a retry after an error asks the server again
     * only when nothing was kept.
     */
    private void requestTabList() {
        // Shows the loading state before the request, so a retry hides the error view at once.
        getBinding().setStatus(Status.LOADING);
        ModelManager.getNetDynamicModel().getTabList()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success without tabs has nothing to show either, so it offers the retry too.
                    if (BaseResponse.isSuccess(response) && CollectionUtil.isNotEmpty(response.getResponse())) {
                        // Clearing before adding replaces the tabs, so a second success cannot
                        // duplicate them.
                        tabInfoList.clear();
                        tabInfoList.addAll(response.getResponse());
                        // The adapter is never null here, because initView sets it before the
                        // first request.
                        getBinding().vpTabPages.getAdapter().notifyDataSetChanged();
                        // The strip is rebuilt only after the list is filled, since its adapter
                        // reads tabInfoList.
                        initMagicIndicator();
                        getBinding().setStatus(Status.NORMAL);
                    } else {
                        // A failed response or an empty list leaves tabInfoList as it was and
                        // shows the error view with its retry button.
                        getBinding().setStatus(Status.NET_ERROR);
                    }
                }, e -> getBinding().setStatus(Status.NET_ERROR));
    }

    /**
     * Builds the tab strip from the current tabInfoList; a title click moves the pager to its page.
     */
    private void initMagicIndicator() {
        // A new navigator on each call; setNavigator below replaces any earlier one.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // 12dp of padding on each side; TextView.setTextSize(float) reads the 15 as sp.
                titleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                titleView.setTextSize(15);
                titleView.setText(tabInfoList.get(index).getName());
                // The strip gets two text colours, one for normal titles and one for the selected
                // title.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#231815"));
                // index is fixed per title, so a tap moves the pager to that title's page.
                titleView.setOnClickListener(view -> getBinding().vpTabPages.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                // The indicator line is set to 16dp wide and 3dp high, with 2dp corner radius.
                indicator.setMode(GradientPagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#F54B64"), Color.parseColor("#F78361"));
                return indicator;
            }
        });
        // Attaches the new strip, so its titles now match the current tabInfoList.
        getBinding().magicIndicator.setNavigator(commonNavigator);
    }
}
