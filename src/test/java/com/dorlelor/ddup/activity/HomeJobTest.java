package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * A3: the home screen, reached from the start on a second open.
 */
public class HomeJobTest extends AppTestCase {

    /**
     * A phone whose owner logged in before: the stored user is there when the process starts.
     */
    public static class ReturningUser extends AppContext {
        @Override
        public void onCreate() {
            // CoreKit's preferences live on Utils' application, which AppContext sets in its onCreate.
            Utils.init(this);
            try {
                ServerState state = Host.server().state();
                synchronized (state) {
                    String json = AppContext.getGson().toJson(state.user("10001"));
                    CoreKit.preference("sp-user").set("user", new String(EncodeUtils.base64Encode(json)));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private static LauncherMainActivity openHome() throws Exception {
        Host.server();
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        Host.launch();
        Activity home = Host.follow();
        assertTrue(home instanceof LauncherMainActivity);
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        assertTrue(Host.runUntil(() -> grid.getChildCount() > 0));
        return (LauncherMainActivity) home;
    }

    private static View column(Activity home, String name) {
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Host.texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no column " + name);
    }

    private static Intent tap(View view) {
        view.performClick();
        Intent[] started = new Intent[1];
        Host.runUntil(() -> (started[0] = Host.nextStarted()) != null);
        return started[0];
    }

    /** A finger drawn down the grid and lifted. */
    private static void pullDown(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 100, 0));
        for (int y = 115; y <= 400; y += 15) {
            Host.run(20);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 400, 0));
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void visitorUsesTheGridOfColumnsAndLeavesWithTwoBacks() throws Exception {
        ServerState state = Host.server().state();
        List<String> names = new ArrayList<>();
        synchronized (state) {
            state.columns.stream().sorted(Comparator.comparingInt(c -> c.get("order").getAsInt()))
                    .forEach(c -> names.add(c.get("name").getAsString()));
        }
        LauncherMainActivity home = openHome();
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        assertEquals(names, Host.texts(grid));
        Host.run(500);
        assertFalse(home.findViewById(R.id.iv_user_home).isSelected());

        assertEquals(StudyCenterActivity.class.getName(), tap(column(home, "学习中心")).getComponent().getClassName());
        Intent web = tap(column(home, "关于我们"));
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Host.server().url() + "/files/about.html", web.getStringExtra("url"));

        JsonObject added = new JsonObject();
        added.addProperty("id", "c-home");
        added.addProperty("name", "每日一练");
        added.addProperty("url", "local://ddup.app/feedback");
        added.addProperty("order", 99);
        synchronized (state) {
            state.columns.add(added);
        }
        try {
            pullDown(home.findViewById(R.id.refresh_layout));
            assertTrue(Host.runUntil(() -> Host.texts(grid).contains("每日一练")));
        } finally {
            synchronized (state) {
                state.columns.remove(added);
            }
        }

        pressBack(home);
        assertFalse(home.isFinishing());
        assertTrue(Host.texts(ShadowToast.getLatestToast().getView()).contains(home.getString(R.string.tips_exit_app)));
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(application = ReturningUser.class)
    public void returningUserSeesTheUnreadBadgeOnMy() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            ServerState.find(state.messages, "id", "m1").addProperty("unread", 1);
        }
        LauncherMainActivity home = openHome();
        View my = home.findViewById(R.id.iv_user_home);
        assertTrue(Host.runUntil(my::isSelected));
        Intent mine = tap(my);
        assertNotNull(mine);
        assertEquals(MineHomeActivity.class.getName(), mine.getComponent().getClassName());
    }
}
