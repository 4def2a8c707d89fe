/*
 * Seeds the shared ServerState before each test with a plan and one wrong answer for lesson 140003
 * by user 10001, so the lesson's page offers a report. It then removes them and any new feedback
 * afterwards. report walks from home to that lesson's test report; the tests check the score and
 * question grid, send question feedback, and open the mistakes analysis with its answer card.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The test report and the answer analysis of a lesson the seed user answered (one
 * question, wrong), from the lesson's page.
 */
@Config(application = ReturningUser.class)
public class ReportJobTest extends AppTestCase {
    /**
     * Kept as fields so restore can remove exactly these objects from the server lists.
     */
    private final JsonObject plan = JsonParser.parseString("{\"userId\": \"10001\", \"lessonId\": \"140003\"}").getAsJsonObject();
    /**
     * One answered question, 140411, with content "A" and doRight false, scoring "0". The report
     * shows this score, and the analysis below shows "A" as the answer given.
     */
    private final JsonObject answer = JsonParser.parseString("{\"id\": \"a-report\", \"userId\": \"10001\", \"lessonId\": \"140003\","
            + " \"paperId\": \"140302\", \"score\": \"0\", \"doTime\": 30, \"createTime\": 1765700000000, \"answerItems\":"
            + " [{\"questionId\": \"140411\", \"itemOrder\": 1, \"content\": \"A\", \"doTime\": 12, \"doRight\": false, \"score\": \"0\"}]}").getAsJsonObject();
    private ServerState state;
    /**
     * Size of the feedback list before the test; entries from that index on are the ones the test
     * added.
     */
    private int feedbacks;

    @Before
    public void answered() throws Exception {
        state = Host.server().state();
        synchronized (state) {
            state.list("plans").add(plan);
            state.list("answers").add(answer);
            // Read under the same lock as the seeding, so a concurrent change cannot shift the
            // baseline.
            feedbacks = state.list("feedbacks").size();
        }
        // The app must reload its plans to see the seeded plan; otherwise the lesson would not
        // show as planned.
        Host.reloadPlans("140003");
    }

    @After
    public void restore() {
        synchronized (state) {
            state.list("plans").remove(plan);
            state.list("answers").remove(answer);
            // Removing at the old size trims from the end. For example, a baseline of 3 and 5
            // entries removes index 3 twice.
            while (state.list("feedbacks").size() > feedbacks) {
                state.list("feedbacks").remove(feedbacks);
            }
        }
    }

    @Test
    public void reportShowsTheScoreAndTheQuestionGridAndTakesQuestionFeedback() throws Exception {
        Activity report = report();
        assertEquals("导数练习", text(report, R.id.tvTestTitle));
        RecyclerView grid = report.findViewById(R.id.rvReports);
        // The grid fills asynchronously; question number "1" marks it as loaded.
        assertTrue(Host.runUntil(() -> Host.texts(grid).contains("1")));
        assertTrue(Host.texts(grid).contains("一、单项选择题"));
        assertTrue(report.findViewById(R.id.flMistakeParse).isEnabled());

        report.findViewById(R.id.ivMore).performClick();
        Host.dialog().findViewById(R.id.tv_question_feedback).performClick();
        Dialog feedback = Host.dialog();
        RecyclerView reasons = feedback.findViewById(R.id.rv_feedback_items);
        assertTrue(Host.runUntil(() -> reasons.getChildCount() > 0));
        View submit = feedback.findViewById(R.id.tv_submit);
        reasons.getChildAt(0).performClick();
        // A reason alone is not enough: submit stays off until a description is typed.
        assertFalse(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("选项排版有误");
        submit.performClick();
        assertTrue(Host.runUntil(() -> {
            synchronized (state) {
                // The first new feedback's content must end with the typed description after a
                // colon.
                return state.list("feedbacks").size() > feedbacks
                        && state.list("feedbacks").get(feedbacks).get("content").getAsString().endsWith(":选项排版有误");
            }
        }));
    }

    @Test
    public void analysisOfTheMistakesShowsTheRightAnswerAndTheAnswerCard() throws Exception {
        Activity report = report();
        Intent mistakes = Host.tap(report.findViewById(R.id.flMistakeParse));
        // The extra defaults to true here, so reading false proves that the page set it explicitly
        // for the mistakes view.
        assertFalse(mistakes.getBooleanExtra("type", true));
        PaperParseActivity parse = (PaperParseActivity) Host.create(mistakes);
        ViewPager2 pages = parse.findViewById(R.id.vp_paper_pages);
        // Waits for the adapter to have one page and for that page's view to hold its one
        // question.
        assertTrue(Host.runUntil(() -> pages.getAdapter().getItemCount() == 1 && ((ViewGroup) pages.getChildAt(0)).getChildCount() == 1));
        View question = ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
        // The answer line is formatted with "C" and then "A", the second being the seeded answer.
        assertEquals(parse.getString(R.string.answer_with_param, "C", "A"), ((TextView) question.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals("幂函数求导。", ((TextView) question.findViewById(R.id.tv_answer_content)).getText().toString());

        parse.findViewById(R.id.iv_answer_card).performClick();
        // The answer card is a dialog fragment whose dialog exists only after it is shown, so both
        // are polled.
        assertTrue(Host.runUntil(() -> parse.answerCardFragment.getDialog() != null && parse.answerCardFragment.getDialog().isShowing()));
        View card = parse.answerCardFragment.getDialog().getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> Host.texts(card).contains("导数练习") && Host.texts(card).contains("1")));
    }

    /** Home, 名师课堂, 函数与导数综合, then its exercise's report. */
    private static Activity report() throws Exception {
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0));
        View item = null;
        // The loop keeps the last matching row; if none matches, item stays null and the tap
        // fails.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (Host.texts(hot.getChildAt(i)).contains("函数与导数综合")) {
                item = hot.getChildAt(i);
            }
        }
        Activity page = Host.create(Host.tap(item));
        // The exercise button shows lesson_see_feedback only once the seeded answer is known.
        assertTrue(Host.runUntil(() -> page.getString(R.string.lesson_see_feedback).equals(text(page, R.id.tv_go_exercise))));
        // the plans load apart from the page: until the lesson shows as planned, a tap asks to plan it
        assertTrue(Host.runUntil(() -> page.getString(R.string.already_add).equals(text(page, R.id.tv_add_to_learn))));
        Activity report = Host.create(Host.tap(page.findViewById(R.id.tv_go_exercise)));
        assertTrue(report instanceof TestReportActivity);
        // Score "0" comes from the seeded answer and shows that the report has loaded.
        assertTrue(Host.runUntil(() -> "0".equals(text(report, R.id.tvTestScore))));
        return report;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
