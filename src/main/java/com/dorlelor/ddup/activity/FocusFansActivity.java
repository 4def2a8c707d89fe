/*
 * Shows the signed-in user's name over two tabbed pages, one built from FocusListFragment and one
 * from FansListFragment, with each tab title showing a count. The tab strip (a MagicIndicator with
 * a CommonNavigator) and the ViewPager2 are wired in initView. The strip follows page swipes
 * through a page-change callback, and title clicks move the pager. The counts live in topInfoOpt,
 * which refreshData replaces on the main thread before asking the navigator to rebuild its titles.
 * refreshData runs once after the first layout, and again on every FollowEvent and on a matching
 * ViewEvent from EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.UserTopInfo;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.data.event.ViewEvent;
import com.dorlelor.ddup.databinding.ActivityFocusFansBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.FansListFragment;
import com.dorlelor.ddup.ui.fragment.FocusListFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusFansActivity extends BaseActivity<ActivityFocusFansBinding> {

    /**
     * Tab title ids; the tab count comes from this array and the page count from fragments, so
     * both arrays must keep the same length and order (index 0 is the follow page, 1 the fans
     * page).
     */
    public static final int[] titleStrIds = new int[]{R.string.text_title_focus, R.string.text_title_fans};
    /**
     * One fragment instance per page, built with the activity; createFragment hands back these
     * same objects rather than new ones.
     */
    public final Fragment[] fragments = new Fragment[]{
            new FocusListFragment(),
            new FansListFragment()
    };
    /**
     * Holds the latest counts; it stays empty until the first successful refreshData, so the
     * titles show 0 until then.
     */
    public Optional<UserTopInfo> topInfoOpt = Optional.empty();

    /**
     * Opens the activity on page currentItem; initView reads the "page_index" extra and falls back
     * to 0 when it is missing.
     */
    public static void start(@NonNull Activity activity, @IntRange(from = 0, to = 1) int currentItem) {
        final Intent intent = new Intent(activity, FocusFansActivity.class);
        intent.putExtra("page_index", currentItem);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered before super.onDestroy, so the
        // BACKGROUND subscribers below only fire while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityFocusFansBinding binding) {
        MobclickAgent.onEvent(this, "user_focus_fans_show");
        BarUtils.setStatusBarLightMode(this, true);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        // Falls back to an empty title when UserPresenter has no user data.
        getBinding().tvTitle.setText(UserPresenter.getInstance().getUserData().optValue().map(UserInfo::getRealName).orElse(""));
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleStrIds.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 shows the follow count and any other index shows the fans count; both
                // are 0 while topInfoOpt is empty.
                final int number = index == 0 ?
                        topInfoOpt.map(UserTopInfo::getFollowCount).orElse(0) :
                        topInfoOpt.map(UserTopInfo::getFansCount).orElse(0);
                final SpanUtils spanUtils = com.blankj.utilcode.util.SpanUtils.with(simplePagerTitleView);
                // counts of 10000 and more are shown in units of ten thousand with one decimal
                spanUtils
                        .append(index == 0 ? "关注 " : "粉丝 ")
                        .setFontSize(18, true)
                        .append(number >= 10000 ? (((number / 1000) / 10.0) + "w") : String.valueOf(number))
                        .setFontSize(16, true)
                        .create();
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // A click both switches the page and asks the pager adapter to rebind that item.
                simplePagerTitleView.setOnClickListener(v -> {
                    getBinding().vpFragmentPagers.setCurrentItem(index);
                    getBinding().vpFragmentPagers.getAdapter().notifyItemChanged(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels; MODE_EXACTLY makes the line use
                // the fixed 99 dp width rather than the title's width.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 99));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);

        // Forwards ViewPager2 page changes to the indicator so the selected tab follows swipes.
        getBinding().vpFragmentPagers.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
        getBinding().vpFragmentPagers.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int i) {
                return fragments[i];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        // Reads the page requested by start(); with no intent or no extra this is 0, and the jump
        // is made without animation.
        final Integer pageIndex = optIntent().map(intent -> intent.getIntExtra("page_index", 0)).orElse(0);
        getBinding().vpFragmentPagers.setCurrentItem(pageIndex, false);

        // load the counts once, after the title bar has been laid out
        getBinding().flTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first because global layout fires on every layout
                // pass; without this, every relayout would start another request.
                getBinding().flTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshData();
            }
        });
    }

    /**
     * EventBus delivers these on a background thread, which refreshData tolerates because it moves
     * its result handling to the main thread itself.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFollowEvent(FollowEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onViewEvent(ViewEvent event) {
        // Only refreshes when the event's action is 1 and it names this very activity instance.
        if (event.getAction() == 1 && event.getActivity() == this) {
            refreshData();
        }
    }

    /**
     * Fetches the counts for the current user id, re-subscribes up to two more times on error,
     * then stores the result and rebuilds the tab titles so getTitleView reads the new values. A
     * failure after the retries is only printed, and the old counts stay in place. For example, a
     * fans count of 12345 becomes 12345 / 1000 = 12, then 12 / 10.0 = 1.2, shown as "1.2w".
     * Because of the integer division the value is cut, not rounded, so 19999 shows "1.9w".
     */
    public final void refreshData() {
        ModelManager.getNetUserModel().getUserTopInfo(UserPresenter.getInstance().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(response -> {
                    topInfoOpt = response.optResponse();
                    getBinding().magicIndicator.getNavigator().notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_fans;
    }
}
