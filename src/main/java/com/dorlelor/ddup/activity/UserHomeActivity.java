/*
 * Shows one user's profile: a collapsing header with avatar, name, counts and follow buttons,
 * above two swipeable list pages with a tab strip. initView reads the userId extra and finishes if
 * it is absent. Otherwise it hands the id to the activity-scoped UserHomeViewModel, subscribes to
 * its dynamic and work counts to redraw the tab titles, and defers the first requestTopInfo until
 * the title bar's first layout pass. requestTopInfo feeds onUserInfoUpdated, which stores the
 * result in topInfoOpt and redraws the header. Follow toggles, EventBus user and follow events,
 * and activity result code 7 all lead back into those two methods; EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.AppBarStateChangeListener;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.UserTopInfo;
import com.dorlelor.ddup.data.event.FollowEvent;
import com.dorlelor.ddup.databinding.ActivityUserHomeBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.fragment.UserDynamicListFragment;
import com.dorlelor.ddup.ui.fragment.UserWorkListFragment;
import com.dorlelor.ddup.ui.widget.ColorFlipPagerTitleView;
import com.dorlelor.ddup.ui.widget.GradientPagerIndicator;
import com.dorlelor.ddup.viewmodel.UserHomeViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router.Path(value = "/userHome", args = {"userId"})
public class UserHomeActivity extends BaseActivity<ActivityUserHomeBinding> {
    // Last header info received. It stays empty until the first successful response, and a null
    // response empties it again. toggleUserFollow and onFollowEvent do nothing while it is empty.
    public Optional<UserTopInfo> topInfoOpt = Optional.empty();

    public String userId;
    public UserHomeViewModel userViewModel;
    // The pages are in a fixed order, with the dynamic list at index 0 and the work list at index
    // 1. The pager adapter and the tab titles in initMagicIndicator both rely on this order, and
    // the instances are built once per activity object.
    public final List<BaseFragment<?>> fragments = Arrays.asList(
            UserDynamicListFragment.newInstance(),
            UserWorkListFragment.newInstance()
    );

    public static void start(Activity context, String userId) {
        // An empty id opens nothing, so this activity is never started through here without an id.
        if (StringUtils.isNotEmpty(userId)) {
            context.startActivity(new Intent(context, UserHomeActivity.class)
                    .putExtra("userId", userId)
            );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the two @Subscribe handlers only receive
        // events between creation and destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(ActivityUserHomeBinding binding) {
        MobclickAgent.onEvent(this, "user_home_show");
        userViewModel = new ViewModelProvider(this).get(UserHomeViewModel.class);
        BarUtils.setStatusBarLightMode(this, true);
        // The title bar and the empty-state back button are pushed down by the status bar height
        // so they sit below it.
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getBinding().ivBackEmpty.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        getBinding().ivBackEmpty.setLayoutParams(lp);

        // 头部点击事件
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().ivBackEmpty.setOnClickListener(v -> onBackPressed());
        getBinding().tvFocusBtn.setOnClickListener(v -> toggleUserFollow());
        // The top follow button starts with no listener; onStateChanged gives it one only while
        // the header is collapsed.
        getBinding().tvFocusTopBtn.setOnClickListener(null);

        // 折叠监听，顶部关注按钮仅在折叠状态下可点击
        getBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                super.onOffsetChanged(appBarLayout, offset);
                // Fades clTop over a fixed 200dp of scroll, whatever the bar's real scroll range.
                // At 100dp of offset the alpha is 0.5. Past 200dp, Math.max clamps alphaCount to
                // 0, so the alpha stays 0.
                int totalScrollRange = SizeUtils.dp2px(200);
                int alphaCount = Math.max(0, totalScrollRange - Math.abs(offset));
                getBinding().clTop.setAlpha(1.0f * alphaCount / totalScrollRange);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                getBinding().ivUserIconTop.animate().alpha(state == State.COLLAPSED ? 1 : 0);
                getBinding().tvFocusTopBtn.animate().alpha(state == State.COLLAPSED ? 1 : 0);
                // The listener follows the same condition as the alpha fade, so taps on the hidden
                // button do nothing.
                getBinding().tvFocusTopBtn.setOnClickListener(state == State.COLLAPSED ? v -> toggleUserFollow() : null);
            }
        });

        // 列表相关
        getBinding().vpUserPage.setOffscreenPageLimit(2);
        getBinding().vpUserPage.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances from fragments rather than creating new ones.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        Optional<String> userIdOptional = optIntent().map(x -> x.getStringExtra("userId"));
        if (userIdOptional.isPresent()) {
            userId = userIdOptional.get();
            // The id goes to the view model before the count streams below are subscribed.
            userViewModel.getUserIdData().postData(userId);
            // Own profile hides both follow buttons; onUserInfoUpdated repeats this check after
            // every refresh.
            boolean isSelf = Objects.equals(UserPresenter.getInstance().getUserId(), userId);
            getBinding().tvFocusBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            getBinding().tvFocusTopBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);

            // Each count emission arrives on the main thread and rebuilds the tab titles; the
            // subscription ends at DESTROY.
            userViewModel.getDynamicCountData().getObservable()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDynamicCountUpdated, Throwable::printStackTrace);
            userViewModel.getWorkCountData().getObservable()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onWorkCountUpdated, Throwable::printStackTrace);

            // One-shot listener, which removes itself first so the body runs once. It then sets
            // the toolbar to 84dp plus the status bar height, shows the loading state and only
            // after that issues the first header request.
            getBinding().flTitleBar
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getBinding()
                                    .flTitleBar
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);

                            ViewGroup.LayoutParams lp = getBinding().toolbar.getLayoutParams();
                            lp.height = SizeUtils.dp2px(84) + BarUtils.getStatusBarHeight();
                            getBinding().toolbar.setLayoutParams(lp);

                            getBinding().getRoot().postInvalidate();
                            getBinding().setStatus(Status.LOADING);

                            requestTopInfo();
                        }
                    });
            // The retry button on the error layout simply reissues the header request.
            getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestTopInfo());
            initMagicIndicator();
        } else {
            // Without a userId extra the page cannot load anything, so it closes.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        // Only the "user_info_got" action triggers a refetch; other actions are ignored.
        if (Objects.equals(userEvent.getAction(), "user_info_got")) {
            requestTopInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        // Only events for the displayed user apply. The follow type is patched locally and the
        // header redrawn, with no network call.
        if (Objects.equals(userId, followEvent.getUserId())) {
            topInfoOpt.ifPresent(userInfo -> {
                userInfo.setFollowType(followEvent.getNewFollowCode());
                onUserInfoUpdated(userInfo);
            });
        }
    }

    public final void initMagicIndicator() {
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two tabs, matching the two entries in fragments.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context) {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        getPaint().setFakeBoldText(true);

                    }
                };
                titleView.setTextSize(18);
                // Falls back to 0 until the view model holds a value, so the titles show 0 before
                // the first emission.
                int countNumber = index == 0 ?
                        userViewModel.getDynamicCountData().optValue().orElse(0) :
                        userViewModel.getWorkCountData().optValue().orElse(0);
                SpanUtils spanUtils = SpanUtils.with(titleView)
                        .append(index == 0 ? "动态" : "作品")
                        .setFontSize(17, true)
                        .setBold()
                        .append(" ")
                        .append(countNumber >= 10_000 ? (countNumber / 1000 / 10.0) + "w" : String.valueOf(countNumber))
                        .setFontSize(12, true);
                // create() writes the built text into titleView, because that view was passed to
                // with().
                spanUtils.create();

                titleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colours are the same, so the selected tab is marked only
                // by the bold text set in onEnter and onLeave and by the indicator.
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(v -> getBinding().vpUserPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator linePagerIndicator = new GradientPagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 6));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(Color.parseColor("#F54B64"), Color.parseColor("#F78361"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the tab strip so it follows swipes.
        getBinding().vpUserPage.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
    }

    public final void onDynamicCountUpdated(int dynamicCount) {
        // Rebuilding the navigator calls getTitleView again, which re-reads both counts from the
        // view model; the argument itself is not read.
        getBinding().magicIndicator.getNavigator().notifyDataSetChanged();
    }

    public final void onWorkCountUpdated(int workCount) {
        getBinding().magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * 按照userId来请求顶部信息
     */
    public final void requestTopInfo() {
        // Bound to DESTROY. On error, retry(3) resubscribes up to three more times before the
        // error handler sets NET_ERROR. A response that is not a success is not an error, so it is
        // not retried and sets NET_ERROR directly.
        ModelManager.getNetUserModel().getUserTopInfo(userId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(rsp -> {
                    if (BaseResponse.isSuccess(rsp)) {
                        onUserInfoUpdated(rsp.getResponse());
                    } else {
                        getBinding().setStatus(Status.NET_ERROR);
                    }
                }, e -> getBinding().setStatus(Status.NET_ERROR));
    }

    /**
     * 点击关注按键，主要是头部展示用
     */
    public final void toggleUserFollow() {
        // Nothing happens when checkLoginStatus returns false.
        if (UserPresenter.getInstance().checkLoginStatus()) {
            // Chooses the analytics event from the current follow type: 2 sends follow-back, 1 or
            // 3 sends cancel-follow, and anything else sends follow.
            topInfoOpt.ifPresent(userInfo ->
                    Matcher.matchFor(userInfo.getFollowType())
                            .valueOf(2, v -> MobclickAgent.onEvent(this, "user_home_follow_back_click"))
                            .valueOf(1, v -> MobclickAgent.onEvent(this, "user_home_cancel_follow_click"))
                            .valueOf(3, v -> MobclickAgent.onEvent(this, "user_home_cancel_follow_click"))
                            .orElse(v -> MobclickAgent.onEvent(this, "user_home_follow_click"))
            );
            topInfoOpt.ifPresent(userInfo -> {
                // Types 1 and 3 count as already followed, so the request sends 2; otherwise it
                // sends 1. On success, the whole header is refetched instead of being patched
                // locally.
                boolean isFollowed = userInfo.getFollowType() == 1 || userInfo.getFollowType() == 3;
                ModelManager.getNetUserModel()
                        .toggleFollow(userId, isFollowed ? 2 : 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rsp -> {
                            if (BaseResponse.isSuccess(rsp)) {
                                requestTopInfo();
                            } else {
                                BaseResponse.toastMessage(this, rsp, R.string.string_api_error);
                            }
                        }, BaseResponse::toastNetError);
            });
        }
    }

    public final void onUserInfoUpdated(UserTopInfo userInfo) {
        // Stored before the check, so a null response clears topInfoOpt.
        this.topInfoOpt = Optional.ofNullable(userInfo);
        if (userInfo == null || userInfo.isDeleted()) {
            getBinding().setStatus(Status.EMPTY);
            return;
        }
        getBinding().setStatus(Status.NORMAL);
        if (TextUtils.isEmpty(userInfo.getIcon())) {
            // With no icon, the default avatar is chosen by sex: 1 gives male, 2 gives female, and
            // anything else gives the loading circle. These images are loaded without circleCrop.
            int sexDefaultRes = Cond.match(userInfo.getSex())
                    .valueOf(1, v -> R.drawable.icon_default_user_avatar_male2)
                    .valueOf(2, v -> R.drawable.icon_default_user_avatar_female2)
                    .orElse(v -> R.drawable.bg_circle_loading);
            Glide.with(this).load(sexDefaultRes).into(getBinding().ivUserIcon);
            Glide.with(this).load(sexDefaultRes).into(getBinding().ivUserIconTop);
        } else {
            Glide.with(this)
                    .load(userInfo.getIcon())
                    .circleCrop()
                    .placeholder(R.drawable.bg_circle_loading)
                    .into(getBinding().ivUserIcon);
            Glide.with(this)
                    .load(userInfo.getIcon())
                    .circleCrop()
                    .placeholder(R.drawable.bg_circle_loading)
                    .into(getBinding().ivUserIconTop);
        }
        getBinding().tvName.setText(userInfo.getRealName());
        getBinding().tvTitleName.setText(userInfo.getRealName());

        onFansCountUpdated(userInfo.getFansCount());
        onParseCountUpdated(userInfo.getLikeCount());
        onFocusCountUpdated(userInfo.getFollowCount());

        // Both follow buttons get the same state: selected means not yet followed. Text maps 2 to
        // follow back, 1 to cancel follow, 3 to mutual follow, and anything else to follow.
        CollectionUtil.forEach(CollectionUtil.list(getBinding().tvFocusBtn, getBinding().tvFocusTopBtn), v -> {
            boolean isFollowed = userInfo.getFollowType() == 1 || userInfo.getFollowType() == 3;
            v.setSelected(!isFollowed);
            v.setText(Cond.match(userInfo.getFollowType())
                    .valueOf(2, x -> R.string.string_follow_back)
                    .valueOf(1, x -> R.string.string_cancel_follow)
                    .valueOf(3, x -> R.string.string_each_follow)
                    .orElse(x -> R.string.string_follow)
            );
        });

        boolean isSelf = Objects.equals(UserPresenter.getInstance().getUserId(), userId);
        getBinding().tvFocusBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        getBinding().tvFocusTopBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        getBinding().tvUserSign.setText(userInfo.getUserSign());
    }

    public final void onParseCountUpdated(int parseCount) {
        // Same ten-thousand formatting as the tab titles, so 10,000 becomes "1.0w".
        String text = parseCount >= 10_000 ? (parseCount / 1000 / 10.0) + "w" : String.valueOf(parseCount);
        getBinding().tvPraiseCount.setText(text);
    }

    public final void onFocusCountUpdated(int focusCount) {
        String text = focusCount >= 10_000 ? (focusCount / 1000 / 10.0) + "w" : String.valueOf(focusCount);
        getBinding().tvAttentionCount.setText(text);
    }

    public final void onFansCountUpdated(int fansCount) {
        String text = fansCount >= 10_000 ? (fansCount / 1000 / 10.0) + "w" : String.valueOf(fansCount);
        getBinding().tvFansCount.setText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 returning RESULT_OK triggers a header refetch.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            requestTopInfo();
        }
    }
}
