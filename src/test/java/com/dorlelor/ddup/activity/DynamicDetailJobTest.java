package com.dorlelor.ddup.activity;

import static com.dorlelor.ddup.activity.PostSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.databinding.DialogDynamicGuideBinding;
import com.dorlelor.ddup.ui.fragment.DynamicDetailFragment;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * D4 and D5: a post of the following feed (home → 动态广场 → 关注 → a post) in the full-screen
 * viewer, and its comments and replies.
 */
@Config(application = ReturningUser.class)
public class DynamicDetailJobTest extends AppTestCase {
    private static final String TEXT = "今天整理的数学错题，函数和数列部分一定要多练。";

    @Test
    public void viewerShowsThePostLikesCountsTheViewAndSwipesOn() throws Exception {
        ServerState state = Host.server().state();
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        JsonObject next = ServerState.find(state.list("posts"), "postId", "120203");
        DynamicDetailActivity viewer = openViewer();
        // the guides of a first open: the viewer's, then the one of image posts
        while (Host.dialog() != null && Host.dialog().isShowing()) {
            View guide = ((ViewGroup) Host.dialog().findViewById(android.R.id.content)).getChildAt(0);
            ((DialogDynamicGuideBinding) DataBindingUtil.getBinding(guide)).ivIKnown.performClick();
        }
        DynamicDetailFragment page = current(viewer);
        assertTrue(Host.texts(page.getView()).containsAll(List.of("陈思远", TEXT, "我的错题本")));
        try {
            page.getBinding().ivLike.performClick();
            assertTrue(Host.runUntil(() -> "6".equals(page.getBinding().tvLikeNum.getText().toString())));
            synchronized (state) {
                assertEquals(6, post.get("likeNum").getAsInt());
            }
            // two seconds on the post count a view
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return post.get("watchNum").getAsInt() == 26;
                }
            }));
            // the next post of the feed was deleted meanwhile: swiping to it says so and drops it
            synchronized (state) {
                next.addProperty("isDeleted", true);
            }
            viewer.getBinding().vpDynamicListPages.setCurrentItem(2);
            assertTrue(Host.runUntil(() -> toasted(viewer.getString(R.string.friend_dynamic_not_exist))));
            assertTrue(Host.runUntil(() -> viewer.dynamicList.stream().noneMatch(d -> d.getPostId().equals("120203"))));
            // the official post before it: follow its author from the viewer
            viewer.getBinding().vpDynamicListPages.setCurrentItem(0);
            assertTrue(Host.runUntil(() -> Host.texts(current(viewer).getView()).contains("官方小助手")));
            current(viewer).getBinding().tvFocusBtn.performClick();
            assertTrue(Host.runUntil(() -> following("10001", "120001")));
        } finally {
            synchronized (state) {
                post.addProperty("likeNum", 5);
                post.addProperty("watchNum", 25);
                post.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
                next.addProperty("isDeleted", false);
                state.list("follows").removeIf(f -> f.get("followId").getAsString().equals("120001"));
            }
        }
    }

    /** The viewer's page on screen. */
    private static DynamicDetailFragment current(DynamicDetailActivity viewer) {
        DynamicDetailFragment[] found = new DynamicDetailFragment[1];
        Host.runUntil(() -> (found[0] = (DynamicDetailFragment) viewer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicDetailFragment && f.isResumed()).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static DynamicDetailActivity openViewer() throws Exception {
        HomeCircleFragment circle = circle(openPosts());
        RecyclerView feed = circle.getBinding().rvDynamicView;
        assertTrue(Host.runUntil(() -> feed.getChildCount() > 1));
        Intent intent = Host.tap(row(feed, TEXT));
        // the extras cross to the new screen as copies, as they do between processes
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return (DynamicDetailActivity) Host.create(Intent.CREATOR.createFromParcel(parcel));
    }
}
