/*
 * Tests the column web page, H5WebActivity, and NYCInterface, the bridge its web view registers
 * under both appWindow and xykJsController. Each test calls bridge methods directly, as page
 * script would, and then watches for the effect. Layout changes are checked on views, script
 * callbacks through the last evaluated JavaScript, and navigation through Host's started intents.
 * Dialogs, toasts, EventBus and UserPresenter are checked as well. started() consumes intents in
 * order, so each navigation assertion reads the intent of the bridge call just made.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.UpdateWindow;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.dorlelor.voice.activity.VoiceGroupActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A column's web page and what its script asks of the app through the bridge.
 */
public class WebJobTest extends AppTestCase {

    /** Home, the column 关于我们: its page. */
    private static H5WebActivity openColumnPage() throws Exception {
        // The column's intent carries the page URL in its url extra, and the web view must load
        // exactly that URL.
        LauncherMainActivity home = Host.openHome();
        Intent web = Host.tap(Host.column(home, "关于我们"));
        H5WebActivity page = (H5WebActivity) Host.create(web);
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        return page;
    }

    private static NYCInterface bridge(Activity page) {
        return (NYCInterface) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("appWindow");
    }

    private static String lastScript(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastEvaluatedJavascript();
    }

    private static boolean toastSays(String text) {
        return ShadowToast.getLatestToast() != null && Host.texts(ShadowToast.getLatestToast().getView()).contains(text);
    }

    /**
     * Returns null if nothing starts before runUntil gives up, and the one-slot array lets the
     * lambda keep the intent.
     */
    private static Intent started() {
        Intent[] next = new Intent[1];
        Host.runUntil(() -> (next[0] = Host.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void visitorsPageSetsItsTitleShareAndStatusBarAndHearsOfLogins() throws Exception {
        H5WebActivity page = openColumnPage();
        // The title bar stays hidden until the page sends its config.
        assertEquals(View.GONE, page.findViewById(R.id.fl_title_bar).getVisibility());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("xykJsController")
                instanceof NYCInterface);

        // This config sets the title, the back button, light status-bar mode and share data. Light
        // mode appears as ll_root being selected, and the share icon opens a ShareBottomDialog.
        bridge(page).setPageConfig("{\"navTitle\":\"关于我们\",\"isBackShow\":1,\"isStatusBarLightMode\":1,"
                + "\"navShareInfo\":{\"url\":\"" + Host.server().url() + "/files/about.html\",\"title\":\"关于我们\"}}");
        assertTrue(Host.runUntil(() -> page.findViewById(R.id.fl_title_bar).getVisibility() == View.VISIBLE));
        assertTrue(Host.texts(page.findViewById(R.id.fl_title_bar)).contains("关于我们"));
        assertTrue(page.findViewById(R.id.ll_root).isSelected());
        page.findViewById(R.id.iv_share).performClick();
        assertTrue(Host.runUntil(() -> Host.dialog() instanceof ShareBottomDialog && Host.dialog().isShowing()));
        Host.dialog().dismiss();

        // A user_info_got UserEvent makes the page evaluate ddupOnEvent with a login action and
        // the user id.
        EventBus.getDefault().post(new UserEvent("user_info_got", "10001"));
        assertTrue(Host.runUntil(() -> String.valueOf(lastScript(page)).startsWith("javascript:ddupOnEvent(")));
        assertTrue(lastScript(page).contains("\"action\":\"login\"") && lastScript(page).contains("10001"));

        // An outside URL starts nothing within 300 ms, and goBack then finishes the page.
        bridge(page).openUrl("{\"url\":\"https://elsewhere.example/page\"}");
        Host.run(300);
        assertNull(Host.nextStarted());
        bridge(page).goBack();
        assertTrue(Host.runUntil(page::isFinishing));
    }

    /** What a page's script hears of through sendEvent. */
    public static class PlanListener {
        /**
         * Set on delivery, and the test reads it straight after sendEvent returns, so the event
         * must already have been delivered on the posting thread.
         */
        StudyPlanEvent heard;

        @Subscribe
        public void onPlan(StudyPlanEvent event) {
            heard = event;
        }
    }

    @Test
    @Config(application = ReturningUser.class)
    public void pageScriptUsesEachBridgeMethod() throws Exception {
        H5WebActivity page = openColumnPage();
        NYCInterface bridge = bridge(page);
        // Under ReturningUser the current-user JSON carries the user's name.
        assertTrue(bridge.getCurrentUser().contains("林小舟"));
        // Each call with a callbackId answers through javascript:doCallback, and the test polls
        // for that id because lastScript holds only the latest script.
        bridge.getUserInfo("{\"callbackId\":\"u1\"}");
        assertTrue(Host.runUntil(() -> String.valueOf(lastScript(page)).contains("\"u1\"")));
        assertTrue(lastScript(page).startsWith("javascript:doCallback(") && lastScript(page).contains("林小舟"));
        bridge.getAppInfo("{\"callbackId\":\"a1\"}");
        assertTrue(Host.runUntil(() -> lastScript(page).contains("\"a1\"") && lastScript(page).contains("\"os\":\"Android\"")));
        bridge.getPageInfo("{\"callbackId\":\"p1\"}");
        assertTrue(Host.runUntil(() -> lastScript(page).contains("\"p1\"") && lastScript(page).contains("screenWidth")));

        bridge.toast("已加入学习计划");
        assertTrue(Host.runUntil(() -> toastSays("已加入学习计划")));
        PlanListener listener = new PlanListener();
        EventBus.getDefault().register(listener);
        try {
            // The bridge turns the type and event fields into a StudyPlanEvent on EventBus, and
            // the listener is unregistered in finally so it cannot outlive the test.
            bridge.sendEvent("{\"type\":\"StudyPlanEvent\",\"event\":{\"action\":\"add\",\"lessonId\":\"7\"}}");
            assertEquals("7", listener.heard.getLessonId());
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        bridge.openWebPage(Host.server().url() + "/files/about.html");
        assertEquals(Host.server().url() + "/files/about.html", started().getStringExtra("url"));
        // openPage maps the /lessonDetail path to LessonDetailActivity and its args to extras, so
        // lesson_id becomes 7.
        bridge.openPage("{\"path\":\"/lessonDetail\",\"args\":{\"lesson_id\":\"7\"}}");
        Intent lesson = started();
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("7", lesson.getStringExtra("lesson_id"));
        bridge.openUrl("{\"url\":\"local://ddup.app/voicePage?id=170001\"}");
        Intent album = started();
        assertEquals(VoiceGroupActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("170001", album.getStringExtra("id"));
        bridge.playLesson("{\"id\":\"7\",\"title\":\"函数\",\"videoUrl\":\"" + Host.server().url() + "/files/v7.mp4\"}");
        assertEquals(VideoPlayActivity.class.getName(), started().getComponent().getClassName());
        bridge.openLessonRecommendPage("5");
        assertEquals("5", started().getStringExtra("lesson_id"));
        bridge.openExercisePage("7");
        Intent exercise = started();
        assertEquals(LessonExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("7", exercise.getStringExtra("lesson_id"));

        bridge.share("{\"url\":\"" + Host.server().url() + "/files/about.html\",\"title\":\"关于我们\"}");
        assertTrue(Host.runUntil(() -> Host.dialog() instanceof ShareBottomDialog && Host.dialog().isShowing()));
        Host.dialog().dismiss();
        // Platform 1 ends in the app's not-installed toast, because the share target is not
        // present here.
        bridge.shareToPlatform("{\"platform\":1,\"url\":\"" + Host.server().url() + "/files/about.html\"}");
        assertTrue(Host.runUntil(() -> toastSays(page.getString(R.string.text_not_install_wechat))));
        assertEquals("", bridge.getLocation());
        bridge.setStatusBarLightMode(true);
        assertTrue(Host.runUntil(() -> page.findViewById(R.id.ll_root).isSelected()));

        // The latest popup is remembered before the call, so the poll waits for a new UpdateWindow
        // rather than one home may already have shown.
        PopupWindow offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        bridge.checkVersion();
        assertTrue(Host.runUntil(() -> {
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return window instanceof UpdateWindow && window != offered && window.isShowing();
        }));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // This response code clears the logged-in user, empties getCurrentUser and restarts
        // LauncherMainActivity.
        bridge.handleResponse("{\"code\":10009,\"message\":\"登录已失效\"}");
        assertTrue(Host.runUntil(() -> !UserPresenter.getInstance().optUserInfo().isPresent()));
        assertEquals("", bridge.getCurrentUser());
        assertEquals(LauncherMainActivity.class.getName(), started().getComponent().getClassName());
        // logout after the user is already cleared leaves no user.
        bridge.logout();
        Host.run(200);
        assertFalse(UserPresenter.getInstance().optUserInfo().isPresent());
        // closeWithResult finishes the page with RESULT_OK and passes the JSON back unchanged in
        // the data extra.
        bridge.closeWithResult("{\"done\":1}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"done\":1}", shadowOf(page).getResultIntent().getStringExtra("data"));
        assertFalse(bridge.getAppVersionName().isEmpty());
    }
}
