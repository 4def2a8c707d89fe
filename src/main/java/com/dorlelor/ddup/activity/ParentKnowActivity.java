/*
 * Shows a parenting-knowledge screen: a tab row of news tags over a ViewPager2 of per-tag news
 * list fragments, with an auto-playing ad banner above them. initView wires the clicks, the pager
 * adapter, the banner callbacks and a collapse listener, then calls requestData, which fetches
 * tags and banners together and refills the two shared lists. The pager adapter, the banner
 * callbacks and the tab navigator all read newsTagList and bannerList. Those lists are therefore
 * emptied and refilled in place rather than replaced, and each view is told to refresh after its
 * list changes.
 */
package com.dorlelor.ddup.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.AppBarStateChangeListener;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.corelib.util.ViewOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.NewsTag;
import com.dorlelor.ddup.databinding.ActivityParentKnowBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.TagNewsListFragment;
import com.dorlelor.ddup.ui.widget.ScaleTransitionPagerTitleView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * 育儿知识
 */
@Router.Path("/parentKnow")
public class ParentKnowActivity extends BaseActivity<ActivityParentKnowBinding> {
    /**
     * Banner images are centre-cropped and then given corners rounded by 8dp; the margin argument
     * of 0 puts the rounding right at the image edge.
     */
    public RequestOptions bannerOptions = new RequestOptions().transform(
            new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(8), 0)));
    /**
     * Final so the adapters and callbacks created in initView keep the same list; requestData
     * clears and refills it, and its order defines tab and page positions.
     */
    public final List<NewsTag> newsTagList = new ArrayList<>();
    public final List<AdBanner> bannerList = new ArrayList<>();

    @Override
    public void initView(ActivityParentKnowBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(v -> finish());
        // throttleFirst passes the first tap and drops any others within the next 500 ms, so a
        // quick double tap opens one page; taps are also dropped whenever checkLoginStatus returns
        // false.
        RxView.clicks(getBinding().llCollection)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(v -> UserPresenter.getInstance().checkLoginStatus())
                .subscribe(v -> Router.getInstance().toPath("/newsCollection").start(), Throwable::printStackTrace);
        RxView.clicks(getBinding().flSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> Router.getInstance().toPath("/search")
                        .with("type", "news")
                        .start(), Throwable::printStackTrace);
        // Fragments are built lazily from newsTagList by position, so the page count stays zero
        // until requestData fills the list and calls notifyDataSetChanged.
        getBinding().vpNewsPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return TagNewsListFragment.newInstance(newsTagList.get(position));
            }

            @Override
            public int getItemCount() {
                return newsTagList.size();
            }
        });
        // The retry button on the error layout reruns the whole tag and banner request.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());
        getBinding().xbBannerImage.loadImage((banner, model, view, position) ->
                ViewOptional.find(view, R.id.iv_ad_banner_image, ImageView.class)
                        .ifPresent(imageView -> {
                            // Positions outside bannerList are skipped, so no Glide load is
                            // started for them.
                            if (CollectionUtil.isIndexValid(bannerList, position)) {
                                AdBanner adBanner = bannerList.get(position);
                                Glide.with(imageView.getContext())
                                        .load(adBanner.getImage())
                                        .centerCrop()
                                        .apply(bannerOptions)
                                        .into(imageView);
                            }
                        }));
        getBinding().xbBannerImage.setOnItemClickListener((banner, model, view, position) -> {
            AdBanner adBanner = bannerList.get(position);
            logger.d("banner click:" + adBanner);
            // Banners of type 3, or with an empty URL, do nothing on click. A URL whose scheme is
            // "local" goes to the in-app Router, while anything else, such as an https address,
            // opens as a web page.
            if (adBanner.getType() != 3 && StringUtils.isNotEmpty(adBanner.getUrl())) {
                Result.from(() -> Uri.parse(adBanner.getUrl()))
                        .forEach(uri -> {
                            if (Objects.equals("local", uri.getScheme())) {
                                Router.getInstance().to(adBanner.getUrl()).start();
                            } else {
                                AManager.openWebPage(mActivity, adBanner.getUrl());
                            }
                        });
            }
        });
        getBinding().xbBannerImage.setPageChangeDuration(3000);
        getBinding().xbBannerImage.setAutoPlayAble(true);

        getBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // The AppBarLayout offset runs from 0 down to minus its scroll range, and halving
                // it moves the banner at half the scroll speed: an offset of -200 px shifts the
                // banner up by 100 px.
                getBinding().clBanner.setTranslationY(verticalOffset / 2f);
            }
        });
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_know;
    }

    /**
     * Shows the loading state, then waits for both the tag list and the banner list. On error each
     * request is resubscribed up to two more times, so it is tried at most three times. If either
     * still fails, zip fails and the screen shows the network-error state. A missing response body
     * becomes an empty list rather than an error.
     */
    public void requestData() {
        getBinding().setStatus(Status.LOADING);
        Observable.zip(ModelManager.getNetNewsModel().getNewsTagList().toObservable().retry(2),
                        ModelManager.getNetDynamicModel().getAdBanner(4).toObservable().retry(2),
                        (newsTagListResp, adBannerSResp) -> {
                            List<NewsTag> newsTagList = newsTagListResp.optResponse().orElse(Collections.emptyList());
                            List<AdBanner> adBannerList = adBannerSResp.optResponse().orElse(Collections.emptyList());
                            return new Tuple<>(newsTagList, adBannerList);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tuple -> {
                    // This runs on the main thread because of the observeOn above, so the views
                    // and the lists the adapters read are changed on the UI thread.
                    getBinding().setStatus(Status.NORMAL);

                    List<NewsTag> newsTagList = tuple.opt1().orElse(Collections.emptyList());
                    this.newsTagList.clear();
                    this.newsTagList.addAll(newsTagList);
                    // Notifying after the refill makes the adapter count the new tags; the
                    // navigator is rebuilt next because its count and titles come from the same
                    // list.
                    getBinding().vpNewsPage.getAdapter().notifyDataSetChanged();
                    this.initMagicIndicator();

                    bannerList.clear();
                    bannerList.addAll(tuple.opt2().orElse(Collections.emptyList()));
                    // With no banners, both the container and the banner view are hidden and the
                    // banner gets empty data, so pages from a previous result are not left behind.
                    if (bannerList.isEmpty()) {
                        getBinding().clBanner.setVisibility(View.GONE);
                        getBinding().xbBannerImage.setBannerData(R.layout.item_banner_image_adapter, Collections.emptyList());
                        getBinding().xbBannerImage.setVisibility(View.GONE);
                    } else {
                        getBinding().clBanner.setVisibility(View.VISIBLE);
                        getBinding().xbBannerImage.setVisibility(View.VISIBLE);
                        // Each AdBanner is wrapped one-to-one, which keeps banner positions
                        // aligned with bannerList for the image loader and the click handler.
                        getBinding().xbBannerImage.setBannerData(R.layout.item_banner_image_adapter,
                                CollectionUtil.map(bannerList, AdBannerAdapterInfo::new));
                    }
                }, e -> getBinding().setStatus(Status.NET_ERROR));
    }

    /**
     * Builds a fresh tab navigator from the current newsTagList. Tapping a title moves the pager
     * to that index, and the registered page-change callback feeds pager scrolling back to the
     * indicator, so both stay in step.
     */
    public final void initMagicIndicator() {
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.6f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return newsTagList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titlePagerView = new ScaleTransitionPagerTitleView(context, 1.0f);
                titlePagerView.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                titlePagerView.setTextSize(14f);
                titlePagerView.setText(newsTagList.get(index).getName());
                titlePagerView.setNormalColor(Color.parseColor("#999999"));
                titlePagerView.setSelectedColor(Color.parseColor("#EE9D3B"));
                titlePagerView.setOnClickListener(view -> getBinding().vpNewsPage.setCurrentItem(index));
                return titlePagerView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setHorizontalPadding(SizeUtils.dp2px(12));
                indicator.setVerticalPadding(4);
                // This is the selected title colour with an alpha byte of 0x33 added, so the pill
                // behind the selected tab is a light tint of that colour.
                indicator.setFillColor(Color.parseColor("#33EE9D3B"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        getBinding().vpNewsPage.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
    }
}
