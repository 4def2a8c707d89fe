/*
 * Checks a lesson's detail page and the pages of its teacher and its director, all reached from
 * the lesson home's hot list. lessonPage opens home, then the 名师课堂 column, then the hot lesson
 * with the given title, and waits until the page shows that title. Changes the tests make to
 * server state are undone in finally blocks: plans are removed through LessonJobTest.plan, and the
 * teacher's view count is put back. A removed lesson is opened directly through the router to
 * check the page it shows.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * A lesson's page, its teacher and its director, from the lesson home's hot lessons.
 */
public class LessonPageJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void lessonPageShowsTheLessonAndAddsItToThePlan() throws Exception {
        Activity page = lessonPage("文言文实词精讲");
        // These fields come from the lesson's server record, so they can only be read once the
        // title check in lessonPage has passed.
        assertEquals("掌握常见文言实词的多义与活用。", text(page, R.id.tv_lesson_desc));
        assertEquals("王文澜", text(page, R.id.tv_teacher_name));
        assertEquals("赵明德", text(page, R.id.tv_director_name));
        assertEquals(page.getString(R.string.lesson_exercise), text(page, R.id.tv_go_exercise));
        RecyclerView related = page.findViewById(R.id.rv_course_recommend);
        // The related list leaves out the lesson itself and holds one other lesson.
        assertTrue(Host.runUntil(() -> related.getChildCount() == 1));
        assertNotNull(Host.row(related, "现代文阅读答题技巧"));

        ServerState state = Host.server().state();
        try {
            page.findViewById(R.id.tv_add_to_learn).performClick();
            assertTrue(Host.runUntil(() -> LessonJobTest.plan(state, "140001") != null));
            // After the server accepts the plan, the add button's text changes to the
            // already-added string; the test waits for that change too.
            assertTrue(Host.runUntil(() -> page.getString(R.string.already_add).equals(text(page, R.id.tv_add_to_learn))));
            assertEquals(LessonExerciseActivity.class.getName(),
                    Host.tap(page.findViewById(R.id.tv_go_exercise)).getComponent().getClassName());
            // Storage permissions are granted before the share tap, so the share dialog can show
            // without a permission request getting in the way.
            shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            page.findViewById(R.id.iv_share).performClick();
            assertTrue(Host.runUntil(() -> Host.dialog() instanceof ShareBottomDialog && Host.dialog().isShowing()));
        } finally {
            synchronized (state) {
                state.list("plans").remove(LessonJobTest.plan(state, "140001"));
            }
        }
    }

    @Test
    @Config(application = ReturningUser.class)
    public void teacherAndDirectorPagesShowWhoTheyAre() throws Exception {
        Activity page = lessonPage("文言文实词精讲");
        ServerState state = Host.server().state();
        JsonObject teacher;
        int views;
        synchronized (state) {
            // The teacher's current view count is read before the teacher page opens, so the
            // increase can be checked and undone afterwards.
            teacher = ServerState.find(state.list("teachers"), "id", "140101");
            views = teacher.get("viewCount").getAsInt();
        }
        Activity teacherPage = Host.create(Host.tap(page.findViewById(R.id.cl_lesson_teacher)));
        RecyclerView lessons = teacherPage.findViewById(R.id.rv_hot_courses);
        assertTrue(Host.runUntil(() -> lessons.getChildCount() == 2));
        // The teacher page lists the teacher's lessons, and its count text must match the two
        // rows.
        assertEquals("2", text(teacherPage, R.id.tv_lesson_count));
        assertEquals("王文澜", text(teacherPage, R.id.tv_teacher_name));
        assertEquals("语文高级教师，教龄十五年。", text(teacherPage, R.id.tv_teacher_desc));
        try {
            synchronized (state) {
                // Opening the teacher page counts one view on the server; for example, 10 before
                // gives 11 after.
                assertEquals(views + 1, teacher.get("viewCount").getAsInt());
            }
            Host.row(lessons, "现代文阅读答题技巧").findViewById(R.id.tv_add_to_learn).performClick();
            assertTrue(Host.runUntil(() -> LessonJobTest.plan(state, "140002") != null));
        } finally {
            synchronized (state) {
                state.list("plans").remove(LessonJobTest.plan(state, "140002"));
                // Writing the old count back keeps the seed value, so the next run sees the same
                // starting number.
                teacher.addProperty("viewCount", views);
            }
        }

        // The director's page is the same kind of teacher page, filled from the director's record.
        Activity director = Host.create(Host.tap(page.findViewById(R.id.cl_lesson_director)));
        assertEquals("赵明德", text(director, R.id.tv_teacher_name));
        assertEquals("高三年级教学主任。", text(director, R.id.tv_teacher_desc));
    }

    @Test
    public void removedLessonShowsItsState() throws Exception {
        // Home is opened first, so the app is running before the router starts the detail page for
        // lesson 140006.
        Host.openHome();
        Router.getInstance().to("local://ddup.app/lessonDetail?lesson_id=140006").start();
        Activity page = Host.follow();
        assertTrue(page instanceof LessonDetailActivity);
        // The removed lesson's page shows its state text somewhere in the window, so the whole
        // decor view is searched.
        assertTrue(Host.runUntil(() -> Host.texts(page.getWindow().getDecorView()).contains("该课程已下架")));
    }

    /** Home, 名师课堂, then the hot lesson with that title. */
    private static Activity lessonPage(String title) throws Exception {
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0));
        Activity page = Host.create(Host.tap(Host.row(hot, title)));
        // Waiting for the title proves the lesson's data has loaded before the caller reads any
        // other field.
        assertTrue(Host.runUntil(() -> title.equals(text(page, R.id.tv_lesson_title))));
        return page;
    }

    private static String text(Activity activity, int id) {
        // The cast fails if the id is not a TextView, and a missing id gives a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
