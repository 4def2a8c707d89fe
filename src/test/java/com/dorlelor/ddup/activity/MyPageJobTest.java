/*
 * Drives a returning user's My page through one long scenario. It opens the page from home and
 * checks where each row's tap leads, then fetches the parent monitor page from the stub server.
 * Finally it submits feedback and checks that the server kept it. Shared server state is read and
 * changed only inside blocks synchronized on the state object. The feedback entry the test adds is
 * removed again, so later tests see the seeded list.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The "My" page of a returning user, each row opening its page; the parent monitor page
 * the stub server serves for that user; feedback sent from the page and kept by the server.
 */
@Config(application = ReturningUser.class)
public class MyPageJobTest extends AppTestCase {

    @Test
    public void myPageRowsOpenTheirPagesAndFeedbackIsKept() throws Exception {
        LauncherMainActivity home = Host.openHome();
        // Host.tap returns the Intent a click would start, and Host.create builds that activity,
        // so the My page is a live activity whose rows can be tapped one after another.
        Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
        // The seeded user's name in the info row shows that the ReturningUser application is
        // logged in.
        assertTrue(Host.texts(mine.findViewById(R.id.ll_user_info)).contains("林小舟"));

        // A LinkedHashMap keeps insertion order, so rows are tapped, and failures reported, in the
        // order listed here.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.ll_user_info, UserHomeActivity.class);
        rows.put(R.id.ll_my_dynamic, UserDynamicActivity.class);
        rows.put(R.id.ll_my_work, UserWorkActivity.class);
        rows.put(R.id.ll_my_like, UserLikeActivity.class);
        rows.put(R.id.ll_my_sign, EditSignActivity.class);
        rows.put(R.id.ll_message_center, MessageCenterActivity.class);
        rows.put(R.id.ll_study_center, StudyCenterActivity.class);
        rows.put(R.id.ll_setting, AccountSettingActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // Each tap is only captured as an Intent, so comparing the component class name checks
            // the target without leaving the page.
            assertEquals(row.getValue().getName(), Host.tap(mine.findViewById(row.getKey())).getComponent().getClassName());
        }
        // Follows and fans share one target and differ only by page_index, 0 and 1; the default of
        // -1 makes a missing extra fail.
        assertEquals(0, Host.tap(mine.findViewById(R.id.ll_my_focus)).getIntExtra("page_index", -1));
        assertEquals(1, Host.tap(mine.findViewById(R.id.ll_my_fans)).getIntExtra("page_index", -1));

        Intent web = Host.tap(mine.findViewById(R.id.ll_parent_monitor));
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertEquals(Host.server().url() + "/h5/wx/parentCode?userId=10001", url);
        String page;
        // The page is fetched over real HTTP from the stub server, the same request the web view
        // would make.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ServerState state = Host.server().state();
        // Holding the state's lock keeps the server thread from changing the parentCodes list
        // while it is searched.
        synchronized (state) {
            assertTrue(page.contains(ServerState.find(state.list("parentCodes"), "userId", "10001").get("code").getAsString()));
        }

        Activity feedback = Host.create(Host.tap(mine.findViewById(R.id.ll_feedback)));
        // Submit stays disabled while both fields are empty.
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.et_feedback_message)).setText("希望错题本可以导出");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        feedback.findViewById(R.id.tv_submit).performClick();
        String thanks = feedback.getString(R.string.text_feedback_success);
        // The submit goes through the server, so runUntil lets the looper run until a dialog shows
        // the success text.
        assertTrue(Host.runUntil(() -> Host.dialog() != null && Host.texts(Host.dialog().getWindow().getDecorView()).contains(thanks)));
        synchronized (state) {
            JsonObject kept = ServerState.find(state.list("feedbacks"), "content", "希望错题本可以导出");
            // The entry is removed before the asserts, so a failing assert still leaves the seeded
            // feedback list as it was.
            state.list("feedbacks").remove(kept);
            assertEquals("10001", kept.get("userId").getAsString());
            // The contact is stored with the entered phone between two zero fields.
            assertEquals("0/13800000001/0", kept.get("contact").getAsString());
        }
        Dialog dialog = Host.dialog();
        // Confirming the thanks dialog finishes the feedback activity.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(feedback.isFinishing());
    }
}
