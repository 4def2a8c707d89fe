/*
 * Checks, as a logged-in user, the questions of 北辰大学. One test asks a question: blank text is
 * refused, the server receives the text with the user and school ids, and the list shows the new
 * question. The other opens a question's page, likes an answer, adds an answer and deletes it from
 * its long-press menu, then reports someone else's answer. Both tests hold the server's live lists
 * and objects, read them only under the ServerState lock, and in finally trim each list back to
 * its starting size and reset the touched counters. openQuestions also checks the order in which
 * the questions are listed.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * A school's questions, asking one, and a question's page with its answers.
 */
@Config(application = ReturningUser.class)
public class SchoolQuestionJobTest extends AppTestCase {

    @Test
    public void userAsksAQuestionButNotAnEmptyOne() throws Exception {
        ServerState state = Host.server().state();
        List<JsonObject> questions;
        synchronized (state) {
            // This is the server's own list and not a copy: its size is read again later to see
            // the app's post arrive.
            questions = state.list("schoolQuestions");
        }
        // The new question is expected at index before, appended after the seed items.
        int before = questions.size();
        QuestionListActivity list = openQuestions();
        IssueQuestionActivity ask = (IssueQuestionActivity) Host.create(Host.tap(list.findViewById(R.id.tv_issue)));
        View issue = ask.findViewById(R.id.tv_issue);
        EditText content = ask.findViewById(R.id.et_content);
        try {
            // blank: the button stays off and nothing is sent
            content.setText("   ");
            assertFalse(issue.isEnabled());
            issue.performClick();
            Host.run(300);
            synchronized (state) {
                assertEquals(before, questions.size());
            }

            content.setText("北辰大学有哪些社团？");
            // The ten characters of 北辰大学有哪些社团？ are counted against a limit of 200.
            assertEquals("10/200", ((TextView) ask.findViewById(R.id.tv_limit)).getText().toString());
            issue.performClick();
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return questions.size() == before + 1;
                }
            }));
            synchronized (state) {
                JsonObject added = questions.get(before);
                assertEquals("北辰大学有哪些社团？", added.get("question").getAsString());
                assertEquals("10001", added.get("userId").getAsString());
                // 150001 is 北辰大学's id, the same one the search test sees in the school_id extra.
                assertEquals("150001", added.get("schoolId").getAsString());
            }
            // The ask page closes after the post, and the list on return shows the new question.
            assertTrue(Host.runUntil(ask::isFinishing));
            RecyclerView topics = list.findViewById(R.id.rv_item_list);
            assertTrue(Host.runUntil(() -> Host.texts(topics).contains("北辰大学有哪些社团？")));
        } finally {
            synchronized (state) {
                // Removing at index before again and again drops everything appended during the
                // test, however far it got before failing.
                while (questions.size() > before) {
                    questions.remove(before);
                }
            }
        }
    }

    @Test
    public void userLikesAnswersDeletesTheirOwnAndReportsAnother() throws Exception {
        ServerState state = Host.server().state();
        List<JsonObject> answers;
        JsonObject other;
        synchronized (state) {
            answers = state.list("schoolAnswers");
            // 154002 is the other user's answer, 研究生是两人间。; the report below must carry that id.
            other = ServerState.find(answers, "id", "154002");
        }
        int before = answers.size();
        QuestionListActivity list = openQuestions();
        QuestionTopicDetailActivity page = (QuestionTopicDetailActivity) Host.create(
                Host.tap(Host.row(list.findViewById(R.id.rv_item_list), "北辰大学的宿舍是几人间？")));
        RecyclerView rows = page.findViewById(R.id.rv_item_list);
        assertTrue(Host.runUntil(() -> Host.texts(rows).contains("研究生是两人间。")));
        // The seed answer count, shown in brackets. It reads (3) once an answer is added.
        assertEquals("(2)", ((TextView) page.findViewById(R.id.tv_answer_count)).getText().toString());
        try {
            // like another's answer
            View row = Host.row(rows, "研究生是两人间。");
            row.findViewById(R.id.iv_like).performClick();
            // The row is looked up again on each poll instead of reusing row, so a row redrawn
            // after the like is still read.
            assertTrue(Host.runUntil(() -> "1".contentEquals(((TextView) Host.row(rows, "研究生是两人间。")
                    .findViewById(R.id.tv_like_num)).getText())));
            synchronized (state) {
                assertEquals(1, other.get("likeCount").getAsInt());
                assertTrue(other.getAsJsonArray("likedBy").contains(new JsonPrimitive("10001")));
            }

            // answer: an empty answer is refused, then one is sent and listed
            page.findViewById(R.id.tv_edit_answer).performClick();
            Host.run(500);
            Dialog editor = Host.dialog();
            // Sends with nothing typed. After the wait, the server's answer list must be
            // unchanged.
            editor.findViewById(R.id.tv_send).performClick();
            Host.run(800);
            synchronized (state) {
                assertEquals(before, answers.size());
            }
            ((EditText) editor.findViewById(R.id.et_content)).setText("宿舍有空调和独立卫浴。");
            editor.findViewById(R.id.tv_send).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(rows).contains("宿舍有空调和独立卫浴。")));
            synchronized (state) {
                assertEquals(before + 1, answers.size());
                assertEquals("10001", answers.get(before).get("userId").getAsString());
            }
            assertEquals("(3)", ((TextView) page.findViewById(R.id.tv_answer_count)).getText().toString());

            // delete one's own answer from its menu
            Host.run(500);
            // A long press on one's own answer offers 删除, while another's answer offers 举报.
            Host.row(rows, "宿舍有空调和独立卫浴。").performLongClick();
            Host.run(300);
            Host.clickable(Host.dialog().getWindow().getDecorView(), "删除").performClick();
            assertTrue(Host.runUntil(() -> !Host.texts(rows).contains("宿舍有空调和独立卫浴。")));
            synchronized (state) {
                assertEquals(before, answers.size());
            }

            // another's answer offers a report
            Host.run(500);
            Host.row(rows, "研究生是两人间。").performLongClick();
            Host.run(300);
            Intent report = Host.tap(Host.clickable(Host.dialog().getWindow().getDecorView(), "举报"));
            assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
            // The report is for that answer, id 154002.
            assertEquals("154002", report.getStringExtra("id"));
        } finally {
            synchronized (state) {
                while (answers.size() > before) {
                    answers.remove(before);
                }
                // Resets the like that this test added to the other user's answer.
                other.addProperty("likeCount", 0);
                other.add("likedBy", new JsonArray());
            }
        }
    }

    /** Home → 院校库 → 北辰大学 → its questions. */
    private static QuestionListActivity openQuestions() throws Exception {
        SchoolDetailActivity detail = SchoolDetailJobTest.openSchool("北辰大学");
        QuestionListActivity list = (QuestionListActivity) Host.create(Host.tap(detail.findViewById(R.id.tv_ask_next)));
        RecyclerView topics = list.findViewById(R.id.rv_item_list);
        assertTrue(Host.runUntil(() -> Host.texts(topics).contains("北辰大学的宿舍是几人间？")));
        List<String> texts = Host.texts(topics);
        // The list must show 北辰大学转专业难吗？ above the dormitory question.
        assertTrue(texts.indexOf("北辰大学转专业难吗？") < texts.indexOf("北辰大学的宿舍是几人间？"));
        return list;
    }
}
