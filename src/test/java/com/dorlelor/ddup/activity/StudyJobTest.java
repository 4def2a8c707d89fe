/*
 * Checks the study centre and the study time for the seeded user 10001 against the test server,
 * and that a visitor is sent to log in. The plan test adds three plans, plus a video log and an
 * answer for 140003, then reloads the plans. It checks the tabs, the exam and play intents,
 * removing a plan the server no longer has, the status popup switching to learned lessons, and a
 * removal that updates both StudyPresenter's plan map and the server. The time test seeds a usage
 * record, reads the totals shown, plays a lesson to grow the locally stored StudyRecord, and logs
 * out so it is posted. Every item added to the server's lists goes through add and is removed in
 * finally.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.StudyRecord;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The study centre and the study time, from home's 学习中心 column.
 */
public class StudyJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void studyCentreShowsThePlansByStatusContinuesAndRemovesOneOnce() throws Exception {
        ServerState state = Host.server().state();
        List<JsonObject> added = new ArrayList<>();
        synchronized (state) {
            for (String lessonId : new String[]{"140001", "140004", "140003"}) {
                added.add(add(state, "plans", "lessonId", lessonId));
            }
            // With a video log and an answer, 140003 is listed under 已学 and not among the other
            // two.
            JsonObject watched = add(state, "videoLogs", "lessonId", "140003");
            watched.addProperty("videoLog", 10000);
            JsonObject answer = add(state, "answers", "lessonId", "140003");
            answer.addProperty("id", "148001");
            added.addAll(Arrays.asList(watched, answer));
        }
        Host.reloadPlans("140003");
        try {
            StudyCenterActivity center = open();
            // Tab 0 lists every plan; tab 2 shows only 三角函数图像与性质.
            RecyclerView all = center.fragments[0].getBinding().rvStudyPlans;
            RecyclerView math = center.fragments[2].getBinding().rvStudyPlans;
            // By default only 140001 and 140004 are shown; learned 140003 waits for the 已学 choice.
            assertTrue(Host.runUntil(() -> titles(all).equals(Arrays.asList("文言文实词精讲", "三角函数图像与性质"))));
            assertTrue(Host.runUntil(() -> titles(math).equals(Arrays.asList("三角函数图像与性质"))));
            View classic = all.getChildAt(0);
            // The first row is 140001, with none of its 2 exercises done and 0% learned.
            assertTrue(Host.texts(classic).containsAll(Arrays.asList("课后练习 0/2", "开始答题", "已学0%")));
            // The second row offers no exam entry.
            assertEquals(View.GONE, all.getChildAt(1).findViewById(R.id.exam_click_view).getVisibility());
            Intent exam = Host.tap(classic.findViewById(R.id.exam_click_view));
            assertEquals(LessonExerciseActivity.class.getName(), exam.getComponent().getClassName());
            assertEquals("140001", exam.getStringExtra("lesson_id"));
            Intent play = Host.tap(classic.findViewById(R.id.iv_video_play));
            assertEquals("140001", ((Lesson) play.getSerializableExtra("lesson")).getId());
            synchronized (state) {
                // The plan is dropped on the server only, so the app's removal meets a missing
                // plan and shows 该课程不在学习计划中.
                state.list("plans").remove(added.get(0));
            }
            classic.performLongClick();
            Host.dialog().findViewById(R.id.tv_confirm).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(Host.dialog().getWindow().getDecorView()).contains("该课程不在学习计划中")));

            center.getBinding().tvStudyStatus.performClick();
            PopupWindow status = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView types = status.getContentView().findViewById(R.id.rv_data_items);
            assertTrue(Host.runUntil(() -> Host.texts(types).equals(Arrays.asList("待学", "已学"))));
            // Row 1 of the popup is 已学.
            types.getChildAt(1).performClick();
            assertTrue(Host.runUntil(() -> titles(all).equals(Arrays.asList("函数与导数综合"))));
            // Once the learned lessons load, StudyPresenter's plan map also holds 140003.
            assertTrue(Host.runUntil(() -> StudyPresenter.getInstance().getStudyPlanMap().containsKey("140003")));
            View learned = all.getChildAt(0);
            assertTrue(Host.texts(learned).contains("查看报告"));
            Intent report = Host.tap(learned.findViewById(R.id.exam_click_view));
            // A learned row's exam entry reads 查看报告 and opens TestReportActivity instead of the
            // exercises.
            assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals("140003", report.getStringExtra("lesson_id"));

            learned.performLongClick();
            Host.dialog().findViewById(R.id.tv_confirm).performClick();
            // After removal the learned tab shows its empty tip, and 140003 is gone from both the
            // plan map and the server.
            assertTrue(Host.runUntil(() -> Host.texts(center.fragments[0].getView()).contains(center.getString(R.string.have_learn_empty_tip))));
            assertTrue(Host.runUntil(() -> !StudyPresenter.getInstance().getStudyPlanMap().containsKey("140003")));
            synchronized (state) {
                assertTrue(state.list("plans").stream().noneMatch(plan -> plan.get("lessonId").getAsString().equals("140003")));
            }
        } finally {
            synchronized (state) {
                for (JsonObject item : added) {
                    for (String list : new String[]{"plans", "videoLogs", "answers"}) {
                        // Each item is removed from all three lists. List.remove(Object) leaves a
                        // list that does not hold the item unchanged.
                        state.list(list).remove(item);
                    }
                }
            }
        }
    }

    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        StudyCenterActivity center = open();
        assertEquals(View.VISIBLE, center.getBinding().llNotLogin.getVisibility());
        Intent login = Host.tap(center.getBinding().notLoginContent.tvLoginBtn);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    @Config(application = ReturningUser.class)
    public void studyTimeComesFromTheServerGrowsInThePlayerAndIsPostedOnLogout() throws Exception {
        ServerState state = Host.server().state();
        // One second in the past, so the later greater-than check proves that the player rewrote
        // it.
        long lastUpdate = System.currentTimeMillis() - 1000;
        JsonObject usage;
        JsonObject plan;
        List<JsonObject> uploaded;
        synchronized (state) {
            // the usage the app uploaded for 10001 in an earlier test would be found before this one
            uploaded = new ArrayList<>(state.list("usages"));
            // The saved usages are put back in finally after this test's record is removed.
            state.list("usages").clear();
            // Times are in milliseconds: 20 minutes today and 50 in all, shown below as 20 and 50.
            usage = add(state, "usages", "todayTime", String.valueOf(20 * 60000));
            usage.addProperty("continuousTime", 3);
            usage.addProperty("allTime", 50 * 60000);
            usage.addProperty("lastUpdate", lastUpdate);
            plan = add(state, "plans", "lessonId", "140004");
        }
        try {
            LauncherMainActivity home = Host.openHome();
            StudyCenterActivity center = (StudyCenterActivity) Host.create(Host.tap(Host.column(home, "学习中心")));
            assertTrue(Host.runUntil(() -> digits(center, R.id.tv_acc_time).equals("50")));
            assertEquals("20", digits(center, R.id.tv_today_time));
            assertEquals("3", digits(center, R.id.tv_seq_time));

            RecyclerView all = center.fragments[0].getBinding().rvStudyPlans;
            assertTrue(Host.runUntil(() -> titles(all).equals(Arrays.asList("三角函数图像与性质"))));
            Intent play = Host.tap(all.getChildAt(0).findViewById(R.id.iv_video_play));
            // Builds the player from the tapped intent. Pausing and stopping it after 1500 ms
            // stores the record in sp-user.
            ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup();
            Host.run(1500);
            player.pause().stop();
            // study_record is Base64-encoded JSON of a StudyRecord.
            StudyRecord kept = AppContext.getGson().fromJson(new String(EncodeUtils.base64Decode(
                    CoreKit.preference("sp-user").get("study_record", ""))), StudyRecord.class);
            // The stored total is at least the server's 50 minutes plus the 1500 ms played.
            assertTrue(kept.getAccumulateTime() >= 50 * 60000 + 1500);
            assertTrue(kept.getLastUpdateTime() > lastUpdate);

            Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
            Activity settings = Host.create(Host.tap(mine.findViewById(R.id.ll_setting)));
            settings.findViewById(R.id.tv_logout).performClick();
            // After tv_cancel, the server's allTime must come to equal the locally stored total.
            Host.dialog().findViewById(R.id.tv_cancel).performClick();
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return usage.get("allTime").getAsLong() == kept.getAccumulateTime();
                }
            }));
        } finally {
            synchronized (state) {
                state.list("usages").remove(usage);
                state.list("usages").addAll(uploaded);
                state.list("plans").remove(plan);
            }
        }
    }

    /** Home, then the 学习中心 column. */
    private static StudyCenterActivity open() throws Exception {
        return (StudyCenterActivity) Host.create(Host.tap(Host.column(Host.openHome(), "学习中心")));
    }

    /** A new item of the seed user in that list of the state. */
    private static JsonObject add(ServerState state, String list, String field, String value) {
        // Each item carries userId 10001 and one field. It is returned so the caller can set more
        // fields and remove it later.
        JsonObject item = new JsonObject();
        item.addProperty("userId", "10001");
        item.addProperty(field, value);
        state.list(list).add(item);
        return item;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Rows without a tv_lesson_title are skipped, so only lesson rows are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_lesson_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static String digits(StudyCenterActivity center, int id) {
        // Keeps only the digits, so any words around the number on screen do not matter.
        return ((TextView) center.findViewById(id)).getText().toString().replaceAll("\\D", "");
    }
}
