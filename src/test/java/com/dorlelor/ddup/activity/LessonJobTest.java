/*
 * Checks the lesson home that opens from home's 名师课堂 column, its subject categories, and its
 * lesson lists. Each test reaches the lesson home through lessonHome, waits for the lists to fill
 * from the server, and then checks rows found by their title. Adding a lesson to the plan is
 * checked on the server through plan(), which scans the "plans" list while holding the state's
 * lock. Every test that adds a plan removes it in a finally block, so the same lesson can be added
 * again by a later test. A visitor's add is sent to login and must leave no plan behind.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The lesson home, its categories and lesson lists, from home's column 名师课堂.
 */
public class LessonJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void lessonHomeShowsTheGradesLessonsAndAddsOneToThePlan() throws Exception {
        // The class is not forced here, so only the run's configured application decides whether
        // the user is logged in; this test sets ReturningUser, so adds succeed.
        Activity lessons = lessonHome();
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        RecyclerView recommend = lessons.findViewById(R.id.rv_course_recommend);
        // Both lists fill from separate server replies, so the test waits until each has exactly
        // three rows laid out.
        assertTrue(Host.runUntil(() -> hot.getChildCount() == 3 && recommend.getChildCount() == 3));
        List<String> hotTexts = Host.texts(hot);
        assertTrue(hotTexts.contains("文言文实词精讲") && hotTexts.contains("英语完形填空突破"));
        // The hot list holds only some of the seed lessons; this title must be left out of it.
        assertFalse(hotTexts.contains("数列入门"));
        assertNotNull(Host.row(recommend, "三角函数图像与性质"));
        // The search bar shows a default keyword that comes from the server, here "函数".
        assertEquals("函数", ((TextView) lessons.findViewById(R.id.tv_search_default_key)).getText().toString());
        assertEquals(View.VISIBLE, lessons.findViewById(R.id.xb_banner_image).getVisibility());

        View item = Host.row(hot, "英语完形填空突破");
        TextView add = item.findViewById(R.id.tv_add_to_learn);
        ServerState state = Host.server().state();
        try {
            add.performClick();
            // The add goes to the server first, so the test polls until the plan for lesson 140005
            // exists there.
            assertTrue(Host.runUntil(() -> plan(state, "140005") != null));
            // The row is looked up again by title instead of reusing item, because the list may
            // rebind its rows after the change; the button must end up disabled and show the added
            // label.
            assertTrue(Host.runUntil(() -> !Host.row(hot, "英语完形填空突破").findViewById(R.id.tv_add_to_learn).isEnabled()));
            assertEquals(lessons.getString(R.string.strAdded),
                    ((TextView) Host.row(hot, "英语完形填空突破").findViewById(R.id.tv_add_to_learn)).getText().toString());
        } finally {
            synchronized (state) {
                // If the add never reached the server, plan() returns null, and removing null
                // leaves the list unchanged.
                state.list("plans").remove(plan(state, "140005"));
            }
        }
        // Each tap only yields the intent it would start, so the lesson home stays in place for
        // the next check.
        assertEquals(LessonDetailActivity.class.getName(), Host.tap(Host.row(hot, "文言文实词精讲")).getComponent().getClassName());
        assertEquals(LessonListActivity.class.getName(), Host.tap(lessons.findViewById(R.id.tv_more_recommend)).getComponent().getClassName());
        assertEquals(LessonClassifyActivity.class.getName(), Host.tap(lessons.findViewById(R.id.fl_subject_math)).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), Host.tap(lessons.findViewById(R.id.ll_search_bar)).getComponent().getClassName());
        assertEquals(StudyCenterActivity.class.getName(), Host.tap(lessons.findViewById(R.id.ll_study_btn)).getComponent().getClassName());
    }

    @Test
    public void visitorAddingToThePlanIsSentToLogin() throws Exception {
        Activity lessons = lessonHome();
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0));
        // Without a logged-in user, tapping add returns an intent for the login page instead of
        // sending a request.
        Intent login = Host.tap(Host.row(hot, "函数与导数综合").findViewById(R.id.tv_add_to_learn));
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The refused add must not have created a plan for lesson 140003 on the server.
        assertNull(plan(Host.server().state(), "140003"));
    }

    @Test
    public void subjectShowsItsCategoriesAndACategoryItsLessons() throws Exception {
        Activity lessons = lessonHome();
        // Host.create turns the intent from the tap into a running activity, so its own lists can
        // be loaded and checked.
        Activity classify = Host.create(Host.tap(lessons.findViewById(R.id.fl_subject_math)));
        View pages = classify.findViewById(R.id.vp_subject_pages);
        // The pages fill asynchronously, so the test first waits for the category 函数, then checks
        // that 全部 is present and that another subject's category, 文言文, is not.
        assertTrue(Host.runUntil(() -> Host.texts(pages).contains("函数")));
        assertTrue(Host.texts(pages).contains("全部"));
        assertFalse(Host.texts(pages).contains("文言文"));
        assertTrue(Host.runUntil(() -> "函数".equals(((TextView) classify.findViewById(R.id.tv_search_default_key)).getText().toString())));

        // The tap goes to the label's parent, the view that carries the category's click, and the
        // list it opens takes the category name as its title.
        Activity list = Host.create(Host.tap((View) Host.text(pages, "函数").getParent()));
        assertEquals("函数", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_all_news);
        // The category 函数 holds exactly two lessons, so the list must settle at two rows.
        assertTrue(Host.runUntil(() -> rows.getChildCount() == 2));
        assertNotNull(Host.row(rows, "函数与导数综合"));
        assertNotNull(Host.row(rows, "三角函数图像与性质"));
    }

    @Test
    @Config(application = ReturningUser.class)
    public void recommendedListAddsALessonToThePlan() throws Exception {
        // The "more" link of the recommended section opens the full recommended list, which holds
        // three lessons.
        Activity list = Host.create(Host.tap(lessonHome().findViewById(R.id.tv_more_recommend)));
        RecyclerView rows = list.findViewById(R.id.rv_all_news);
        assertTrue(Host.runUntil(() -> rows.getChildCount() == 3));
        ServerState state = Host.server().state();
        try {
            Host.row(rows, "现代文阅读答题技巧").findViewById(R.id.tv_add_to_learn).performClick();
            // The add from this list must create a plan for lesson 140002 on the server, and its
            // button must then be disabled.
            assertTrue(Host.runUntil(() -> plan(state, "140002") != null));
            assertTrue(Host.runUntil(() -> !Host.row(rows, "现代文阅读答题技巧").findViewById(R.id.tv_add_to_learn).isEnabled()));
        } finally {
            synchronized (state) {
                state.list("plans").remove(plan(state, "140002"));
            }
        }
        assertEquals(LessonDetailActivity.class.getName(), Host.tap(Host.row(rows, "三角函数图像与性质")).getComponent().getClassName());
    }

    /** Home, then its column 名师课堂. */
    private static Activity lessonHome() throws Exception {
        // Every call opens home afresh and taps the column, so each test starts from the same
        // screens.
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        assertTrue(lessons instanceof LessonActivity);
        return lessons;
    }

    /** The seed user's plan of that lesson on the server, or null. */
    static JsonObject plan(ServerState state, String lessonId) {
        // The lock is held for the whole scan, so the server cannot change the plans list while it
        // is being read.
        synchronized (state) {
            for (JsonObject plan : state.list("plans")) {
                // Only plans of user 10001 count; the first plan that matches both the user and
                // the lesson is returned, and if there is none the result is null.
                if (plan.get("userId").getAsString().equals("10001") && plan.get("lessonId").getAsString().equals(lessonId)) {
                    return plan;
                }
            }
            return null;
        }
    }
}
