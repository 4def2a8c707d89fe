/*
 * Robolectric tests that start from post 120202 in the following feed, which postRow finds anew
 * for each test, and check three paths against the in-process server: the post's topic page, the
 * share sheet and the report screen. The class-level Config gives every test the logged-in seed
 * user. Each test reads the counter or list it expects to change under the state's lock, acts
 * through the views, then polls until the server record shows the change. A finally block puts
 * each touched record back, so the tests can run in any order.
 */
package com.dorlelor.ddup.activity;

import static com.dorlelor.ddup.activity.PostSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * From a post of the following feed (home → 动态广场 → 关注): its topic's page,
 * sharing it and reporting it.
 */
@Config(application = ReturningUser.class)
public class DynamicTopicJobTest extends AppTestCase {
    /**
     * Text of post 120202, used to find its row in the feed and on the topic page.
     */
    private static final String TEXT = "今天整理的数学错题，函数和数列部分一定要多练。";

    @Test
    public void topicPageShowsItsPostsLikesAndPostsUnderIt() throws Exception {
        ServerState state = Host.server().state();
        JsonObject topic = ServerState.find(state.list("topics"), "id", "120102");
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        int views;
        int likes;
        synchronized (state) {
            // Both counters are read before the page opens, since opening the topic page itself
            // raises browserNum.
            views = topic.get("browserNum").getAsInt();
            likes = post.get("likeNum").getAsInt();
        }
        Intent intent = Host.tap(postRow().findViewById(R.id.tv_topic));
        // The tap only yields the Intent; Host.create builds the topic page from it.
        Activity page = Host.create(intent);
        try {
            RecyclerView list = ((TopicDetailActivity) page).getBinding().rvDynamicView;
            assertTrue(Host.runUntil(() -> list.getChildCount() > 0));
            assertTrue(Host.texts(page.findViewById(R.id.tv_topic)).contains("我的错题本"));
            synchronized (state) {
                // Checked only to have grown, not by a set amount.
                assertTrue(topic.get("browserNum").getAsInt() > views);
            }
            // On this page iv_attention is the like control: the check below expects likeNum to
            // rise by one after the click.
            scrolledTo(list, TEXT).findViewById(R.id.iv_attention).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(Host.row(list, TEXT)).contains(String.valueOf(likes + 1))));
            synchronized (state) {
                assertEquals(likes + 1, post.get("likeNum").getAsInt());
            }
        } finally {
            synchronized (state) {
                // Restores both counters and removes the seed user's like, since other tests read
                // the same post.
                topic.addProperty("browserNum", views);
                post.addProperty("likeNum", likes);
                post.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
            }
        }
        // ll_submit starts the post editor with this topic's tag, so a new post is filed under
        // topic 120102.
        Intent issue = Host.tap(page.findViewById(R.id.ll_submit));
        assertEquals(IssueDynamicActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("120102", ((PostTopic.Tag) issue.getSerializableExtra("topic_tag")).getId());
    }

    @Test
    public void shareSheetSaysThePlatformIsMissingAndCountsTheShare() throws Exception {
        ServerState state = Host.server().state();
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        int shares;
        synchronized (state) {
            shares = post.get("shareNum").getAsInt();
        }
        // Storage permissions are granted up front, since the test waits for the share sheet
        // straight after the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        postRow().findViewById(R.id.ic_btn_share).performClick();
        assertTrue(Host.runUntil(() -> Host.dialog() != null && Host.dialog().isShowing()));
        try {
            Host.dialog().findViewById(R.id.layout_share_weixin).performClick();
            // The platform is reported missing, yet the next check expects the server's share
            // count to have risen by one.
            assertTrue(Host.runUntil(() -> toasted("未安装微信")));
            assertTrue(Host.runUntil(() -> {
                // The counter is read under the lock inside the polled lambda, as the server may
                // write it at any time.
                synchronized (state) {
                    return post.get("shareNum").getAsInt() == shares + 1;
                }
            }));
        } finally {
            synchronized (state) {
                post.addProperty("shareNum", shares);
            }
        }
    }

    @Test
    public void reportNeedsAReasonThenReachesTheServer() throws Exception {
        ServerState state = Host.server().state();
        // The more button's dialog holds the report option; tapping it yields the Intent for the
        // report screen.
        postRow().findViewById(R.id.ic_btn_more_dynamic).performClick();
        Intent intent = Host.tap(Host.text(Host.dialog().getWindow().getDecorView(), "举报"));
        Activity report = Host.create(intent);
        View submit = report.findViewById(R.id.tv_submit);
        // no reason chosen: nothing to send
        assertFalse(submit.isEnabled());
        ((View) Host.text(report.getWindow().getDecorView(), report.getString(R.string.spam)).getParent()).performClick();
        assertTrue(submit.isEnabled());
        ((EditText) report.findViewById(R.id.et_feedback_message)).setText("广告");
        // The server's live feedback list; the newest entry is at its end.
        List<JsonObject> feedbacks = state.list("feedbacks");
        try {
            submit.performClick();
            // Submitting succeeds once a dialog with the i_got_it button is shown.
            assertTrue(Host.runUntil(() -> Host.dialog() != null && Host.dialog().isShowing()
                    && Host.text(Host.dialog().getWindow().getDecorView(), report.getString(R.string.i_got_it)) != null));
            synchronized (state) {
                JsonObject sent = feedbacks.get(feedbacks.size() - 1);
                // Type 2 marks the feedback as a report; content is the post id, ":/", the chosen
                // reason's full text, ":" and the typed message, e.g. "120202:/<reason>:广告".
                assertEquals(2, sent.get("type").getAsInt());
                assertEquals("120202:/" + report.getString(R.string.try_to_spam_or_scam) + ":广告", sent.get("content").getAsString());
            }
            Host.text(Host.dialog().getWindow().getDecorView(), report.getString(R.string.i_got_it)).performClick();
            // Acknowledging the dialog finishes the report screen.
            assertTrue(report.isFinishing());
        } finally {
            synchronized (state) {
                // Removes every feedback about this post, whatever this run added.
                feedbacks.removeIf(f -> f.get("content").getAsString().startsWith("120202:"));
            }
        }
    }

    /** The row of post 120202 in the following feed. */
    private static View postRow() throws Exception {
        // Opens the posts screen again on each call and waits for at least two rows: the official
        // post and one more.
        HomeCircleFragment circle = circle(openPosts());
        RecyclerView feed = circle.getBinding().rvDynamicView;
        assertTrue(Host.runUntil(() -> feed.getChildCount() > 1));
        return scrolledTo(feed, TEXT);
    }
}
