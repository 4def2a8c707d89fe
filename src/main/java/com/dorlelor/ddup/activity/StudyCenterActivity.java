package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.util.adapter.AppBarStateChangeListener;
import com.dorlelor.baseapp.util.adapter.VP2MagicIndicatorAdapter;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.data.enums.Subject;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.databinding.ActivityStudyCenterBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.StudyStatusDropDialog;
import com.dorlelor.ddup.ui.fragment.StudyPlanFragment;
import com.dorlelor.ddup.viewmodel.StudyViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Objects;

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

@Router.Path("/studyCenter")
public class StudyCenterActivity extends BaseActivity<ActivityStudyCenterBinding> {

    /**
     * Created in initView through ViewModelProvider, so any code that reads it (requestData, the
     * status dropdown) must run after initView.
     */
    public StudyViewModel viewModel;
    /**
     * The pages are built once as fields, and createFragment hands back these same instances.
     * Index i here must line up with titleIds[i], because a tab click selects pager item i by
     * index.
     */
    public StudyPlanFragment[] fragments = {
            StudyPlanFragment.newInstance(Subject.ALL),
            StudyPlanFragment.newInstance(Subject.CHINESE),
            StudyPlanFragment.newInstance(Subject.MATH),
            StudyPlanFragment.newInstance(Subject.ENGLISH),
    };
    /**
     * Tab labels in the same order as fragments. The navigator counts this array and the pager
     * counts fragments, so both arrays must stay the same length.
     */
    public int[] titleIds = {
            R.string.comprehensive,
            R.string.chinese,
            R.string.math,
            R.string.english
    };

    /**
     * Starts this screen from any caller activity with an intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StudyCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bus registration here is paired with the unregister in onDestroy; both run once per
        // activity instance, so event callbacks can only reach this activity while it is alive.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops onStudyPlanEvent and onUserEvent from
        // touching the binding while the activity is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_center;
    }

    @Override
    public void initView(ActivityStudyCenterBinding binding) {
        // The header is drawn behind the status bar. The title bar and both full-screen state
        // layouts are padded down by the status bar height so their content is not hidden under
        // it.
        BarUtils.setStatusBarLightMode(this, false);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        getBinding().flTitleBar.setPadding(0, statusBarHeight, 0, 0);
        getBinding().llNetworkError.setPadding(0, statusBarHeight, 0, 0);
        getBinding().llNotLogin.setPadding(0, statusBarHeight, 0, 0);

        viewModel = new ViewModelProvider(this).get(StudyViewModel.class);
        getBinding().notLoginContent.tvLoginBtn.setOnClickListener(this::onLoginBtnClicked);
        getBinding().tvGoChooseLesson.setOnClickListener(this::onGoChooseLessonClicked);
        getBinding().ivBack.setOnClickListener(v -> finish());
        MagicIndicator magicIndicator = getBinding().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs over the full width, and the scroll pivot only matters
        // if the tabs ever overflow.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleIds.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title turns fake-bold when its page becomes the current one and goes back
                // to normal weight when it leaves. postInvalidate forces a redraw, because
                // changing the paint alone does not repaint the view.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        getPaint().setFakeBoldText(false);
                        postInvalidate();
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        getPaint().setFakeBoldText(true);
                        postInvalidate();
                    }
                };
                titleView.setText(titleIds[index]);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_common));
                // A tab tap moves the pager, and the pager callback registered below moves the
                // indicator back, so tabs and pages stay in step whichever one the user touches.
                titleView.setOnClickListener(v -> getBinding().vpStudyPlans.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20dp width instead of the title width.
                // The two interpolators move the start and end edges at different rates, which
                // stretches the line while it slides between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_common));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        getBinding().vpStudyPlans.registerOnPageChangeCallback(new VP2MagicIndicatorAdapter(getBinding().magicIndicator));
        // With an offscreen limit of 4 and only four pages, every page is kept alive once created,
        // so switching tabs does not rebuild a plan list.
        getBinding().vpStudyPlans.setOffscreenPageLimit(4);
        getBinding().vpStudyPlans.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }
        });
        // IDLE means the header is partly collapsed, so the time card fades out. Fully collapsed
        // gives a dark title, a dark back icon and a visible divider line, and fully expanded
        // reverses all of these.
        getBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case IDLE:
                        getBinding().clTimeCard.animate().alpha(0).start();
                        break;

                    case COLLAPSED:
                        getBinding().tvStudyCenterTitle.setTextColor(getResources().getColor(android.R.color.black));
                        getBinding().ivBack.setImageResource(R.drawable.action_copy_black_44);
                        getBinding().viewHeaderLine.animate().alpha(1.0f).start();
                        break;

                    case EXPANDED:
                        getBinding().clTimeCard.animate().alpha(1.0f).start();
                        getBinding().tvStudyCenterTitle.setTextColor(getResources().getColor(android.R.color.white));
                        getBinding().ivBack.setImageResource(R.drawable.action_copy_44);
                        getBinding().viewHeaderLine.animate().alpha(0.0f).start();
                        break;
                }
            }
        });
        getBinding().tvStudyStatus.setOnClickListener(v -> {
            // The arrow is flipped while the dropdown is open and reset in the dismiss listener.
            // Picking an item only stores the plan type in the view model; the refetch comes from
            // the plan-type subscription below.
            getBinding().ivTriangle.setRotation(180);
            StudyStatusDropDialog popupWindow = StudyStatusDropDialog.create(v.getContext(), viewModel.getCurrentPlanTypeData().getValue());
            popupWindow.setOnDismissListener(() -> getBinding().ivTriangle.setRotation(0));
            popupWindow.setItemSelectListener(planType -> viewModel.setCurrentPlanType(planType))
                    .showAsDropDown(v);
        });
        // The retry button on the error layout runs the same fetch as the first load, which moves
        // the status back to LOADING first.
        getBinding().errorLayout.tvRefreshBtn.setOnClickListener(v -> requestData());
        // Every plan type emitted, including one picked in the dropdown, updates the status label
        // and triggers a fresh fetch. The subscription is disposed when the activity is destroyed.
        viewModel.getCurrentPlanTypeData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(studyPlanType -> {
                            getBinding().tvStudyStatus.setText(studyPlanType.textId);
                            requestData();
                        },
                        Throwable::printStackTrace);
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so it runs only on the first layout pass.
                // It then sets LOADING when user info is present or NOT_LOGIN when it is absent,
                // and updates the top bar to match.
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                UserInfo userInfo = UserPresenter.getInstance().optUserInfo().orElse(null);
                getBinding().setStatus(userInfo != null ? Status.LOADING : Status.NOT_LOGIN);
                updateTopBar();
            }
        });
        // Only later changes arrive through the observable, delivered on the main thread. The
        // current value is therefore also read right away on the next line so the cards are filled
        // before any emission.
        StudyPresenter.getInstance().getStudyRecordData()
                .getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateStudyRecord);
        updateStudyRecord(StudyPresenter.getInstance().getStudyRecordData().getValue());
        // Sets the initial status from the cached user and then starts the first fetch. Both the
        // fetch and the layout listener can still change the status afterwards.
        onUserChanged(UserPresenter.getInstance().optUserInfo().orElse(null));
        requestData();
    }

    /**
     * Nothing is fetched when no user is logged in; the NOT_LOGIN state set elsewhere stays. A
     * status that is already NORMAL is left as it is during a refresh, and any other status moves
     * to LOADING.
     */
    public final void requestData() {
        if (UserPresenter.getInstance().isLogin()) {
            if (getBinding().getStatus() != Status.NORMAL) {
                getBinding().setStatus(Status.LOADING);
            }
            // doFinally runs after both success and failure, so the title and back icon are
            // updated only once the status has reached NORMAL or NET_ERROR.
            viewModel.requestData().observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::updateTopBar)
                    .subscribe(
                            studyPlanBeans -> getBinding().setStatus(Status.NORMAL),
                            throwable -> {
                                throwable.printStackTrace();
                                getBinding().setStatus(Status.NET_ERROR);
                            });
        }
    }

    /**
     * A null user means logged out. Any other user sets NORMAL at once, before data for that user
     * has been fetched.
     */
    public final void onUserChanged(UserInfo userInfo) {
        getBinding().setStatus(userInfo != null ? Status.NORMAL : Status.NOT_LOGIN);
        updateTopBar();
    }

    /**
     * The white title and light back icon are used only with NORMAL content; loading, error and
     * not-logged-in screens get the black versions.
     */
    public final void updateTopBar() {
        if (getBinding().getStatus() == Status.NORMAL) {
            getBinding().tvStudyCenterTitle.setTextColor(getResources().getColor(android.R.color.white));
            getBinding().ivBack.setImageResource(R.drawable.action_copy_44);
        } else {
            getBinding().tvStudyCenterTitle.setTextColor(getResources().getColor(android.R.color.black));
            getBinding().ivBack.setImageResource(R.drawable.action_copy_black_44);
        }
    }

    public final void updateStudyRecord(StudyRecord studyRecord) {
        long todayTime;
        long accTime;
        String accUnit;
        // A null record yields 0 running days. The streak is reset below when the record is stale.
        long seqTime = Optional.ofNullable(studyRecord).map(StudyRecord::getRunningDays).orElse(0);
        if (studyRecord != null) {
            // The record's last update time is compared with this boundary. Today's minutes count
            // only when the update is later than it. The streak is dropped only when the update is
            // more than one day (86400000 ms) before it.
            long zeroDayTime = StudyPresenter.getZeroDayTime(System.currentTimeMillis());
            if (studyRecord.getLastUpdateTime() > zeroDayTime) { // 数据是今天的
                // Milliseconds are divided down to whole minutes and truncated, for example 150000
                // ms gives 2.
                todayTime = studyRecord.getTodayDuration() / 60000L;
            } else { // 数据不是今天的
                todayTime = 0;
            }
            if (studyRecord.getLastUpdateTime() < zeroDayTime - 86400000L) { // 记录早于昨天，连续天数清零
                seqTime = 0;
            }
            // Strictly more than one hour switches to hour units with truncation, so 5400000 ms
            // shows 1 with the hour label. Exactly 3600000 ms stays in minutes and shows 60.
            if (studyRecord.getAccumulateTime() > 3600000L) { // 单位为小时
                accTime = studyRecord.getAccumulateTime() / 3600000L;
                accUnit = "时";
            } else { // 单位为分钟
                accTime = studyRecord.getAccumulateTime() / 60000L;
                accUnit = "分";
            }
        } else {
            todayTime = 0;
            accTime = 0;
            accUnit = "分";
        }

        // Each card uses the same layout: the number in large bold text, one space, then the unit
        // in small grey text. create() applies the spans to the view.
        SpanUtils todayTimeUtils = SpanUtils.with(getBinding().tvTodayTime);
        todayTimeUtils.append(String.valueOf(todayTime));
        todayTimeUtils.setFontSize(32, true);
        todayTimeUtils.setBold();
        todayTimeUtils.appendSpace(1);
        todayTimeUtils.append("分");
        todayTimeUtils.setFontSize(12, true);
        todayTimeUtils.setForegroundColor(Color.parseColor("#666666"));
        todayTimeUtils.create();

        SpanUtils seqTimeUtils = SpanUtils.with(getBinding().tvSeqTime);
        seqTimeUtils.append(String.valueOf(seqTime));
        seqTimeUtils.setFontSize(32, true);
        seqTimeUtils.setBold();
        seqTimeUtils.appendSpace(1);
        seqTimeUtils.append("天");
        seqTimeUtils.setFontSize(12, true);
        seqTimeUtils.setForegroundColor(Color.parseColor("#666666"));
        seqTimeUtils.create();

        // At 10000 or more the number is shortened. Integer division by 1000 comes first and the
        // division by 10 afterwards, so 25000 shows 2.5 and 12345 shows 1.2, each followed by the
        // same unit label.
        if (accTime >= 10000) {
            SpanUtils accTimeUtils = SpanUtils.with(getBinding().tvAccTime);
            accTimeUtils.append(String.valueOf((double) (accTime / 1000) / 10));
            accTimeUtils.setFontSize(32, true);
            accTimeUtils.setBold();
            accTimeUtils.appendSpace(1);
            accTimeUtils.append(accUnit);
            accTimeUtils.setFontSize(12, true);
            accTimeUtils.setForegroundColor(Color.parseColor("#666666"));
            accTimeUtils.create();
        } else {
            SpanUtils accTimeUtils = SpanUtils.with(getBinding().tvAccTime);
            accTimeUtils.append(String.valueOf(accTime));
            accTimeUtils.setFontSize(32, true);
            accTimeUtils.setBold();
            accTimeUtils.appendSpace(1);
            accTimeUtils.append(accUnit);
            accTimeUtils.setFontSize(12, true);
            accTimeUtils.setForegroundColor(Color.parseColor("#666666"));
            accTimeUtils.create();
        }
    }

    public final void onLoginBtnClicked(View view) {
        AManager.openLoginPage(this);
    }

    public final void onGoChooseLessonClicked(View view) {
        // The pager's current index is checked against the fragments array before it is used to
        // look up that page's subject.
        int position = getBinding().vpStudyPlans.getCurrentItem();
        if (position >= 0 && position < fragments.length) {
            AManager.openLessonCenterPage(this, fragments[position].getSubject());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyPlanEvent(StudyPlanEvent studyPlanEvent) {
        // Objects.equals lets a null action fall through without an exception. Only the "update"
        // action refetches the plans.
        if (Objects.equals("update", studyPlanEvent.getAction())) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        // When user info arrives, the status and top bar are reset from the cached user and then
        // the plans are fetched. requestData does nothing if the user is not logged in.
        if (Objects.equals(userEvent.getAction(), "user_info_got")) {
            onUserChanged(UserPresenter.getInstance().optUserInfo().orElse(null));
            requestData();
        }
    }
}
