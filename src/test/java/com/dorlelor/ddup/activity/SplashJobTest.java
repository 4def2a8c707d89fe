/*
 * Follows the launcher's splash on a fresh install. Disagreeing in the consent dialog finishes the
 * splash; agreeing needs the agreement icon ticked first. Then come the permissions, the start
 * page's skippable countdown, and the loading page, which stores the main background id; a second
 * launch goes straight home. firstInstall runs before each test: it sets the server's last start
 * page to 3 seconds, skippable and enabled, and records the background id that the loading step
 * should save.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.ui.dialog.RequestPermissionDialog;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * The splash from the launcher: the consent dialog, the server's start page with its countdown,
 * the prefetches, then the guide on a first open and home on the next.
 */
public class SplashJobTest extends AppTestCase {

    /**
     * Id of the last background of type 1 in the server's list; the loop keeps the last match.
     */
    private String background;

    @Before
    public void firstInstall() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            // Only the last start page in the list is edited.
            JsonObject page = state.startPages.get(state.startPages.size() - 1);
            page.addProperty("duration", 3);
            page.addProperty("isCanSkip", true);
            page.addProperty("disabled", false);
            for (JsonObject item : state.backgrounds) {
                if (item.get("type").getAsInt() == 1) {
                    background = item.get("id").getAsString();
                }
            }
        }
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Host.launch();
        RequestPermissionDialog dialog = consentDialog();

        dialog.getBinding().tvNotAgree.performClick();

        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Nothing else is started after disagreeing.
        assertNull(Host.nextStarted());
    }

    @Test
    public void firstOpenShowsTheGuideAndTheNextOpenGoesHome() throws Exception {
        SplashActivity splash = Host.launch();
        RequestPermissionDialog dialog = consentDialog();
        dialog.getBinding().tvAgree.performClick();
        // Agreeing without ticking the icon keeps the dialog open and shows the toast.
        assertTrue(dialog.isShowing());
        assertEquals(List.of("请先阅读并同意用户协议和隐私政策"), Host.texts(ShadowToast.getLatestToast().getView()));

        dialog.getBinding().ivAgreeIcon.performClick();
        dialog.getBinding().tvAgree.performClick();
        assertFalse(dialog.isShowing());
        // After consent the splash asks for permissions, which grantAsked answers.
        grantAsked(splash);

        TextView count = splash.getBinding().tvTimeCount;
        assertTrue(Host.runUntil(() -> count.getVisibility() == View.VISIBLE));
        // The countdown starts from the duration of 3 set in firstInstall and ticks down to 2.
        assertEquals("跳过 3", count.getText().toString());
        assertTrue(Host.runUntil(() -> "跳过 2".contentEquals(count.getText())));
        // Skipping before the countdown ends moves on to the loading page.
        count.performClick();
        assertTrue(Host.follow() instanceof SplashLoadingActivity);
        // The loading page saves the id recorded in firstInstall as main_bg_id.
        assertTrue(Host.runUntil(() -> background.equals(CoreKit.preference("sp-background").get("main_bg_id", ""))));

        SplashActivity next = Host.launch();
        assertTrue(Host.runUntil(next::isFinishing));
        // The latest dialog is still the first one, so the second launch showed no consent dialog.
        assertSame(dialog, Host.dialog()); // no second consent dialog
        assertTrue(Host.follow() instanceof LauncherMainActivity);
    }

    private static RequestPermissionDialog consentDialog() {
        assertTrue(Host.runUntil(() -> Host.dialog() != null));
        return (RequestPermissionDialog) Host.dialog();
    }

    /** Plays the system's permission screen: the user allows all the app asks for. */
    private static void grantAsked(Activity activity) {
        assertTrue(Host.runUntil(() -> shadowOf(activity).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Host.nextStarted();
        shadowOf(activity).grantPermissions(request.requestedPermissions);
        // One result per requested permission, all granted, delivered with the request's own code,
        // as the system's reply would be.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
