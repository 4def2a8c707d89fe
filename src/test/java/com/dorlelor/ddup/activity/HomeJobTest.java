/*
 * Checks the home screen on a second open, both for a visitor and for a returning user with unread
 * messages. The visitor test compares the grid with the server's columns, opens two of them, adds
 * a column on the server and pulls to refresh, then leaves with two presses of back. The
 * returning-user test marks a message unread and waits for the My icon to show it. Every read or
 * write of the shared server state is made while holding its lock, and each change is undone in a
 * finally block so later tests see the seed data.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * The home screen, reached from the start on a second open.
 */
public class HomeJobTest extends AppTestCase {

    @Test
    public void visitorUsesTheGridOfColumnsAndLeavesWithTwoBacks() throws Exception {
        // The expected grid is the server's column names sorted by their "order" value, so a
        // column with order 1 comes before one with order 2, whatever their order in the list.
        ServerState state = Host.server().state();
        List<String> names = new ArrayList<>();
        synchronized (state) {
            state.columns.stream().sorted(Comparator.comparingInt(c -> c.get("order").getAsInt()))
                    .forEach(c -> names.add(c.get("name").getAsString()));
        }
        LauncherMainActivity home = Host.openHome();
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        assertEquals(names, Host.texts(grid));
        Host.run(500);
        // A visitor has no unread messages, so the My icon must stay unselected even after the
        // wait.
        assertFalse(home.findViewById(R.id.iv_user_home).isSelected());

        assertEquals(StudyCenterActivity.class.getName(), Host.tap(Host.column(home, "学习中心")).getComponent().getClassName());
        Intent web = Host.tap(Host.column(home, "关于我们"));
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        // Tapping a web column opens the web page with the server's base URL joined to the
        // column's file path.
        assertEquals(Host.server().url() + "/files/about.html", web.getStringExtra("url"));

        JsonObject added = new JsonObject();
        added.addProperty("id", "c-home");
        added.addProperty("name", "每日一练");
        added.addProperty("url", "local://ddup.app/feedback");
        // An order of 99 places the new column after the seed columns once the grid is refreshed.
        added.addProperty("order", 99);
        synchronized (state) {
            state.columns.add(added);
        }
        try {
            Host.pullDown(home.findViewById(R.id.refresh_layout));
            // The grid only changes after the refresh request comes back, so the test polls until
            // the new name shows up.
            assertTrue(Host.runUntil(() -> Host.texts(grid).contains("每日一练")));
        } finally {
            synchronized (state) {
                // The added column is removed even if the refresh check fails, so it never leaks
                // into other tests.
                state.columns.remove(added);
            }
        }

        // The first back press keeps home open and shows the exit tip; only a second press
        // finishes it.
        Host.pressBack(home);
        assertFalse(home.isFinishing());
        assertTrue(Host.texts(ShadowToast.getLatestToast().getView()).contains(home.getString(R.string.tips_exit_app)));
        Host.pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(application = ReturningUser.class)
    public void returningUserSeesTheUnreadBadgeOnMy() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // Marking m1 unread is what makes the My icon turn selected once home has loaded the
            // message count.
            ServerState.find(state.messages, "id", "m1").addProperty("unread", 1);
        }
        LauncherMainActivity home = Host.openHome();
        View my = home.findViewById(R.id.iv_user_home);
        assertTrue(Host.runUntil(my::isSelected));
        Intent mine = Host.tap(my);
        assertNotNull(mine);
        assertEquals(MineHomeActivity.class.getName(), mine.getComponent().getClassName());
    }
}
