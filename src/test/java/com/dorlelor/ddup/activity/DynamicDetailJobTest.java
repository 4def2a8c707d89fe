/*
 * Walks the post viewer reached from the feed, from a user's own posts, from the 校园生活 tab and from
 * a comment message. It checks likes, view counts, comments, replies, deletion and video looping
 * against the shared server state. Each test reads the counters it will change under the state
 * lock, then puts them back in finally, because later tests see the same seed. Navigation helpers
 * such as openPosts, fragment, tapText and toasted come from the statically imported PostSteps.
 */
package com.dorlelor.ddup.activity;

import static com.dorlelor.ddup.activity.PostSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.databinding.DialogDynamicGuideBinding;
import com.dorlelor.ddup.ui.fragment.CommentPageFragment;
import com.dorlelor.ddup.ui.fragment.DynamicDetailFragment;
import com.dorlelor.ddup.ui.fragment.IssueCommentFragment;
import com.dorlelor.ddup.ui.fragment.ReplyPageFragment;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * A post of the following feed (home → 动态广场 → 关注 → a post) in the full-screen
 * viewer, and its comments and replies; a video post of the tab 校园生活; a comment message
 * (My → 消息中心 → 评论) opening its post at that comment.
 */
@Config(application = ReturningUser.class)
public class DynamicDetailJobTest extends AppTestCase {
    /**
     * The texts of two seeded posts, used to find them on screen.
     */
    private static final String TEXT = "今天整理的数学错题，函数和数列部分一定要多练。";
    private static final String VIDEO = "运动会开幕式，我们班的入场表演。";

    @Test
    public void viewerShowsThePostLikesCountsTheViewAndSwipesOn() throws Exception {
        ServerState state = Host.server().state();
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        JsonObject next = ServerState.find(state.list("posts"), "postId", "120203");
        int likes;
        int views;
        synchronized (state) {
            // Read under the lock, since the app's requests change these same objects.
            likes = post.get("likeNum").getAsInt();
            views = post.get("watchNum").getAsInt();
        }
        DynamicDetailActivity viewer = openViewer();
        dismissGuides();
        DynamicDetailFragment page = current(viewer);
        // The page shows the author, the text and its tag.
        assertTrue(Host.texts(page.getView()).containsAll(List.of("陈思远", TEXT, "我的错题本")));
        try {
            page.getBinding().ivLike.performClick();
            // The like is shown at once as the old count plus one.
            assertTrue(Host.runUntil(() -> String.valueOf(likes + 1).equals(page.getBinding().tvLikeNum.getText().toString())));
            synchronized (state) {
                assertEquals(likes + 1, post.get("likeNum").getAsInt());
            }
            // two seconds on the post count a view
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return post.get("watchNum").getAsInt() == views + 1;
                }
            }));
            // the next post of the feed was deleted meanwhile: swiping to it says so and drops it
            synchronized (state) {
                // Edited under the lock in place, so the server's list itself changes.
                next.addProperty("isDeleted", true);
            }
            // Moves the pager one page on, to the deleted post.
            viewer.getBinding().vpDynamicListPages.setCurrentItem(viewer.getBinding().vpDynamicListPages.getCurrentItem() + 1);
            assertTrue(Host.runUntil(() -> toasted(viewer.getString(R.string.friend_dynamic_not_exist))));
            // The viewer drops the post from its own list.
            assertTrue(Host.runUntil(() -> viewer.dynamicList.stream().noneMatch(d -> d.getPostId().equals("120203"))));
            // the official post before it: follow its author from the viewer
            viewer.getBinding().vpDynamicListPages.setCurrentItem(0);
            assertTrue(Host.runUntil(() -> Host.texts(current(viewer).getView()).contains("官方小助手")));
            current(viewer).getBinding().tvFocusBtn.performClick();
            // following comes from PostSteps and checks the server's follows.
            assertTrue(Host.runUntil(() -> following("10001", "120001")));
        } finally {
            synchronized (state) {
                post.addProperty("likeNum", likes);
                post.addProperty("watchNum", views);
                // Also undoes the like's record of who liked.
                post.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
                next.addProperty("isDeleted", false);
                // Drops the follow that the test created.
                state.list("follows").removeIf(f -> f.get("followId").getAsString().equals("120001"));
            }
        }
    }

    @Test
    public void commentsListWriteWithAMentionLikeDeleteAndReplies() throws Exception {
        ServerState state = Host.server().state();
        JsonObject post = ServerState.find(state.list("posts"), "postId", "120202");
        JsonObject liked = ServerState.find(state.list("comments"), "id", "120302");
        int count;
        int likes;
        synchronized (state) {
            count = post.get("commentNum").getAsInt();
            likes = liked.get("likeCount").getAsInt();
        }
        DynamicDetailActivity viewer = openViewer();
        dismissGuides();
        current(viewer).getBinding().ivComment.performClick();
        CommentPageFragment comments = fragment(viewer, CommentPageFragment.class);
        RecyclerView list = comments.getBinding().rvCommentList;
        // More than one row means the comment list has loaded.
        assertTrue(Host.runUntil(() -> list.getChildCount() > 1));
        // newest first; the mention shows as @name, a comment with replies shows its first one
        assertTrue(Host.texts(list.getChildAt(0)).toString().contains("函数那题我也错了，@林小舟"));
        // Host.row finds the row showing that text.
        assertTrue(Host.texts(Host.row(list, "整理得很清楚，收藏了。")).toString().contains("陈思远：谢谢，一起加油！"));
        try {
            // an empty comment is refused
            comments.getBinding().tvSubmitComment.performClick();
            IssueCommentFragment issue = fragment(viewer, IssueCommentFragment.class);
            issue.getBinding().tvSend.performClick();
            // Tapping send with empty content leads to the non_blank toast.
            assertTrue(Host.runUntil(() -> toasted(viewer.getString(R.string.non_blank))));
            // @ lists the people one follows; the chosen one is sent as a mention
            issue.getBinding().ivAt.performClick();
            RecyclerView users = issue.getBinding().rvUserList;
            // More than one row means the list of people one follows has loaded.
            assertTrue(Host.runUntil(() -> users.getChildCount() > 1));
            Host.row(users, "陈思远").performClick();
            // append keeps the mention that the chosen person put into the field.
            issue.getBinding().etContent.append("加油");
            issue.getBinding().tvSend.performClick();
            assertTrue(Host.runUntil(() -> toasted(viewer.getString(R.string.comment_success))));
            JsonObject written;
            synchronized (state) {
                // The newest comment is the last in the server's list.
                written = state.list("comments").get(state.list("comments").size() - 1);
                // The mention is stored as the person's id in braces before the text.
                assertEquals("{120002} 加油", written.getAsJsonObject("content").get("text").getAsString());
                assertEquals("[\"120002\"]", written.get("mentionIds").toString());
                assertEquals(count + 1, post.get("commentNum").getAsInt());
            }
            // The regex allows one or more spaces between the shown name and the text.
            assertTrue(Host.runUntil(() -> Host.texts(list.getChildAt(0)).toString().matches(".*@陈思远 +加油.*")));
            // like another's comment
            Host.row(list, "整理得很清楚，收藏了。").findViewById(R.id.iv_like).performClick();
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return liked.get("likeCount").getAsInt() == likes + 1;
                }
            }));
            // one's own comment can be deleted
            list.getChildAt(0).performLongClick();
            tapText(Host.dialog().getWindow().getDecorView(), viewer.getString(R.string.dialog_whether_delete_this_comment_for_comment_layout));
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    // The check is by identity: the exact object written earlier must be gone and
                    // the count back to its start.
                    return !state.list("comments").contains(written) && post.get("commentNum").getAsInt() == count;
                }
            }));
            // The list no longer shows the mention.
            assertTrue(Host.runUntil(() -> !Host.texts(list).toString().contains("@陈思远")));
            // the replies of a comment
            TextView reply = Host.row(list, "整理得很清楚，收藏了。").findViewById(R.id.tv_comment_reply);
            ClickableSpan[] spans = ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableSpan.class);
            // The last clickable span of the reply preview opens the reply list.
            spans[spans.length - 1].onClick(reply);
            RecyclerView replies = fragment(viewer, ReplyPageFragment.class).getBinding().rvReplyList;
            assertTrue(Host.runUntil(() -> Host.texts(replies).toString().contains("谢谢，一起加油！")));
            // and a reply to it
            fragment(viewer, ReplyPageFragment.class).getBinding().tvSubmitComment.performClick();
            IssueCommentFragment answer = fragment(viewer, IssueCommentFragment.class);
            answer.getBinding().etContent.append("同意");
            answer.getBinding().tvSend.performClick();
            // The seeded reply and the new one make two.
            assertTrue(Host.runUntil(() -> Host.texts(replies).contains("2条回复")));
            synchronized (state) {
                assertEquals(1, state.list("replies").stream().filter(r -> r.get("replyText").getAsString().equals("同意")
                        && r.get("commentId").getAsString().equals("120302")).count());
            }
        } finally {
            synchronized (state) {
                // Removes everything user 10001 wrote during the test.
                state.list("comments").removeIf(c -> c.get("userId").getAsString().equals("10001"));
                state.list("replies").removeIf(r -> r.get("userId").getAsString().equals("10001"));
                post.addProperty("commentNum", count);
                liked.addProperty("likeCount", likes);
                // Undoes the record of the like.
                liked.getAsJsonArray("likedBy").remove(new JsonPrimitive("10001"));
            }
        }
    }

    @Test
    public void ownPostIsDeletedFromTheViewer() throws Exception {
        ServerState state = Host.server().state();
        JsonObject own = ServerState.find(state.list("posts"), "postId", "120206");
        Activity mine = Host.create(Host.tap(Host.openHome().findViewById(R.id.iv_user_home)));
        Activity posts = Host.create(Host.tap(mine.findViewById(R.id.ll_my_dynamic)));
        // The viewer is opened from My → my posts, where user 10001's own post appears.
        DynamicDetailActivity viewer = parceled(Host.tap(card(posts, "晚自习结束，今天的计划全部完成。")));
        dismissGuides();
        try {
            // The pager's first child is its inner RecyclerView, whose rows are the post's pages.
            RecyclerView pages = (RecyclerView) current(viewer).getBinding().vpDynamicPages.getChildAt(0);
            assertTrue(Host.runUntil(() -> pages.getChildCount() > 0));
            pages.getChildAt(0).performLongClick();
            tapText(Host.dialog().getWindow().getDecorView(), viewer.getString(R.string.delete));
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    // Deletion marks the post; the record stays in the server's list.
                    return own.get("isDeleted").getAsBoolean();
                }
            }));
            assertTrue(Host.runUntil(() -> viewer.dynamicList.stream().noneMatch(d -> d.getPostId().equals("120206"))));
        } finally {
            synchronized (state) {
                own.addProperty("isDeleted", false);
            }
        }
    }

    @Test
    public void videoPostPlaysAndLoops() throws Exception {
        ServerState state = Host.server().state();
        JsonObject post = ServerState.find(state.list("posts"), "postId", "129001");
        int views;
        synchronized (state) {
            views = post.get("watchNum").getAsInt();
        }
        Activity posts = openPosts();
        // Switches the list to the tab that holds the video post.
        tapText(posts.getWindow().getDecorView(), "校园生活");
        DynamicDetailActivity viewer = parceled(Host.tap(card(posts, VIDEO)));
        dismissGuides();
        DynamicDetailFragment page = current(viewer);
        assertTrue(Host.texts(page.getView()).containsAll(List.of("王一诺", VIDEO)));
        Player player = page.getBinding().videoView.getPlayer();
        try {
            // the server's MP4 of one second plays, and from its end on again
            assertTrue(Host.runUntil(() -> player.isPlaying() && player.getDuration() == 1000));
            // A one-element array holds the previous position across polls of the lambda.
            long[] last = {0};
            assertTrue(Host.runUntil(() -> {
                long at = player.getCurrentPosition();
                // A position lower than the last one shows a restart; for example, 900 ms then 50
                // ms.
                boolean again = at < last[0];
                last[0] = at;
                return again;
            }));
            // Playback continues after the loop.
            assertTrue(Host.runUntil(player::isPlaying));
            // two seconds on it count a view
            assertTrue(Host.runUntil(() -> {
                synchronized (state) {
                    return post.get("watchNum").getAsInt() == views + 1;
                }
            }));
        } finally {
            synchronized (state) {
                post.addProperty("watchNum", views);
            }
        }
    }

    @Test
    public void commentMessageOpensThePostAtThatComment() throws Exception {
        ServerState state = Host.server().state();
        List<JsonObject> saved = new ArrayList<>();
        synchronized (state) {
            // Deep copies, so the unread flags that opening sets can be put back.
            state.messages.forEach(message -> saved.add(message.deepCopy()));
        }
        Activity mine = Host.create(Host.tap(Host.openHome().findViewById(R.id.iv_user_home)));
        Activity center = Host.create(Host.tap(mine.findViewById(R.id.ll_message_center)));
        MsgCommentActivity messages = (MsgCommentActivity) Host.create(Host.tap(center.findViewById(R.id.ll_comment)));
        try {
            DynamicDetailActivity viewer = parceled(Host.tap(card(messages, "写得真好")));
            dismissGuides();
            // the comment sheet opens by itself, the message's comment first and lit
            RecyclerView comments = fragment(viewer, CommentPageFragment.class).getBinding().rvCommentList;
            assertTrue(Host.runUntil(() -> comments.getChildCount() > 0 && Host.texts(comments.getChildAt(0)).contains("写得真好")));
            assertTrue(Host.texts(comments.getChildAt(0)).contains("周雨桐"));
            // The lit comment's highlight is fully opaque.
            assertEquals(1f, comments.getChildAt(0).findViewById(R.id.high_light_view).getAlpha(), 0f);
            synchronized (state) {
                // Opening the message marks it read on the server.
                assertEquals(0, ServerState.find(state.messages, "id", "160621").get("unread").getAsInt());
            }
        } finally {
            // The message activity is never destroyed here, so its EventBus registration is
            // dropped by hand before later tests run.
            EventBus.getDefault().unregister(messages);
            synchronized (state) {
                state.messages.clear();
                // Restored in place, since the server holds this list.
                state.messages.addAll(saved);
            }
        }
    }

    /** The guides of a first open: the viewer's, then the one of the post's kind; not the comment sheet. */
    private static void dismissGuides() {
        // Closes guide dialogs one after another until the showing dialog is something else.
        while (Host.dialog() != null && Host.dialog().isShowing()) {
            // The first child of the dialog's content is the root of the layout it shows.
            View guide = ((ViewGroup) Host.dialog().findViewById(android.R.id.content)).getChildAt(0);
            if (!(DataBindingUtil.getBinding(guide) instanceof DialogDynamicGuideBinding)) {
                // Any other dialog, such as the comment sheet, is left open.
                return;
            }
            ((DialogDynamicGuideBinding) DataBindingUtil.getBinding(guide)).ivIKnown.performClick();
        }
    }

    /** The row of the activity's list that shows the text. */
    private static View card(Activity activity, String text) {
        View[] item = new View[1];
        // A one-element array lets the polling lambda keep the found view.
        assertTrue(Host.runUntil(() -> (item[0] = Host.text(activity.getWindow().getDecorView(), text)) != null));
        // Climbs from the text to the row view that is a direct child of the list, the view whose
        // click opens the item.
        while (!(item[0].getParent() instanceof RecyclerView)) {
            item[0] = (View) item[0].getParent();
        }
        return item[0];
    }

    /** The viewer's page on screen. */
    private static DynamicDetailFragment current(DynamicDetailActivity viewer) {
        DynamicDetailFragment[] found = new DynamicDetailFragment[1];
        // The resumed detail fragment is the page on screen; if none appears before runUntil gives
        // up, null is returned.
        Host.runUntil(() -> (found[0] = (DynamicDetailFragment) viewer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicDetailFragment && f.isResumed()).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static DynamicDetailActivity openViewer() throws Exception {
        HomeCircleFragment circle = circle(openPosts());
        RecyclerView feed = circle.getBinding().rvDynamicView;
        // More than one row means the feed has loaded.
        assertTrue(Host.runUntil(() -> feed.getChildCount() > 1));
        return parceled(Host.tap(scrolledTo(feed, TEXT)));
    }

    /** The viewer the intent opens; its extras cross to it as copies, as they do between processes. */
    private static DynamicDetailActivity parceled(Intent intent) throws Exception {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the beginning.
        parcel.setDataPosition(0);
        return (DynamicDetailActivity) Host.create(Intent.CREATOR.createFromParcel(parcel));
    }
}
