package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * D11, K2-K5: a user's home and the user's own pages.
 */
@Config(application = ReturningUser.class)
public class UserPagesJobTest extends AppTestCase {

    @Test
    public void userHomeShowsTheHeaderAndTabsAndFollows() throws Exception {
        Activity page = openRoute("local://ddup.app/userHome?userId=130001");
        assertTrue(page instanceof UserHomeActivity);
        TextView name = page.findViewById(R.id.tv_name);
        assertTrue(Host.runUntil(() -> "刘子涵".contentEquals(name.getText())));
        TextView fans = page.findViewById(R.id.tv_fans_count);
        assertEquals(String.valueOf(count("followId", "130001")), fans.getText().toString());
        TextView follow = page.findViewById(R.id.tv_focus_btn);
        assertEquals(page.getString(R.string.string_cancel_follow), follow.getText().toString());
        View root = page.getWindow().getDecorView();
        assertTrue(Host.runUntil(() -> Host.texts(root).containsAll(List.of("动态 2", "作品 1", "今天整理了数学错题本"))));

        follow.performClick();
        assertTrue(Host.runUntil(() -> page.getString(R.string.string_follow).contentEquals(follow.getText())));
        assertEquals(0, count("userId", "10001", "130001"));
        String fewer = String.valueOf(count("followId", "130001"));
        assertTrue(Host.runUntil(() -> fewer.contentEquals(fans.getText())));
        follow.performClick();
        assertTrue(Host.runUntil(() -> page.getString(R.string.string_cancel_follow).contentEquals(follow.getText())));
        assertEquals(1, count("userId", "10001", "130001"));
    }

    /** The list item (a RecyclerView's child) that shows the text. */
    static View item(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View view = root;
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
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
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("local://ddup.app/main?url=" + URLEncoder.encode(route, "UTF-8"))));
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        return Host.follow();
    }

    private static int count(String field, String id) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            return (int) state.list("follows").stream().filter(f -> f.get(field).getAsString().equals(id)).count();
        }
    }

    private static int count(String field, String id, String followId) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            return (int) state.list("follows").stream().filter(f -> f.get(field).getAsString().equals(id)
                    && f.get("followId").getAsString().equals(followId)).count();
        }
    }
}
