/*
 * Checks the message centre of the returning user 10001, its like, @me and comment lists, and what
 * a tapped push notification does. Every test runs with the ReturningUser application and reaches
 * the centre through openCenter, which goes from home's My icon to the My page and then to its
 * message-centre row. Because the tests mark messages read, delete them and add new ones on the
 * server, keepMessages saves deep copies of all messages before each test and restoreMessages
 * swaps them back in afterwards. The list tests wait until rows are laid out, then check texts,
 * read dots and the intents that row taps would start. The notification test shows the push's
 * notification itself, sends its content intent, and checks both the cold start and the running
 * app.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.receiver.NotificationBroadcastReceiver;
import com.dorlelor.voice.activity.VoiceGroupActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The message centre, the like, @me and comment lists, a notification tap; for the
 * seed's user 10001, from home's My.
 */
@Config(application = ReturningUser.class)
public class MessageJobTest extends AppTestCase {
    /**
     * JUnit makes a new instance for each test, so this list is empty whenever keepMessages fills
     * it.
     */
    private final List<JsonObject> saved = new ArrayList<>();

    /** The state of the user's messages, put back after each test. */
    @Before
    public void keepMessages() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            for (JsonObject message : state.messages) {
                // Deep copies are needed because the tests change the server's message objects in
                // place, for example their unread and deleted fields.
                saved.add(message.deepCopy());
            }
        }
    }

    @After
    public void restoreMessages() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // The list is refilled with the saved copies, so messages a test added or changed are
            // gone after it.
            state.messages.clear();
            state.messages.addAll(saved);
        }
    }

    @Test
    public void messageCentreCountsTheUnreadOfEachList() throws Exception {
        Activity center = openCenter();
        // The counts load asynchronously, so the test waits for the like count; the other two
        // arrive in the same reply.
        assertTrue(Host.runUntil(() -> "3".equals(text(center, R.id.tv_like_msg_count))));
        assertEquals("2", text(center, R.id.tv_at_me_msg_count));
        assertEquals("2", text(center, R.id.tv_comment_msg_count));
        assertEquals(MsgLikeActivity.class.getName(), Host.tap(center.findViewById(R.id.ll_like)).getComponent().getClassName());
        assertEquals(MsgAtMeActivity.class.getName(), Host.tap(center.findViewById(R.id.ll_at_me)).getComponent().getClassName());
        assertEquals(MsgCommentActivity.class.getName(), Host.tap(center.findViewById(R.id.ll_comment)).getComponent().getClassName());
    }

    @Test
    public void likeListReadsOpensAndDeletes() throws Exception {
        ServerState state = Host.server().state();
        Activity likes = Host.create(Host.tap(openCenter().findViewById(R.id.ll_like)));
        RecyclerView list = list(likes);
        // The adapter holds four likes, but only the rows laid out can be read, so the test waits
        // until more than two are in place.
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 2));
        assertEquals(List.of("周雨桐", "周雨桐", "周雨桐"), names(list, R.id.tv_user_name));
        assertEquals("晚自习结束，今天的计划全部完成。", text(list.getChildAt(0), R.id.tv_text));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.read_point).getVisibility());
        // Opening the like list marks its messages read on the server, so each of these three must
        // then have unread 0.
        synchronized (state) {
            for (String id : List.of("m1", "160601", "160602")) {
                assertEquals(0, ServerState.find(state.messages, "id", id).get("unread").getAsInt());
            }
        }

        Intent post = Host.tap(list.getChildAt(0));
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        // A post row passes its whole message to the detail page, which the test reads back by id.
        assertEquals("m1", ((Message) post.getSerializableExtra("message")).getId());
        Intent voice = Host.tap(list.getChildAt(1));
        assertEquals(VoiceGroupActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals("170001", voice.getStringExtra("id"));
        // A voice row passes the group id and the comment id as separate extras.
        assertEquals("170302", voice.getStringExtra("commentId"));

        Intent web = Host.tap(list.getChildAt(2));
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        // A row that opens a web page builds its URL from the server's base URL, the news id and
        // the comment id.
        assertEquals(Host.server().url() + "/h5/lesson/news/160103?commentId=160803", web.getStringExtra("url"));
        Intent user = Host.tap(list.getChildAt(2).findViewById(R.id.iv_head));
        assertEquals(UserHomeActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10002", user.getStringExtra("userId"));

        // a delete cancelled keeps the row; a delete confirmed drops it on the server too
        list.getChildAt(2).performLongClick();
        Host.dialog().findViewById(R.id.tv_cancel).performClick();
        list.getChildAt(2).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 3));
        synchronized (state) {
            // The confirmed delete marks 160602 as deleted on the server, and a neighbouring
            // message must stay untouched.
            assertTrue(ServerState.find(state.messages, "id", "160602").get("deleted").getAsBoolean());
            assertFalse(ServerState.find(state.messages, "id", "160601").has("deleted"));
        }
    }

    @Test
    public void atMeListOpensTheMentioningPage() throws Exception {
        Activity atMe = Host.create(Host.tap(openCenter().findViewById(R.id.ll_at_me)));
        RecyclerView list = list(atMe);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3));
        assertTrue(Host.texts(list.getChildAt(0)).contains("函数那题我也错了，@林小舟 来看看"));
        Intent post = Host.tap(list.getChildAt(0));
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        // A mention in a comment passes that comment's id along with the message it came from.
        assertEquals("120301", ((Message) post.getSerializableExtra("message")).getCommentId());
        Intent web = Host.tap(list.getChildAt(1));
        assertEquals(Host.server().url() + "/h5/lesson/news/160105?commentId=160804", web.getStringExtra("url"));
        Intent user = Host.tap(list.getChildAt(0).findViewById(R.id.sdvAvatar));
        assertEquals("10002", user.getStringExtra("userId"));
    }

    @Test
    public void commentListShowsCommentsAndRepliesAndOpensThem() throws Exception {
        ServerState state = Host.server().state();
        Activity comments = Host.create(Host.tap(openCenter().findViewById(R.id.ll_comment)));
        RecyclerView list = list(comments);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1));
        // The date text starts with the kind of message, and the tests use that prefix to find
        // rows.
        assertTrue(text(list.getChildAt(0), R.id.tv_date).startsWith("回答了你的问题"));
        assertEquals("大一结束后可以申请，要看绩点。", text(list.getChildAt(0), R.id.tv_msg_text));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.read_point).getVisibility());
        Intent question = Host.tap(list.getChildAt(0));
        assertEquals(QuestionTopicDetailActivity.class.getName(), question.getComponent().getClassName());
        // An answer to the user's question opens the question page anchored at the answer.
        assertEquals("154003", question.getStringExtra("anchor_id"));
        assertTrue(text(list.getChildAt(1), R.id.tv_date).startsWith("评论了你的动态"));
        Intent post = Host.tap(list.getChildAt(1));
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        Intent user = Host.tap(list.getChildAt(1).findViewById(R.id.tv_nickname));
        assertEquals("10002", user.getStringExtra("userId"));

        // the reply was read before: no dot; its text was deleted
        list.scrollToPosition(3);
        assertTrue(Host.runUntil(() -> row(list, "回复了你的评论") != null));
        View reply = row(list, "回复了你的评论");
        // A reply read before shows no dot, and its deleted text shows the deleted marker instead.
        assertEquals(View.GONE, reply.findViewById(R.id.read_point).getVisibility());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_msg_delete).getVisibility());
        Intent web = Host.tap(reply);
        assertEquals(Host.server().url() + "/h5/lesson/news/160101?commentId=160703", web.getStringExtra("url"));
        synchronized (state) {
            // Opening the comment list still leaves the reply with unread 0 on the server.
            assertEquals(0, ServerState.find(state.messages, "id", "160621").get("unread").getAsInt());
        }
    }

    @Test
    public void notificationTapOpensItsListAndHomeFollowsTheCount() throws Exception {
        ServerState state = Host.server().state();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push's message names id 160603 with messageType 1, which this test expects to lead
        // to the like list.
        Message message = AppContext.getGson().fromJson("{\"id\":\"160603\",\"messageType\":1}", Message.class);

        // the app not running: the tap opens home
        tapNotification(notifications, message);
        // With no activity running, tapping the notification starts home and clears the
        // notification.
        Intent cold = Host.nextStarted();
        assertEquals(LauncherMainActivity.class.getName(), cold.getComponent().getClassName());
        assertTrue(notifications.getActiveNotifications().length == 0);

        // All messages are set read first, so the My icon starts unselected and only the new
        // message can select it.
        synchronized (state) {
            for (JsonObject each : state.messages) {
                each.addProperty("unread", 0);
            }
        }
        LauncherMainActivity home = Host.openHome();
        Host.run(500);
        assertFalse(home.findViewById(R.id.iv_user_home).isSelected());
        // The new message is built from a copy of a saved like, so the saved list stays as it was
        // for restoreMessages.
        JsonObject arrived = saved.stream().filter(m -> m.get("id").getAsString().equals("160601")).findFirst().get().deepCopy();
        arrived.addProperty("id", "160603");
        arrived.addProperty("unread", 1);
        synchronized (state) {
            state.messages.add(arrived);
        }
        tapNotification(notifications, message);
        // With home running, the same tap reloads the count: the icon turns selected, the
        // notification is cleared and the like list is started.
        assertTrue(Host.runUntil(() -> home.findViewById(R.id.iv_user_home).isSelected()));
        assertEquals(0, notifications.getActiveNotifications().length);
        Intent list = Host.nextStarted();
        assertNotNull(list);
        assertEquals(MsgLikeActivity.class.getName(), list.getComponent().getClassName());
    }

    /** Shows the push's notification, and taps it: the system sends its broadcast. */
    private static void tapNotification(NotificationManager notifications, Message message) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent clicked = new Intent(app, NotificationBroadcastReceiver.class).setAction("notification_clicked")
                .putExtra("type", 7).putExtra("message", message);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same request code,
        // so the second tap carries this call's message.
        PendingIntent tap = PendingIntent.getBroadcast(app, 7, clicked, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notifications.notify(7, new Notification.Builder(app, "message").setContentTitle("周雨桐赞了你").setContentIntent(tap).build());
        assertEquals(1, notifications.getActiveNotifications().length);
        // Sending the content intent delivers the broadcast the system would send on a tap, and
        // idling the main looper lets the receiver run before the caller checks.
        notifications.getActiveNotifications()[0].getNotification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message centre, from the My page's row. */
    private static Activity openCenter() throws Exception {
        Intent mine = Host.tap(Host.openHome().findViewById(R.id.iv_user_home));
        assertEquals(MineHomeActivity.class.getName(), mine.getComponent().getClassName());
        // Each step creates the activity from the previous tap's intent, ending with the centre
        // built from the My page's row.
        Activity center = Host.create(Host.tap(Host.create(mine).findViewById(R.id.ll_message_center)));
        assertTrue(center instanceof MessageCenterActivity);
        return center;
    }

    private static RecyclerView list(Activity activity) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), found);
        // The first RecyclerView found in the window's view tree is taken as the list; if there is
        // none, get(0) throws.
        return (RecyclerView) found.get(0);
    }

    private static void find(View view, List<View> found) {
        // The walk stops at a RecyclerView and does not look inside it, so lists nested in a row
        // are never collected.
        if (view instanceof RecyclerView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static View row(RecyclerView list, String datePrefix) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView date = list.getChildAt(i).findViewById(R.id.tv_date);
            // Rows with no date view are skipped, and the first row whose date starts with the
            // prefix is returned; if no row is laid out that way, the result is null.
            if (date != null && date.getText().toString().startsWith(datePrefix)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that have the view are counted, so the list holds one entry for each
            // laid-out row of that kind.
            if (list.getChildAt(i).findViewById(id) != null) {
                names.add(text(list.getChildAt(i), id));
            }
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        // A view that is not visible yields null instead of its text, so a hidden field never
        // compares equal to an expected string.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }
}
