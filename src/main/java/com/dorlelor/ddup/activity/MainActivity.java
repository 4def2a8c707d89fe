/*
 * Hosts the app's four-page home screen: a ViewPager of fixed fragments, a bottom tab row kept in
 * sync with it, and an unread-message dot fed by MainViewModel. Which page opens comes from launch
 * and new intents and from MainPageEvent posts on EventBus. Timed pop-ups (update check,
 * activity-event dialog, guide overlay) are driven by MainPresenter: the activity sends it named
 * signals through emit and reacts when it enters named states through whenEnter. The presenter is
 * started only after the first layout of the tab row, once every whenEnter handler is registered.
 * The resume path refreshes unread counts and takes a one-time message from the clipboard.
 */
package com.dorlelor.ddup.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.ClipBoardUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.adapter.PagerChangeAdapterListener;
import com.dorlelor.corelib.state.LSignal;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.ClipBoardData;
import com.dorlelor.ddup.data.bean.ExternalMessage;
import com.dorlelor.ddup.data.event.MainPageEvent;
import com.dorlelor.ddup.data.event.MessageEvent;
import com.dorlelor.ddup.databinding.ActivityMainBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.presenter.MainPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.ActivityEventDialog;
import com.dorlelor.ddup.ui.fragment.HomeDynamicFragment;
import com.dorlelor.ddup.ui.fragment.HomeFindFragment;
import com.dorlelor.ddup.ui.fragment.HomeLessonFragment;
import com.dorlelor.ddup.ui.fragment.HomeMineFragment;
import com.dorlelor.ddup.util.UpdateUtil;
import com.dorlelor.ddup.viewmodel.MainViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Assigned in initView; onResume and onMessageEvent call it, so initView must have run before
     * either.
     */
    public MainViewModel viewModel;

    /**
     * Pairs a page fragment with a lookup of its bottom-tab view. The tab view is what links a tab
     * click, or a page selection, to a list position. The int argument is accepted but not stored.
     */
    public static class FragmentHolder {
        public final Fragment fragment;
        public final Supplier<View> tabViewSupplier;

        private FragmentHolder(@NonNull Fragment fragment, @NonNull int resId, Supplier<View> tabViewSupplier) {
            this.fragment = fragment;
            this.tabViewSupplier = tabViewSupplier;
        }
    }

    /**
     * Order fixes the page indices: 0 HomeFindFragment, 1 HomeDynamicFragment, 2
     * HomeLessonFragment, 3 HomeMineFragment. Index 3 is the one gated by login elsewhere.
     * Fragments are created when the activity is constructed. The tab suppliers read the binding
     * only when called, not when this list is built.
     */
    public final List<FragmentHolder> fragmentHolders = Arrays.asList(
            new FragmentHolder(new HomeFindFragment(), R.string.home_page, ()-> getBinding().llHomeTab),
            new FragmentHolder(new HomeDynamicFragment(), R.string.find, ()-> getBinding().llFindTab),
            new FragmentHolder(new HomeLessonFragment(), R.string.lesson_page, ()-> getBinding().llStudyTab),
            new FragmentHolder(new HomeMineFragment(), R.string.mine_page, ()-> getBinding().llMineTab)
    );

    public final MainPresenter presenter = new MainPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMainPageEvent and onMessageEvent receive posts; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page comes from an int extra if it is non-negative, otherwise from a numeric string
        // extra; with no intent or nothing parseable it is 0. Example: a string extra "2" gives
        // page 2.
        int page = Optional.ofNullable(intent).map(each -> {
                    int p = each.getIntExtra("page", -1);
                    return p < 0 ? NumberOptional.of(each.getStringExtra("page")).getOr(0) : p;
                })
                .orElse(0);
        // Page 3 holds HomeMineFragment: a logged-out user gets the login page instead, and the
        // pager does not move.
        if (page == 3) {
            if(UserPresenter.getInstance().isLogin()){
                getBinding().vpMainPages.setCurrentItem(page);
            }else{
                AManager.openLoginPage(this);
            }
        } else {
            getBinding().vpMainPages.setCurrentItem(page);
        }
        // This runs independently of the page switch, so one intent can both select a page and
        // open login.
        Optional.ofNullable(intent).map(x -> x.getBooleanExtra("open_login", false))
                .ifPresent(isLoginOpen -> {
                    if (isLoginOpen) {
                        AManager.openLoginPage(this);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume so the message dot catches up with reads done on other screens.
        viewModel.refreshUnreadMsg();
        //剪贴板中的内容同推送消息同结构
        getBinding().getRoot().post(() -> CollectionUtil.find(ClipBoardUtil.getTextList(), ClipBoardData::isValid).forEach((String each) -> {
            ClipBoardUtil.clear();   //剪贴板只需要读取一次
            Optional.ofNullable(AppContext.getGson().fromJson(each, ClipBoardData.class).getData()).ifPresent(
                    eachMessage -> AppContext.getInstance().handleCustomMessage(eachMessage)
            );
        }));
        // Tells the presenter the page became visible again; what follows depends on its current
        // state.
        presenter.emit("page_resume");
    }

    @Override
    public void initView(ActivityMainBinding binding) {
        BarUtils.setStatusBarLightMode(this, false);
        getBinding().setIsGuideMode(false);
        getBinding().ivIKnown.setOnClickListener(v -> runOnUiThread(() -> {
                    getBinding().setIsGuideMode(false);
                    presenter.emit("guide_closed");
                }
        ));

        // With four pages, a limit of 3 keeps every page alive, and the behaviour flag lets only
        // the visible fragment reach resumed.
        getBinding().vpMainPages.setOffscreenPageLimit(3);
        getBinding().vpMainPages.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragmentHolders.get(position).fragment;
            }

            @Override
            public int getCount() {
                return fragmentHolders.size();
            }
        });
        getBinding().vpMainPages.addOnPageChangeListener(new PagerChangeAdapterListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < getBinding().llBottomTab.getChildCount(); i++) {
                    View each = getBinding().llBottomTab.getChildAt(i);
                    // A tab is marked selected only when it is the same view instance as the one
                    // supplied for the new page, so exactly one tab is highlighted.
                    each.setSelected(Objects.equals(each, fragmentHolders.get(position).tabViewSupplier.get()));
                }
                // Every page change asks the presenter whether an activity-event dialog should now
                // appear.
                presenter.emit("check_activity");
            }
        });

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Bound to DESTROY so the subscription ends with the activity. The dot shows for any count
        // above zero.
        viewModel.getUnreadMsgCount().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer integer) -> {
                    getBinding().msgPointView.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }, Throwable::printStackTrace);

        initBottomTabs();
        // Deferred to the first global layout of the tab row and removed at once, so it runs a
        // single time. By then the whenEnter handlers below are registered, before presenter.start
        // can trigger them.
        getBinding().llBottomTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().llBottomTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                optIntent().ifPresent((Intent intent) -> {
                    int page = intent.getIntExtra("page", -1);
                    page = page < 0 ? NumberOptional.of(intent.getStringExtra("page")).getOr(0) : page;
                    // Caps the page at the last index. Example: page 7 with 4 pages becomes 3.
                    page = Math.min(getBinding().vpMainPages.getAdapter().getCount()-1, page);
                    getBinding().vpMainPages.setCurrentItem(page);
                });
                // A push message passed in under "umeng_message" is handled at launch, the same
                // way as clipboard messages.
                optIntent().map(x -> (ExternalMessage) x.getSerializableExtra("umeng_message"))
                        .ifPresent(message -> AppContext.getInstance().handleCustomMessage(message));
                presenter.start();
                presenter.emit("checkUpdate");
            }
        });
        // Entering "updating" runs the default update check. Error and completion both emit
        // "cancel_update", so the presenter leaves that state either way.
        presenter.whenEnter("updating", (LSignal each) -> runOnUiThread(() ->
                UpdateUtil.startCheckAndUpdateDefault(this, getBinding().getRoot(), true)
                        .subscribe(state -> {}, (Throwable e) -> presenter.emit("cancel_update"), () -> presenter.emit("cancel_update"))
        ));

        // Entering "activity_showing" fetches an activity event. Any failure, or an empty
        // response, emits "activity_closed" so the presenter is not left waiting in this state.
        presenter.whenEnter("activity_showing", (LSignal each) -> runOnUiThread(() -> ModelManager.getNetAppModel().getActivityEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response) && response.getResponse() != null) {
                        EventBean event = response.getResponse();
                        ActivityEventDialog dialog = ActivityEventDialog.show(mActivity, event);
                        dialog.getBinding().ivClose.setOnClickListener((View v) -> {
                            dialog.dismiss();
                            presenter.emit("activity_closed");
                        });
                        // throttleFirst drops cover taps within 500 ms of the previous one, so one
                        // tap does not act twice.
                        RxView.clicks(dialog.getBinding().ivCover)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(unit -> {
                                    Optional.ofNullable(event.getEvent()).ifPresent(eachEvent -> {
                                        dialog.dismiss();
                                        logger.d("click event cover : " + eachEvent);
                                        // Type 2 only closes the dialog. Other types open the
                                        // event URL and emit "event_clicked". A URL that fails to
                                        // parse opens nothing, but the signal is still sent.
                                        if (eachEvent.getType() == 2) {
                                            presenter.emit("activity_closed");
                                        } else {
                                            Result.from(() -> Uri.parse(eachEvent.getUrl())).forEach(eachUri -> {
                                                // A "local" scheme goes through the in-app Router;
                                                // any other scheme opens as a web page.
                                                if (Objects.equals("local", eachUri.getScheme())) {
                                                    Router.getInstance().to(eachEvent.getUrl()).start();
                                                } else {
                                                    AManager.openWebPage(mActivity, eachEvent.getUrl()); //打开h5活动页
                                                }
                                            });
                                            presenter.emit("event_clicked");
                                        }
                                    });
                                });

                        // Each display stamps the event with the current time and increments its
                        // count, e.g. 2 becomes 3. The database update runs on the io scheduler.
                        event.setLastUpdateTime(System.currentTimeMillis());
                        event.setCount(event.getCount() + 1);
                        DBManager.getInstance().getEventModel().update(event)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseCompletableObserver());

                    } else {
                        presenter.emit("activity_closed");
                    }
                }, (Throwable e) -> presenter.emit("activity_closed")
        )));

        presenter.whenEnter("guide_showing", (LSignal each) -> runOnUiThread(() -> {
            getBinding().setIsGuideMode(true);
        }));
    }

    /**
     * Gives each bottom-tab child a click handler that finds its page by matching tab views. Tabs
     * 2 and 3 also log an analytics event. Tab 3 switches only when checkLoginStatus returns true.
     * Switches skip the scroll animation.
     */
    public final void initBottomTabs() {
        for (int i = 0; i < getBinding().llBottomTab.getChildCount(); i++) {
            View each = getBinding().llBottomTab.getChildAt(i);
            each.setOnClickListener((View v) -> {
                CollectionUtil.position(fragmentHolders, (FragmentHolder eachHolder) -> Objects.equals(eachHolder.tabViewSupplier.get(), v))
                        .forEach((Integer position) -> {
                            Cond.match(position)
                                    .<Integer>valueOf(2, v1 -> MobclickAgent.onEvent(this, "main_lesson_tab_clicked"))
                                    .valueOf(3, v1 -> MobclickAgent.onEvent(this, "main_mine_tab_clicked"))
                                    .orElse(x -> {
                                    });
                            if (position == 3) {
                                if (UserPresenter.getInstance().checkLoginStatus()) {
                                    getBinding().vpMainPages.setCurrentItem(position, false);
                                }
                            } else {
                                getBinding().vpMainPages.setCurrentItem(position, false);
                            }
                        });
            });
        }
        // The pager starts on page 0, and onPageSelected does not fire for the first page, so the
        // home tab is marked here.
        getBinding().llHomeTab.setSelected(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageEvent(MainPageEvent eventBus) {
        if (eventBus == null) {
            return;
        }
        // Out-of-range pages are ignored; the valid range is 0 to 3 with four holders.
        if (eventBus.getPage() < 0 || eventBus.getPage() >= fragmentHolders.size()) {
            return;
        }
        getBinding().vpMainPages.setCurrentItem(eventBus.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent eventBus) {
        if (eventBus == null) {
            return;
        }
        // Any MessageEvent, whatever it holds, just triggers a fresh unread count.
        viewModel.refreshUnreadMsg();
    }

    /**
     * Time of the last back press that showed the exit prompt; 0 means none is pending.
     */
    public long lastClickBackTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A second press within 2000 ms exits. Example: press at 10000 ms shows the toast; press
        // at 11500 ms (1500 apart) exits; press at 12500 ms (2500 apart) shows the toast again.
        if (currentTime - lastClickBackTime > 2000) {
            lastClickBackTime = currentTime;
            ToastUtils.showToast(this, R.string.ddup_click_again_to_exit);
            return;
        }
        // Reset so that returning to this activity needs two presses again.
        lastClickBackTime = 0;
        super.onBackPressed();
    }

    public int getCurrentTabIndex() {
        return getBinding().vpMainPages.getCurrentItem();
    }

    public MainPresenter getPresenter() {
        return presenter;
    }

    public List<FragmentHolder> getFragmentHolders() {
        return fragmentHolders;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
