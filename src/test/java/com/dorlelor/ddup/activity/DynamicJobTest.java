/*
 * Robolectric tests of the posts screen opened by openPosts, run against an in-process server
 * whose ServerState the tests read and change directly. Each test opens the screen, waits with
 * Host.runUntil for rows to bind, acts on a card and then checks both the card's text and the
 * server's own record. Every read or write of a seed record holds the state's lock, and whatever a
 * test changes is put back in a finally block, so later tests see the seed values. Navigation is
 * checked through the Intent that Host.tap returns, by its target class.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

import static com.dorlelor.ddup.activity.PostSteps.*;

/**
 * The posts home reached from home's column 动态广场.
 */
public class DynamicJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void squareShowsEachTabsPostsPagesAndLikes() throws Exception {
        // The post object found below is the same one the server updates, so a later read of it
        // shows the server's change.
        ServerState state = Host.server().state();
        Activity posts = openPosts();
        RecyclerView grid = shown(posts, R.id.rv_dynamic_view);
        // Rows load asynchronously; checking child 0 before any row is bound would fail.
        assertTrue(Host.runUntil(() -> grid.getChildCount() > 0));
        // the official post heads the tab 推荐, then its posts, newest first
        assertEquals("欢迎来到动态广场！文明发言，友善交流，一起进步。", Host.texts(grid.getChildAt(0)).get(0));
        // scrolledTo scrolls the grid until a card with that text is bound and returns that card's
        // view.
        View card = scrolledTo(grid, "今天整理的数学错题，函数和数列部分一定要多练。");
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        // The count is read before the click so the expected value is fixed, e.g. 12 likes before
        // means 13 are expected after.
        int likes;
        synchronized (state) {
            likes = post.get("likeNum").getAsInt();
        }
        try {
            card.findViewById(R.id.tv_like_btn).performClick();
            // The row is looked up again on every poll because the card may be rebound to a
            // different view once the count changes.
            assertTrue(Host.runUntil(() -> Host.texts(Host.row(grid, "今天整理的数学错题，函数和数列部分一定要多练。")).contains(String.valueOf(likes + 1))));
            synchronized (state) {
                assertEquals(likes + 1, post.get("likeNum").getAsInt());
                // 10001 is the seed user's id; the server records the like under it.
                assertTrue(post.getAsJsonArray("likedBy").toString().contains("10001"));
            }
        } finally {
            // Count and likedBy go back to their seed values even if an assertion failed, because
            // other tests read the same post's likeNum.
            synchronized (state) {
                post.addProperty("likeNum", likes);
                post.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
            }
        }
        Intent detail = Host.tap(Host.row(grid, "今天整理的数学错题，函数和数列部分一定要多练。"));
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the second page comes when the grid is scrolled to its end
        int first = grid.getAdapter().getItemCount();
        grid.smoothScrollToPosition(first - 1);
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() > first));
    }

    @Test
    @Config(application = ReturningUser.class)
    public void followingFeedLikesFollowsAndLeadsOn() throws Exception {
        // Same shared server state as above; every change this test makes is undone in its finally
        // block.
        ServerState state = Host.server().state();
        Activity posts = openPosts();
        // circle gives the fragment of the following tab, whose binding exposes the feed and the
        // add button.
        HomeCircleFragment circle = circle(posts);
        RecyclerView feed = circle.getBinding().rvDynamicView;
        // the official post, then the posts of those 10001 follows, newest first
        assertTrue(Host.runUntil(() -> feed.getChildCount() > 1));
        assertTrue(Host.texts(feed.getChildAt(0)).contains("欢迎来到动态广场！文明发言，友善交流，一起进步。"));
        String text = "今天整理的数学错题，函数和数列部分一定要多练。";
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        int unliked;
        synchronized (state) {
            unliked = post.get("unlikeNum").getAsInt();
        }
        // The server's live follow list, kept so the finally block can rewrite it in place.
        List<JsonObject> follows = state.list("follows");
        try {
            // follow the official account from its post
            scrolledTo(feed, "官方小助手").findViewById(R.id.ac_tv_follow).performClick();
            // Waits until the server holds a follow from 10001 to 120001.
            assertTrue(Host.runUntil(() -> following("10001", "120001")));
            scrolledTo(feed, text).findViewById(R.id.ic_btn_unlike).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(Host.row(feed, text)).contains(String.valueOf(unliked + 1))));
            synchronized (state) {
                assertEquals(unliked + 1, post.get("unlikeNum").getAsInt());
            }
            // more → cancel the follow of 陈思远
            Host.row(feed, text).findViewById(R.id.ic_btn_more_dynamic).performClick();
            // The more button opens a dialog; the option is found by its text in the dialog's
            // window.
            tapText(Host.dialog().getWindow().getDecorView(), "取消关注");
            assertTrue(Host.runUntil(() -> !following("10001", "120002")));
            assertTrue(Host.runUntil(() -> toasted("已取消关注")));
        } finally {
            synchronized (state) {
                post.addProperty("unlikeNum", unliked);
                post.getAsJsonArray("unlikedBy").remove(new JsonPrimitive("10001"));
                // Drops every follow of 10001 onto an id starting with 12000 and adds back only
                // 10001 → 120002, so the follow made here is gone and the one cancelled here
                // returns.
                follows.removeIf(f -> f.get("userId").getAsString().equals("10001")
                        && f.get("followId").getAsString().startsWith("12000"));
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", "10001");
                follow.addProperty("followId", "120002");
                follows.add(follow);
            }
        }
        // The card is looked up again because the feed may have rebound since the clicks above.
        View card = scrolledTo(feed, text);
        assertEquals(TopicDetailActivity.class.getName(), Host.tap(card.findViewById(R.id.tv_topic)).getComponent().getClassName());
        assertEquals(DynamicDetailActivity.class.getName(), Host.tap(card).getComponent().getClassName());
        assertEquals(IssueDynamicActivity.class.getName(), Host.tap(circle.getBinding().icAddDynamic).getComponent().getClassName());
    }

    /**
     * Without the ReturningUser application no user is logged in, so the following tab shows its
     * not-logged-in layout instead of the feed.
     */
    @Test
    public void visitorIsAskedToLogInForTheFollowingFeed() throws Exception {
        Activity posts = openPosts();
        HomeCircleFragment circle = circle(posts);
        assertTrue(Host.runUntil(() -> circle.getBinding().notLoginContent.getRoot().isShown()));
        assertEquals(LoginActivity.class.getName(), Host.tap(circle.getBinding().notLoginContent.tvLoginBtn).getComponent().getClassName());
    }
}
