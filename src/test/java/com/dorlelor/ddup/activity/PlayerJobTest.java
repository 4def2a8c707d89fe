/*
 * Exercises the lesson player reached from a lesson page. The first test seeds a video log, checks
 * that playback resumes at that point, and then uses speed, eye shield, feedback, share, add to
 * plan and exercise. It then leaves, and the position saved on leaving must match where playback
 * stood. The second test checks that reaching the end asks once, even after a pause and resume.
 * The third checks that a route to a removed lesson only shows a toast. Seeded and added server
 * entries are removed in finally blocks under the state lock.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.ui.dialog.VideoExitDialog;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * The lesson player, from a lesson's page.
 */
public class PlayerJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void playerResumesWhereTheUserLeftAndSavesThePositionOnLeaving() throws Exception {
        ServerState state = Host.server().state();
        // The log's videoLog of 5000 is read in ten thousandths of the duration, the unit the exit
        // check below computes, so it marks the middle of the video.
        JsonObject log = new JsonObject();
        log.addProperty("userId", "10001");
        log.addProperty("lessonId", "140001");
        log.addProperty("videoLog", 5000);
        int feedbacks;
        synchronized (state) {
            state.list("videoLogs").add(log);
            // The feedback count is recorded so the test can find its own entry at that index and
            // later trim back to it.
            feedbacks = state.list("feedbacks").size();
        }
        try {
            Activity page = lessonPage("文言文实词精讲");
            page.findViewById(R.id.iv_video_bg).performClick();
            Dialog ask = Host.dialog();
            assertEquals(page.getString(R.string.dialog_lesson_see_title), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
            // Cancel on the ask dialog starts the player, which then resumes from the saved log.
            VideoPlayActivity player = (VideoPlayActivity) Host.create(Host.tap(ask.findViewById(R.id.tv_cancel)));
            assertEquals("文言文实词精讲", ((TextView) player.findViewById(R.id.tv_lesson_name)).getText().toString());
            assertTrue(Host.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY && player.player.isPlaying()));
            // With a duration of 60000 ms, the log puts the start at 30000 ms; a position of 30800
            // gives 800, inside the 0 to 2000 ms allowed for play since resuming.
            long resumed = player.player.getCurrentPosition() - player.player.getDuration() / 2;
            assertTrue("resumed at " + resumed, resumed >= 0 && resumed < 2000);

            player.findViewById(R.id.tv_speed).performClick();
            RecyclerView speeds = player.findViewById(R.id.rv_speed_items);
            // The speed panel is a hidden fragment until tapped, and its rows bind after it shows.
            assertTrue(Host.runUntil(() -> !player.speedFragment.isHidden() && speeds.getChildCount() > 0));
            Host.row(speeds, "1.5x").performClick();
            assertTrue(Host.runUntil(() -> "1.5x".equals(((TextView) player.findViewById(R.id.tv_speed)).getText().toString())));
            // The chosen speed reaches the player's playback parameters, within 0.001.
            assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0.001f);

            View eyeshield = player.findViewById(R.id.iv_shield_eye);
            eyeshield.performClick();
            assertTrue(Host.runUntil(eyeshield::isSelected));
            // The eye shield choice is stored in the sp-player preference under eyeshield.
            assertTrue(CoreKit.preference("sp-player").get("eyeshield", false));

            player.findViewById(R.id.iv_more).performClick();
            // The feedback entry sits in the panel that iv_more opens.
            player.findViewById(R.id.ll_video_feedback).performClick();
            EditText message = player.findViewById(R.id.et_feedback_message);
            assertTrue(Host.runUntil(() -> !player.feedbackFragment.isHidden()));
            message.setText("画面有点模糊");
            player.findViewById(R.id.tv_submit).performClick();
            // The new entry is the one at the recorded index; endsWith allows text the app adds
            // before the message.
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return state.list("feedbacks").size() > feedbacks
                            && state.list("feedbacks").get(feedbacks).get("content").getAsString().endsWith("画面有点模糊");
                }
            }));
            player.findViewById(R.id.iv_share).performClick();
            // Opening share also hides the feedback panel.
            assertTrue(Host.runUntil(() -> !player.shareFragment.isHidden() && player.feedbackFragment.isHidden()));
            assertEquals(ReportActivity.class.getName(), Host.tap(player.findViewById(R.id.ll_report_video)).getComponent().getClassName());

            TextView add = player.findViewById(R.id.tv_add_learn_plan);
            add.performClick();
            // LessonJobTest.plan finds the user's plan for lesson 140001, which the server adds
            // after the tap.
            assertTrue(Host.runUntil(() -> LessonJobTest.plan(state, "140001") != null));
            assertTrue(Host.runUntil(add::isSelected));
            assertEquals(LessonExerciseActivity.class.getName(), Host.tap(player.findViewById(R.id.tv_goto_exam)).getComponent().getClassName());

            // Lets playback and pending work run before leaving.
            Host.run(1000);
            Host.pressBack(player);
            if (!(Host.dialog() instanceof VideoExitDialog)) {
                // the first back closes the side drawer the report was chosen in
                Host.run(500);
                Host.pressBack(player);
            }
            Dialog exit = Host.dialog();
            assertTrue(exit instanceof VideoExitDialog && exit.isShowing());
            // The position in ten thousandths of the duration; for example, 45000 ms of 60000
            // gives 7500.
            long at = player.player.getCurrentPosition() * 10000 / player.player.getDuration();
            exit.findViewById(R.id.tv_cancel).performClick();
            assertTrue(player.isFinishing());
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    // A saved value within 300 of the reading, 3 percent of the duration, allows
                    // for play between reading the position and saving it.
                    return Math.abs(log.get("videoLog").getAsInt() - at) < 300;
                }
            }));
        } finally {
            synchronized (state) {
                state.list("videoLogs").remove(log);
                state.list("plans").remove(LessonJobTest.plan(state, "140001"));
                // Trims the feedback list back to its recorded size, dropping only entries this
                // test added.
                while (state.list("feedbacks").size() > feedbacks) {
                    state.list("feedbacks").remove(feedbacks);
                }
            }
        }
    }

    /** The video's end asks once what comes next, though the app then goes to the background and back. */
    @Test
    @Config(application = ReturningUser.class)
    public void theEndOfTheVideoAsksOnce() throws Exception {
        Activity page = lessonPage("文言文实词精讲");
        page.findViewById(R.id.iv_video_bg).performClick();
        Intent play = Host.tap(Host.dialog().findViewById(R.id.tv_cancel));
        // Built with an ActivityController, not Host.create, so that the test can drive pause and
        // resume itself.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, play).setup();
        VideoPlayActivity player = controller.get();
        assertTrue(Host.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY && player.player.isPlaying()));
        // Seeking to 300 ms before the end lets playback reach STATE_ENDED quickly.
        player.player.seekTo(player.player.getDuration() - 300);
        assertTrue(Host.runUntil(() -> player.player.getPlaybackState() == Player.STATE_ENDED));
        Host.run(300);

        // Pausing and resuming stands in for going to the background and back; exactly one exit
        // dialog must still be showing.
        controller.pause().resume();
        Host.run(500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof VideoExitDialog && dialog.isShowing()).count());
    }

    @Test
    public void playingARemovedLessonByItsRouteOnlyTellsSo() throws Exception {
        Host.openHome();
        // Starting the play route directly, with no lesson page, for lesson 140006, which the
        // server marks as removed.
        Router.getInstance().to("local://ddup.app/lessonPlay?lesson_id=140006").start();
        assertTrue(Host.runUntil(() -> ShadowToast.getLatestToast() != null
                && Host.texts(ShadowToast.getLatestToast().getView()).contains("该课程已下架")));
        // Only a toast appears; no activity is started.
        assertNull(Host.nextStarted());
    }

    /** Home, 名师课堂, then the hot lesson with that title. */
    private static Activity lessonPage(String title) throws Exception {
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        RecyclerView hot = lessons.findViewById(R.id.rv_hot_courses);
        // Only children the hot list has laid out are searched, so the title must be among the
        // rows shown.
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0));
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (Host.texts(hot.getChildAt(i)).contains(title)) {
                Activity page = Host.create(Host.tap(hot.getChildAt(i)));
                // Waits until the lesson page has bound its title, so callers get a page that has
                // loaded.
                assertTrue(Host.runUntil(() -> title.equals(((TextView) page.findViewById(R.id.tv_lesson_title)).getText().toString())));
                return page;
            }
        }
        // No visible hot lesson had the title.
        throw new AssertionError("no lesson " + title);
    }
}
