/*
 * Drives the signed-in user's account screens and checks each change on the shared in-process
 * server as well as in the UI. Every test first takes a deep copy of user 10001 from the server
 * state. It then walks screens with Host.tap, which returns the started intent, and Host.create,
 * which opens it. Its finally block puts the copy back, because the server's state outlives each
 * test. All reads and writes of that state lock the state object.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * The returning user's session and account settings, reached from
 * home → My → settings.
 */
@Config(application = ReturningUser.class)
public class AccountJobTest extends AppTestCase {

    /**
     * The stored user is there at the start and refreshed from the server (which sends its icon
     * as an absolute URL); sex, nickname and signature are saved on the server; logout leaves a
     * visitor.
     */
    @Test
    public void settingsSaveSexNameAndSignatureThenLogOut() throws Exception {
        String server = Host.server().url();
        // runUntil polls until the condition holds. The server's answer carries the icon as an
        // absolute URL under its own address, so a matching prefix shows that the refresh has
        // replaced the stored copy.
        assertTrue(Host.runUntil(() -> UserPresenter.getInstance().optUserInfo()
                .map(UserInfo::getIcon).orElse("").startsWith(server)));
        // Taken before any change, so the finally block can restore the seed even when an
        // assertion fails halfway.
        JsonObject saved = serverUser();
        try {
            LauncherMainActivity home = Host.openHome();
            Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
            Activity settings = Host.create(Host.tap(mine.findViewById(R.id.ll_setting)));
            settings.findViewById(R.id.ll_sex).performClick();
            ListView wheel = Host.dialog().findViewById(R.id.wv_data_list);
            // Lets the wheel dialog lay out, so that getChildAt(0) exists.
            Host.run(100);
            // Scrolling by one row's height moves the selection down one row, to the entry that is
            // checked next.
            wheel.smoothScrollBy(wheel.getChildAt(0).getHeight(), 0);
            // The scroll must settle before confirm, or the old value would be saved.
            Host.run(500);
            Host.dialog().findViewById(R.id.tv_confirm).performClick();
            assertTrue(Host.runUntil(() -> Host.texts(settings.findViewById(R.id.ll_sex)).contains("女")));
            // The server keeps that choice as sex 2.
            assertEquals(2, serverUser().get("sex").getAsInt());

            settings.findViewById(R.id.message_push_switch).performClick();
            // The switch writes the local preference, whose default is true, so false shows that
            // the tap turned it off.
            assertFalse(CoreKit.preference("sp-xyk-app").get("message_push_switch", true));
            settings.findViewById(R.id.ll_qq).performClick();
            Host.run(100);
            // Host.texts gathers the toast view's strings; the QQ row only answers with a toast.
            assertTrue(Host.texts(ShadowToast.getLatestToast().getView()).toString().contains("不可用"));

            Activity name = Host.create(Host.tap(settings.findViewById(R.id.ll_username)));
            EditText nameText = name.findViewById(R.id.et_name);
            // Two spaces count as blank, so the field is trimmed before the check.
            nameText.setText("  ");
            assertFalse(name.findViewById(R.id.tv_save).isEnabled());
            // Clicked even though it is disabled, to show that the toast guard holds as well.
            name.findViewById(R.id.tv_save).performClick();
            assertEquals(name.getString(R.string.tips_name_no_empty), Host.texts(ShadowToast.getLatestToast().getView()).get(0));
            nameText.setText("林舟");
            name.findViewById(R.id.tv_save).performClick();
            // The page closes only after the save, so the server's record is read after it.
            assertTrue(Host.runUntil(name::isFinishing));
            assertEquals("林舟", serverUser().get("realName").getAsString());
            // The settings page shows the new name once the user is refreshed.
            assertTrue(Host.runUntil(() -> "林舟".contentEquals(((TextView) settings.findViewById(R.id.tv_name)).getText())));

            // The signature page opens from the My page, which is still alive under settings.
            Activity sign = Host.create(Host.tap(mine.findViewById(R.id.ll_my_sign)));
            EditText signText = sign.findViewById(R.id.et_sign);
            // An empty signature leaves save disabled.
            signText.setText("");
            assertFalse(sign.findViewById(R.id.tv_save).isEnabled());
            signText.setText("今天也要加油");
            sign.findViewById(R.id.tv_save).performClick();
            assertTrue(Host.runUntil(sign::isFinishing));
            assertEquals("今天也要加油", serverUser().get("sign").getAsString());
            // the app fetches the saved user again; an answer that came after the logout would log in again
            assertTrue(Host.runUntil(() -> UserPresenter.getInstance().optUserInfo()
                    .map(UserInfo::getSign).orElse("").equals("今天也要加油")));

            Intent about = Host.tap(settings.findViewById(R.id.ll_about_us));
            // The page is fetched over HTTP from the intent's url extra, which proves the link
            // points at a page the server serves.
            assertTrue(fetch(about.getStringExtra("url")).contains("关于我们"));

            settings.findViewById(R.id.tv_logout).performClick();
            // In this dialog the view with id tv_cancel completes the logout, as the next checks
            // show.
            Host.dialog().findViewById(R.id.tv_cancel).performClick();
            assertTrue(settings.isFinishing());
            assertFalse(UserPresenter.getInstance().isLogin());
            // Waiting on an empty task on the IO executor gives the stored-user clearing that the
            // logout queued there time to finish before the preference is read.
            AppContext.getIoExecutor().submit(() -> { }).get();
            // An empty string is what the test expects once no user is stored.
            assertEquals("", CoreKit.preference("sp-user").get("user", ""));
            // As a visitor, the avatar on home leads to the login page.
            assertEquals(LoginActivity.class.getName(), Host.tap(home.findViewById(R.id.iv_user_home)).getComponent().getClassName());
        } finally {
            restoreUser(saved);
        }
    }

    /** A code to the old phone (a wrong one first), then one to the new phone, which the server keeps. */
    @Test
    public void phoneIsChangedWithCodesToTheOldAndTheNewNumber() throws Exception {
        // A snapshot for the finally block, since the phone change is saved on the server.
        JsonObject saved = serverUser();
        try {
            Activity settings = openSettings();
            Activity bind = Host.create(Host.tap(settings.findViewById(R.id.ll_phone)));
            // The stored phone 13800000001 is shown with its middle four digits masked.
            assertEquals("138****0001", ((TextView) bind.findViewById(R.id.tv_phone)).getText().toString());
            bind.findViewById(R.id.tv_time_count_retry).performClick();
            // The button stays disabled during the resend countdown, which shows that the request
            // went out.
            assertTrue(Host.runUntil(() -> !bind.findViewById(R.id.tv_time_count_retry).isEnabled()));
            // The code is read from what the server recorded for that number.
            String code = sentCode("13800000001");
            EditText codeText = bind.findViewById(R.id.et_code);
            // Any code other than the real one will do; choosing between two fixed values always
            // gives one that differs.
            codeText.setText(code.equals("000000") ? "111111" : "000000");
            bind.findViewById(R.id.tv_next_btn).performClick();
            // No toast may have been shown yet, hence the null check before reading it.
            assertTrue(Host.runUntil(() -> ShadowToast.getLatestToast() != null
                    && Host.texts(ShadowToast.getLatestToast().getView()).contains("验证码错误")));
            codeText.setText(code);
            // next takes one tap per half second
            Host.run(500);
            bind.findViewById(R.id.tv_next_btn).performClick();
            // The second step opens inside the same activity, so the new field is looked up on it.
            assertTrue(Host.runUntil(() -> bind.findViewById(R.id.et_new_phone) != null));

            ((EditText) bind.findViewById(R.id.et_new_phone)).setText("13811009999");
            bind.findViewById(R.id.tv_fetch_count_retry).performClick();
            assertTrue(Host.runUntil(() -> !bind.findViewById(R.id.tv_fetch_count_retry).isEnabled()));
            ((EditText) bind.findViewById(R.id.et_verify_code)).setText(sentCode("13811009999"));
            bind.findViewById(R.id.tv_confirm_btn).performClick();
            assertTrue(Host.runUntil(bind::isFinishing));
            // The page closes after the server has saved the number.
            assertEquals("13811009999", serverUser().get("phone").getAsString());
        } finally {
            restoreUser(saved);
        }
    }

    /** The agreement pages, then the account cancelled and home opened for a visitor. */
    @Test
    public void privacyPagesThenTheAccountIsCancelled() throws Exception {
        JsonObject saved = serverUser();
        try {
            Activity settings = openSettings();
            Activity privacy = Host.create(Host.tap(settings.findViewById(R.id.ll_privacy_security)));
            // Both agreement links carry a url that the server serves, and each page holds its
            // title.
            assertTrue(fetch(Host.tap(privacy.findViewById(R.id.ll_user_agreement)).getStringExtra("url")).contains("用户服务协议"));
            assertTrue(fetch(Host.tap(privacy.findViewById(R.id.ll_privacy_policy)).getStringExtra("url")).contains("隐私政策"));

            Activity cancel = Host.create(Host.tap(privacy.findViewById(R.id.ll_account_cancel)));
            // Apply stays disabled until the agreement is ticked.
            assertFalse(cancel.findViewById(R.id.tv_apply_cancel).isEnabled());
            cancel.findViewById(R.id.ll_user_agreement).performClick();
            assertTrue(cancel.findViewById(R.id.tv_apply_cancel).isEnabled());
            // Host.tap returns the intent that apply starts, here home for a visitor.
            Intent main = Host.tap(cancel.findViewById(R.id.tv_apply_cancel));
            assertNotNull(main);
            assertEquals(LauncherMainActivity.class.getName(), main.getComponent().getClassName());
            assertFalse(UserPresenter.getInstance().isLogin());
            ServerState state = Host.server().state();
            synchronized (state) {
                // The account is gone from the server. restoreUser still works, because removing a
                // missing user changes nothing and the snapshot is added back.
                assertEquals(null, state.user("10001"));
            }
        } finally {
            restoreUser(saved);
        }
    }

    /**
     * Home, then My, then settings: the same path as the first test.
     */
    private static Activity openSettings() throws Exception {
        LauncherMainActivity home = Host.openHome();
        Activity mine = Host.create(Host.tap(home.findViewById(R.id.iv_user_home)));
        return Host.create(Host.tap(mine.findViewById(R.id.ll_setting)));
    }

    private static String sentCode(String phone) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // Locked like every other read of the server's state.
            return ServerState.find(state.list("smsCodes"), "phone", phone).get("code").getAsString();
        }
    }

    private static String fetch(String url) throws Exception {
        // openStream throws when the page is missing, which fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject serverUser() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // A deep copy, so later edits on the server neither alter a snapshot nor hide a change
            // from the next read.
            return state.user("10001").deepCopy();
        }
    }

    /** Puts user 10001 back as the seed had it, for the other tests. */
    private static void restoreUser(JsonObject saved) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            state.users.remove(state.user("10001"));
            // Put back at index 0, the head of the user list.
            state.users.add(0, saved);
        }
    }
}
