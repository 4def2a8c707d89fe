/*
 * Walks a visitor from home's My icon through an SMS-code login and back to home as the server's
 * user 110001, and checks how WeChat's callback screen is declared. The login test first shows
 * that WeChat sign-in is unavailable, then tries a number that is too short, then a wrong code,
 * and finally the code the server stored for that phone. After login it checks the stored user and
 * token against the server state and the My page's name. toast() and sentCode() read the latest
 * toast and the server's code, so the test never depends on a fixed code.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * A visitor logs in with a phone and an SMS code from the "My" icon on home, and comes back to
 * home as that user (the seed's user 110001); WeChat's callback screen.
 */
public class LoginJobTest extends AppTestCase {

    @Test
    public void visitorLogsInByPhoneAndCodeFromTheMyIcon() throws Exception {
        LauncherMainActivity home = Host.openHome();
        Intent intent = Host.tap(home.findViewById(R.id.iv_user_home));
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity login = Host.create(intent);

        // WeChat's sign-in is not available here: the page says so and stays
        login.findViewById(R.id.iv_check_btn).performClick();
        login.findViewById(R.id.iv_login_wx).performClick();
        Host.run(200);
        assertTrue(toast().contains("不可用"));
        assertFalse(login.isFinishing());

        EditText phone = login.findViewById(R.id.et_phone);
        // A seven-digit number is refused before any request is made, with the empty-phone
        // message.
        phone.setText("1381100");
        login.findViewById(R.id.tv_fetch_code).performClick();
        assertEquals(login.getString(R.string.login_empty_phone_number), toast());

        phone.setText("13811000001");
        login.findViewById(R.id.tv_fetch_code).performClick();
        // The code field is polled for until it exists, so the code request has been handled
        // before the field is used.
        assertTrue(Host.runUntil(() -> login.findViewById(R.id.et_code) != null));
        EditText code = login.findViewById(R.id.et_code);
        String sent = sentCode("13811000001");
        // The wrong code is made to differ from the sent one: if the server sent "000000",
        // "111111" is typed; otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login_btn).performClick();
        assertTrue(Host.runUntil(() -> "验证码错误".equals(toast())));

        code.setText(sent);
        login.findViewById(R.id.tv_login_btn).performClick();
        // A correct code finishes the login page once the server replies, so the test waits for it
        // to finish.
        assertTrue(Host.runUntil(login::isFinishing));
        UserInfo user = UserPresenter.getInstance().optUserInfo().orElse(null);
        assertNotNull(user);
        assertEquals("110001", user.getId());
        // The default true can only come back as false if the login stored false under this phone.
        assertFalse(CoreKit.preference("sp-login-history").get("13811000001", true));
        ServerState state = Host.server().state();
        synchronized (state) {
            // The token held by the app must be the one the server gives user 110001.
            assertEquals(state.user("110001").get("token").getAsString(), user.getToken());
        }

        // Now logged in, the same My icon leads to the user's own page instead of login.
        Intent mine = Host.tap(home.findViewById(R.id.iv_user_home));
        assertEquals(MineHomeActivity.class.getName(), mine.getComponent().getClassName());
        Activity page = Host.create(mine);
        assertTrue(Host.texts(page.findViewById(R.id.ll_user_info)).contains("陈一帆"));
    }

    /** WeChat finds its callback screen by this name, and may start it from outside. */
    @Test
    public void weChatCallbackScreenIsDeclaredAsTheSdkExpects() throws Exception {
        // The callback screen is looked up by the package and class name WeChat calls, so a rename
        // or a change to its declaration fails here.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName("com.dorlelor.ddup", "com.dorlelor.ddup.wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    private static String toast() {
        // This returns an empty string when no toast has been shown, otherwise the texts of the
        // latest toast's view joined without separators.
        return ShadowToast.getLatestToast() == null ? "" : String.join("", Host.texts(ShadowToast.getLatestToast().getView()));
    }

    private static String sentCode(String phone) throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // The server keeps the last code per phone in "smsCodes"; it is read while holding the
            // state's lock.
            JsonObject code = ServerState.find(state.list("smsCodes"), "phone", phone);
            return code.get("code").getAsString();
        }
    }
}
