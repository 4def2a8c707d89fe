/*
 * Runs the main screen's startup sequence as a state machine: an update check, then an activity
 * popup check, then a one-time guide check, after which it returns to "start". The "entered"
 * callbacks of update_checking and check_act run network requests and emit signals that pick the
 * next state. Dialogs and pages outside this class must emit the closing signals ("cancel_update",
 * "activity_closed", "event_clicked", "guide_closed") to move the machine on. The Activity passed
 * in is captured by the callbacks, and createTime is shared with the activity check. Nothing runs
 * until start() is called after construction.
 */
package com.dorlelor.ddup.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.presenter.StateMachinePresenter;
import com.dorlelor.corelib.state.LSignal;
import com.dorlelor.corelib.state.LState;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.activity.LauncherMainActivity;
import com.dorlelor.ddup.activity.MainActivity;
import com.dorlelor.ddup.data.bean.DDupEvent;
import com.dorlelor.ddup.data.bean.UpgradeInfo;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.ui.fragment.HomeDynamicFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 关于MainActivity的Ui状态机：
 * 依次处理更新检查（update_checking）、活动弹窗检查（check_act）和引导检查（guide_check），
 * 结束后回到初始状态 start。
 */
public class MainPresenter extends StateMachinePresenter {
    public final String TAG = MainPresenter.class.getSimpleName();
    /**
     * Taken once, when the presenter is built. Frequency type 3 compares an event's last display
     * time against it, so that event can show once per presenter instance.
     */
    public final long createTime = System.currentTimeMillis();

    /**
     * The activity is kept by the lambdas below for type and tab checks, so this presenter must
     * not outlive it.
     */
    public MainPresenter(Activity activity){
        LState start = getMachine().createState("start");
        // "page_resume" and "check_activity" both lead to check_act, so each return to the page
        // from "start" runs the activity check again.
        start.addTransition("page_resume", "check_act");
        start.addTransition("check_activity", "check_act");
        start.addTransition("check_guide", "guide_check");
        start.addTransition("checkUpdate", "update_checking");

        // 请求更新信息
        LState update_cheking = getMachine().createState("update_checking");
        update_cheking.addTransition("need_update", "updating");
        update_cheking.addTransition("no_update", "check_act");
        // Fetches the update offer and always emits exactly one of "need_update" or "no_update",
        // so the machine never stays waiting in update_checking.
        update_cheking.entered((LSignal signal) -> {
            ModelManager.getNetAppModel().checkUpdate().subscribe(res -> {
                // Only an offer with a non-empty download URL and a version code above the
                // installed one is considered. An empty response yields false.
                boolean show = res.optResponse()
                        .filter(info -> StringUtils.isNotEmpty(info.getDownloadUrl()) && info.getVersionCode() > AppUtils.getAppVersionCode())
                        .map(info -> {
                            AppLog.d(TAG, "check update active : " + info);
                            // Type 3 always shows. Type 2 shows only if "last_show_update" in
                            // "sp-xyk-app" is not today; the default 0L is not today, so a
                            // never-shown prompt is shown. Any other type never shows.
                            if (info.getUpdateType() == 3) //强制更新
                                return true;
                            else if (info.getUpdateType() == 2) // 提示更新
                                return !TimeUtils.isToday(CoreKit.preference("sp-xyk-app").get("last_show_update", 0L));
                            else // 不提示更新
                                return false;
                        })
                        .orElse(false);
                getMachine().emit(show ? "need_update" : "no_update");
            }, (e) -> {
                getMachine().emit("no_update");
            });
        });
        // 更新状态，取消回到check_act
        LState updating = getMachine().createState("updating");
        // This state has no callback and only one way out, so the machine stays here until the
        // update UI emits "cancel_update".
        updating.addTransition("cancel_update","check_act");

        // 活动检查
        LState check_act = getMachine().createState("check_act");
        check_act.addTransition("show_activity", "activity_showing");
        check_act.addTransition("no_activity_show", "guide_check");
        check_act.entered((LSignal signal1) -> {
            // Results are observed on the main thread because the callback reads the activity's
            // current tab.
            ModelManager.getNetAppModel().getActivityEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                boolean res2 = res.optResponse()
                        .map(bean -> {
                            AppLog.d(TAG, "check event active : " + bean);
                            DDupEvent event = bean.getEvent();
                            if (DDupEvent.isActive(event)) {
                                // Only MainActivity and LauncherMainActivity can show the popup;
                                // any other activity type gives false. MainActivity also requires
                                // its current tab to match the event's location position.
                                return Matcher.matchFrom(activity)
                                        .typeOf(MainActivity.class, (act) -> {
                                            if (act.getCurrentTabIndex() == DDupEvent.getLocationPosition(event)) {
                                                boolean today = TimeUtil.isToday(bean.getLastUpdateTime());
                                                // Type 3 shows if it was last shown before this
                                                // presenter was created. Type 2 shows if it was not
                                                // last updated today. Type 1 shows only while its
                                                // count is below 1, i.e. never shown. For example, a
                                                // type 2 event last updated yesterday gives true.
                                                if (event.getFrequencyType() == 3 && bean.getLastUpdateTime() < createTime) {
                                                    return true;
                                                } else if (event.getFrequencyType() == 2 && !today) {
                                                    return true;
                                                } else if (event.getFrequencyType() == 1 && bean.getCount() < 1) {
                                                    return true;
                                                }
                                            }
                                            return false;
                                        })
                                        .typeOf(LauncherMainActivity.class, (act) -> {
                                            // Same frequency rules as for MainActivity, but with
                                            // no tab check.
                                            boolean today = TimeUtil.isToday(bean.getLastUpdateTime());
                                            if (event.getFrequencyType() == 3 && bean.getLastUpdateTime() < createTime) {
                                                return true;
                                            } else if (event.getFrequencyType() == 2 && !today) {
                                                return true;
                                            } else if (event.getFrequencyType() == 1 && bean.getCount() < 1) {
                                                return true;
                                            }
                                            return false;
                                        })
                                        .orElse(false);
                            }
                            return false;
                        })
                        .orElse(false);
                getMachine().emit(res2? "show_activity": "no_activity_show");
            }, e -> {
                // Errors skip the popup and go straight on to the guide check.
                getMachine().emit("no_activity_show");
            });
        });
        // 活动浮层显示，关闭后进入引导检查
        LState activity_showing = getMachine().createState("activity_showing");
        // Clicking the event parks the machine in event_hang_up instead of closing the flow.
        activity_showing.addTransition("event_clicked","event_hang_up");
        activity_showing.addTransition("activity_closed", "guide_check");
        // 活动页跳转挂起，页面恢复或检查引导时进入引导检查
        LState event_hang_up = getMachine().createState("event_hang_up");
        // Here "page_resume" leads to guide_check rather than check_act, so coming back from the
        // event page does not bring the popup up again.
        event_hang_up.addTransition("page_resume", "guide_check");
        event_hang_up.addTransition("check_guide", "guide_check");

        LState guide_check = getMachine().createState("guide_check");
        guide_check.addTransition("no_guide", "start");
        guide_check.addTransition("show_guide", "guide_showing");
        // The guide is shown only when MainActivity is on tab 1, the user is logged in, and the
        // HomeDynamicFragment is on page 1. Every other case emits "no_guide" and returns to
        // "start".
        guide_check.refreshed((LSignal s) -> {
            IPreferenceClient preference = CoreKit.preference("sp-xyk-app");
            Matcher.matchFor(activity)
                    .typeOf(MainActivity.class, (act) -> {
                        int curr = act.getCurrentTabIndex();
                        if (curr == 1 && UserPresenter.getInstance().isLogin()) {
                            // -1 when no holder contains a HomeDynamicFragment, which then fails
                            // the page check below.
                            int subPageIndex = CollectionUtil.find(act.getFragmentHolders(), h -> h.fragment instanceof HomeDynamicFragment)
                                    .map(h -> ((HomeDynamicFragment)h.fragment).getPageIndex())
                                    .getOrElse(-1);
                            if (subPageIndex == 1){
                                boolean firstMain = preference.get("first_main", true);
                                if (firstMain) {
                                    // The flag is cleared before the signal is emitted, so later
                                    // checks emit "no_guide" even if this guide is never closed.
                                    preference.set("first_main", false);
                                }
                                this.getMachine().emit(firstMain ? "show_guide" : "no_guide");
                                return;
                            }
                        }
                        this.getMachine().emit("no_guide");
                    }).orElse((act) -> {
                        this.getMachine().emit("no_guide");
                    });
        });
        LState guide_showing = getMachine().createState("guide_showing");
        guide_showing.addTransition("guide_closed", "start");

        // Set only after every state exists, because the transitions above name states by their
        // string.
        getMachine().setInitState("start");
    }

    /**
     * Enters "start". From there the machine waits for a signal such as "checkUpdate" or
     * "page_resume".
     */
    public void start(){
        getMachine().start();
    }
}
