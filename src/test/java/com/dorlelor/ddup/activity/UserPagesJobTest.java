/*
 * Checks a user's home page and the logged-in user's own pages under ReturningUser. Each on-screen
 * count and follow state is compared with a figure computed straight from the test server's
 * "follows" and "posts" lists. openRoute reaches a page through home's deep link, and openMine
 * reaches the user's own page through home's avatar. item finds a list row by its text. count and
 * posts count server records under the ServerState lock, which they get through state(). Tests
 * that change server data put it back, either with a second toggle or in a finally block, so the
 * shared state is unchanged for the next test.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerState;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * A user's home and the user's own pages.
 */
@Config(application = ReturningUser.class)
public class UserPagesJobTest extends AppTestCase {

    @Test
    public void userHomeShowsTheHeaderAndTabsAndFollows() throws Exception {
        // The route reaches home as an encoded url parameter, and openRoute returns the page home
        // opens for it.
        Activity page = openRoute("local://ddup.app/userHome?userId=130001");
        assertTrue(page instanceof UserHomeActivity);
        TextView name = page.findViewById(R.id.tv_name);
        // The header fills in only after its request returns, so the name is polled for.
        assertTrue(Host.runUntil(() -> "刘子涵".contentEquals(name.getText())));
        TextView fans = page.findViewById(R.id.tv_fans_count);
        // The fans figure is the number of follows rows whose followId is 130001.
        assertEquals(String.valueOf(count("followId", "130001")), fans.getText().toString());
        TextView follow = page.findViewById(R.id.tv_focus_btn);
        // User 10001 does not follow this user at the start, so the button offers to follow.
        assertEquals(page.getString(R.string.string_follow), follow.getText().toString());
        View root = page.getWindow().getDecorView();
        // The tab labels carry their counts, and these texts appear once both tabs have loaded.
        assertTrue(Host.runUntil(() -> Host.texts(root).containsAll(List.of("动态 2", "作品 1", "今天整理了数学错题本"))));

        // The first click adds exactly one follows row from 10001 to 130001. The fans figure is
        // counted again after the click and polled until the view shows it.
        follow.performClick();
        assertTrue(Host.runUntil(() -> page.getString(R.string.string_cancel_follow).contentEquals(follow.getText())));
        assertEquals(1, count("userId", "10001", "130001"));
        String more = String.valueOf(count("followId", "130001"));
        assertTrue(Host.runUntil(() -> more.contentEquals(fans.getText())));
        // The second click removes the row again, which also restores the seeded state.
        follow.performClick();
        assertTrue(Host.runUntil(() -> page.getString(R.string.string_follow).contentEquals(follow.getText())));
        assertEquals(0, count("userId", "10001", "130001"));

        // Host.tap returns the intent that the tapped row started.
        Intent detail = Host.tap(item(root, "今天整理了数学错题本"));
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void myPostsAndMyWorksListThemAndLeadToPublishing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity mine = openMine();
        // Host.create builds the activity from the intent that the tap produced.
        Activity posts = Host.create(Host.tap(mine.findViewById(R.id.ll_my_dynamic)));
        View root = posts.getWindow().getDecorView();
        // Only the user's type-1 posts that are not deleted are counted, and tv_count must contain
        // that number.
        int count = posts("10001", 1);
        assertTrue(Host.runUntil(() -> Host.texts(root).contains("晚自习结束，今天的计划全部完成。")));
        assertTrue(Host.texts(posts.findViewById(R.id.tv_count)).get(0).contains(String.valueOf(count)));
        assertEquals(IssueDynamicActivity.class.getName(), Host.tap(posts.findViewById(R.id.iv_create_dynamic)).getComponent().getClassName());

        Activity works = Host.create(Host.tap(mine.findViewById(R.id.ll_my_work)));
        // Works are type-2 posts, and their count is recomputed inside the poll.
        assertTrue(Host.runUntil(() -> Host.texts(works.findViewById(R.id.tv_count)).get(0).contains(String.valueOf(posts("10001", 2)))));
        // the rows came with the count: they are laid out now, not in the next test (whose Glide this window's context would break)
        Host.runUntil(() -> !works.getWindow().getDecorView().isLayoutRequested());
        assertEquals(IssueWorkActivity.class.getName(), Host.tap(works.findViewById(R.id.tv_create_work)).getComponent().getClassName());
    }

    @Test
    public void likedPostLeavesMyLikesWhenUnlikedInTheViewer() throws Exception {
        // Likes are reached from the user's own page, through its likes entry.
        Activity likes = Host.create(Host.tap(openMine().findViewById(R.id.ll_my_like)));
        View root = likes.getWindow().getDecorView();
        String text = "图书馆的午后，适合安静地做题。";
        // Both the like-count label and the liked post's text must be shown before the viewer is
        // opened.
        assertTrue(Host.runUntil(() -> Host.texts(root).containsAll(List.of("获赞 2", text))));
        ServerState state = Host.server().state();
        JsonObject post;
        // The post is looked up once, and the same JsonObject is read and restored later, each
        // time under the lock.
        synchronized (state) {
            post = ServerState.find(state.list("posts"), "postId", "120205");
        }
        try {
            Activity viewer = Host.create(Host.tap(item(root, text)));
            View like = viewer.findViewById(R.id.iv_like);
            // The like icon starts selected because 10001 is in the post's likedBy.
            assertTrue(Host.runUntil(like::isSelected));
            // Unliking must empty likedBy on the server, and the likes list, still alive beneath
            // the viewer, must drop the post.
            like.performClick();
            assertTrue(Host.runUntil(() -> !like.isSelected()));
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return post.getAsJsonArray("likedBy").isEmpty();
                }
            }));
            assertTrue(Host.runUntil(() -> !Host.texts(root).contains(text)));
        } finally {
            // 10001 is removed before being added, so it ends up in likedBy exactly once however
            // far the test got, and likeNum is reset to 1.
            synchronized (state) {
                post.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
                post.getAsJsonArray("likedBy").add("10001");
                post.addProperty("likeNum", 1);
            }
        }
    }

    @Test
    public void fansAreFollowedBackAndTheCountsFollow() throws Exception {
        Activity mine = openMine();
        Intent open = Host.tap(mine.findViewById(R.id.ll_my_fans));
        Activity page = Host.create(open);
        View root = page.getWindow().getDecorView();
        // Taken before the click so the expected follow label can be computed afterwards, for
        // example N becomes N + 1.
        int follows = count("userId", "10001");
        assertTrue(Host.runUntil(() -> Host.texts(root).containsAll(List.of("关注 " + follows, "粉丝 " + count("followId", "10001"), "李明轩"))));
        View fan = item(root, "李明轩");
        TextView button = fan.findViewById(R.id.tv_focus_btn);
        // The button text is recorded here so the test can check that it changes after the click.
        String before = button.getText().toString();
        try {
            button.performClick();
            // Following back creates exactly one 10001 to 130003 row, and the page's follow label
            // rises by one.
            assertTrue(Host.runUntil(() -> count("userId", "10001", "130003") == 1));
            assertTrue(Host.runUntil(() -> Host.texts(root).contains("关注 " + (follows + 1)) && !before.contentEquals(button.getText())));
        } finally {
            // The follow-back row is removed whatever happened, which returns the follows list to
            // its seeded rows.
            ServerState state = Host.server().state();
            synchronized (state) {
                state.list("follows").removeIf(f -> f.get("userId").getAsString().equals("10001")
                        && f.get("followId").getAsString().equals("130003"));
            }
        }
    }

    /**
     * Wraps the checked exception from Host.server, so the counting helpers can be called inside
     * runUntil lambdas, which cannot throw it.
     */
    private static ServerState state() {
        try {
            return Host.server().state();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity openMine() throws Exception {
        // Home's avatar icon opens the logged-in user's own page.
        return Host.create(Host.tap(Host.openHome().findViewById(R.id.iv_user_home)));
    }

    /** How many posts (type 1) or works (type 2) the user has on the server. */
    private static int posts(String userId, int type) {
        ServerState state = state();
        synchronized (state) {
            // For example, with type 2 only the user's works that are not deleted are counted.
            return (int) state.list("posts").stream().filter(p -> p.get("userId").getAsString().equals(userId)
                    && p.get("type").getAsInt() == type && !p.get("isDeleted").getAsBoolean()).count();
        }
    }

    /** The list item (a RecyclerView's child) that shows the text. */
    static View item(View root, String text) {
        // Searches depth-first for a shown TextView whose text equals the given text. From a match
        // it climbs parents until it reaches the view whose parent is a RecyclerView, so it
        // returns the whole row rather than the label.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View view = root;
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity openRoute(String route) throws Exception {
        Host.server();
        com.dorlelor.corelib.CoreKit.preference("sp-xyk-app").set("first_open", false);
        com.dorlelor.corelib.CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        // The route is URL-encoded, so its own ? and = stay inside the single url parameter.
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("local://ddup.app/main?url=" + URLEncoder.encode(route, "UTF-8"))));
        // The first follow returns home, and the second returns the page that home opened for the
        // route.
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        return Host.follow();
    }

    /**
     * With field userId this counts whom id follows, and with field followId it counts id's fans.
     */
    private static int count(String field, String id) {
        ServerState state = state();
        synchronized (state) {
            return (int) state.list("follows").stream().filter(f -> f.get(field).getAsString().equals(id)).count();
        }
    }

    /**
     * Counts the rows for one follower and one followed user, which should be 0 or 1.
     */
    private static int count(String field, String id, String followId) {
        ServerState state = state();
        synchronized (state) {
            return (int) state.list("follows").stream().filter(f -> f.get(field).getAsString().equals(id)
                    && f.get("followId").getAsString().equals(followId)).count();
        }
    }
}
