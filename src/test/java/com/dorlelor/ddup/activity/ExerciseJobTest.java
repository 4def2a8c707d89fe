/*
 * Tests the lesson exercise flow under Robolectric by driving the screens through Host: opening a
 * lesson page, starting its exercise, answering, and then checking the in-process server state,
 * the saved preferences and the activity started next. lessonPage feeds exercise(), and choose and
 * page find live question views inside the pager. answer() looks up the seed user's record for
 * lesson 140001 while holding the state's lock. The submit test deletes that record in its finally
 * block, so the later assertNull in the draft test sees no record left by an earlier test.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.ui.holder.ChoiceQuestionHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * A lesson's exercise, from a lesson's page.
 */
@Config(application = ReturningUser.class)
public class ExerciseJobTest extends AppTestCase {

    @Test
    public void answeringAndSubmittingGetsTheScoreFromTheServer() throws Exception {
        // The state is fetched before the try so the finally block can still reach it if any step
        // fails.
        ServerState state = Host.server().state();
        try {
            LessonExerciseActivity exercise = exercise();
            ViewPager2 pages = exercise.findViewById(R.id.vp_paper_pages);
            choose(pages, 1, "奔跑");
            assertTrue(Host.runUntil(() -> pages.getCurrentItem() == 2));
            // Jumps straight to the last of the four pages, where the submit button is, without
            // answering the second question; the server still records two answer items.
            pages.setCurrentItem(3, false);
            page(pages, 3).findViewById(R.id.tv_submit).performClick();
            Dialog ask = Host.dialog();
            assertEquals(exercise.getString(R.string.student_exercise_submit_message),
                    ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
            // Confirming returns the intent for the report; the exercise itself must finish.
            Activity report = Host.create(Host.tap(ask.findViewById(R.id.tv_confirm)));
            assertTrue(report instanceof TestReportActivity);
            assertTrue(exercise.isFinishing());
            JsonObject answer = answer(state);
            // Reads under the same state lock that answer() takes, so the record is not read while
            // the state is being changed.
            synchronized (state) {
                assertEquals("5", answer.get("score").getAsString());
                JsonObject first = answer.getAsJsonArray("answerItems").get(0).getAsJsonObject();
                assertEquals("B", first.get("content").getAsString());
                assertTrue(first.get("doRight").getAsBoolean());
                assertEquals(2, answer.getAsJsonArray("answerItems").size());
            }
            // The report loads its score separately, so the test waits until it shows the same "5"
            // that the server stored.
            assertTrue(Host.runUntil(() -> "5".equals(((TextView) report.findViewById(R.id.tvTestScore)).getText().toString())));
        } finally {
            synchronized (state) {
                state.list("answers").remove(answer(state));
            }
        }
    }

    @Test
    public void leavingKeepsADraftThatTheNextVisitResumes() throws Exception {
        LessonExerciseActivity exercise = exercise();
        ViewPager2 pages = exercise.findViewById(R.id.vp_paper_pages);
        choose(pages, 1, "奔跑");
        assertTrue(Host.runUntil(() -> pages.getCurrentItem() == 2));
        // Leaving with confirm should save a draft under the "sp-paper" preference, keyed by the
        // lesson id 140001, rather than submit anything.
        Host.pressBack(exercise);
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(exercise.isFinishing());
        assertTrue(Host.runUntil(() -> !CoreKit.preference("sp-paper").get("140001", "").isEmpty()));

        // Reusing the first exercise's intent reopens the same lesson, which should offer to
        // restore the draft.
        LessonExerciseActivity again = (LessonExerciseActivity) Host.create(exercise.getIntent());
        assertTrue(Host.runUntil(() -> Host.dialog() != null && Host.dialog().isShowing()
                && Host.texts(Host.dialog().getWindow().getDecorView()).contains(again.getString(R.string.student_exercise_save_restore))));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        ViewPager2 resumed = again.findViewById(R.id.vp_paper_pages);
        // The resumed exercise must be started and back on page 2, where the first visit stopped.
        assertTrue(Host.runUntil(() -> Boolean.TRUE.equals(again.getBinding().getIsStarted()) && resumed.getCurrentItem() == 2));
        assertTrue(again.viewModel.getTestPaperData().getValue().getTitleItems().get(0).getQuestionItems().get(0).getLocalChoice().getPrefix().equals("B"));
        // Nothing was submitted, so the server holds no answer for this user and lesson.
        assertNull(answer(Host.server().state()));
    }

    @Test
    @Config(application = AppContext.class)
    public void visitorIsSentToLoginInsteadOfTheExercise() throws Exception {
        // This test uses AppContext as the application, not ReturningUser, so there is no
        // logged-in user.
        Activity page = lessonPage();
        page.findViewById(R.id.tv_go_exercise).performClick();
        Intent next = Host.tap(Host.dialog().findViewById(R.id.tv_cancel));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login intent is the only thing started; the exercise never opens.
        assertNull(Host.nextStarted());
    }

    @Test
    public void aQuestionWithoutChoicesShowsNoneOfTheLastOnes() {
        Gson gson = new Gson();
        TestPaper paper = gson.fromJson("{name: '练习', questionCount: 2}", TestPaper.class);
        ChoiceQuestionHolder holder = new ChoiceQuestionHolder(new FrameLayout(RuntimeEnvironment.getApplication()), false, false);
        // The same holder is bound first to a question with one choice and then to one with no
        // items, which is how a recycled holder is reused.
        holder.setData(PaperPage.newSingleChoice(paper, gson.fromJson("{title: '一', analyze: '', itemOrder: 1, items: [{prefix: 'A'}]}", Question.class)));
        holder.setData(PaperPage.newSingleChoice(paper, gson.fromJson("{title: '二', analyze: '', itemOrder: 2}", Question.class)));
        // The second bind must empty the choice list rather than keep the earlier "A".
        assertEquals(0, holder.getBinding().rvChoiceItems.getAdapter().getItemCount());
    }

    /** Home, 名师课堂, 文言文实词精讲, its exercise (straight, not adding it to the plan) and its start. */
    private static LessonExerciseActivity exercise() throws Exception {
        Activity page = lessonPage();
        page.findViewById(R.id.tv_go_exercise).performClick();
        LessonExerciseActivity exercise = (LessonExerciseActivity) Host.create(Host.tap(Host.dialog().findViewById(R.id.tv_cancel)));
        // The paper loads as four pages before the title and the start button are used.
        assertTrue(Host.runUntil(() -> exercise.paperPageList.size() == 4));
        assertEquals("文言文实词练习", ((TextView) exercise.findViewById(R.id.tv_paper_title)).getText().toString());
        exercise.findViewById(R.id.tv_start_answer).performClick();
        assertTrue(Host.runUntil(() -> Boolean.TRUE.equals(exercise.getBinding().getIsStarted())));
        return exercise;
    }

    /** Home, 名师课堂, then 文言文实词精讲. */
    private static Activity lessonPage() throws Exception {
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        // The hot courses load asynchronously, so rows are searched only once some exist.
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0));
        Activity page = Host.create(Host.tap(Host.row(hot, "文言文实词精讲")));
        assertTrue(Host.runUntil(() -> page.getString(R.string.lesson_exercise).equals(((TextView) page.findViewById(R.id.tv_go_exercise)).getText().toString())));
        return page;
    }

    /** Shows the page at that position and picks the choice with that text. */
    private static void choose(ViewPager2 pages, int position, String choice) {
        // Passing false switches pages without scrolling, so the page holder can be looked up at
        // once.
        pages.setCurrentItem(position, false);
        View question = page(pages, position);
        RecyclerView choices = question.findViewById(R.id.rv_choice_items);
        Host.row(choices, choice).findViewById(R.id.click_view).performClick();
    }

    private static View page(ViewPager2 pages, int position) {
        // The first child of a ViewPager2 is its internal RecyclerView, which holds one view
        // holder per page.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        // A one-element array lets the lambda hand the found holder back out.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // findViewHolderForAdapterPosition returns null until that page is laid out, so the lookup
        // is retried until it is not.
        assertTrue(Host.runUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null));
        return holder[0].itemView;
    }

    /** The seed user's answer to lesson 140001 on the server, or null. */
    private static JsonObject answer(ServerState state) {
        synchronized (state) {
            for (JsonObject answer : state.list("answers")) {
                // Both ids are compared as strings, so they match whether the server stored them
                // as numbers or as text.
                if (answer.get("userId").getAsString().equals("10001") && answer.get("lessonId").getAsString().equals("140001")) {
                    return answer;
                }
            }
            // Returns null when no record matches, which the draft test expects and the cleanup
            // passes to remove.
            return null;
        }
    }
}
