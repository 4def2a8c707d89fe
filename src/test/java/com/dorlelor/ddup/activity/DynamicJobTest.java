package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * D1, D2, D3, D6, E3 and D10: the posts home reached from home's column 动态广场.
 */
public class DynamicJobTest extends AppTestCase {

    @Test
    @Config(application = ReturningUser.class)
    public void squareShowsEachTabsPostsPagesAndLikes() throws Exception {
        ServerState state = Host.server().state();
        Activity posts = openPosts();
        RecyclerView grid = shown(posts, R.id.rv_dynamic_view);
        assertTrue(Host.runUntil(() -> grid.getChildCount() > 0));
        // the official post heads the tab 推荐, then its posts, newest first
        assertEquals("欢迎来到动态广场！文明发言，友善交流，一起进步。", Host.texts(grid.getChildAt(0)).get(0));
        View card = row(grid, "今天整理的数学错题，函数和数列部分一定要多练。");
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        try {
            card.findViewById(R.id.tv_like_btn).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(row(grid, "今天整理的数学错题，函数和数列部分一定要多练。")).contains("6")));
            synchronized (state) {
                assertEquals(6, post.get("likeNum").getAsInt());
                assertTrue(post.getAsJsonArray("likedBy").toString().contains("10001"));
            }
        } finally {
            synchronized (state) {
                post.addProperty("likeNum", 5);
                post.getAsJsonArray("likedBy").remove(new com.google.gson.JsonPrimitive("10001"));
            }
        }
        Intent detail = Host.tap(row(grid, "今天整理的数学错题，函数和数列部分一定要多练。"));
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the second page comes when the grid is scrolled to its end: 13 posts and the footer
        grid.smoothScrollToPosition(grid.getAdapter().getItemCount() - 1);
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 14));
    }

    private static Activity openPosts() throws Exception {
        LauncherMainActivity home = Host.openHome();
        Intent intent = Host.tap(Host.column(home, "动态广场"));
        assertEquals(DynamicHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Host.create(intent);
    }

    /** The view with that id that is on screen (each tab's page holds its own). */
    private static <T extends View> T shown(Activity activity, int id) {
        Object[] found = new Object[1];
        Host.runUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), id)) != null);
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return null;
        }
        if (view.getId() == id && view.getWidth() > 0) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Host.texts(list));
    }
}
