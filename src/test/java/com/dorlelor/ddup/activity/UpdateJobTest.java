/*
 * Drives the app's update offer against the test server, from launch to install.
 * openHomeWithRelease rewrites release 2.0.0's minVersionCode and updateType in the shared
 * ServerState, then sets preferences, Wi-Fi and mounted storage, launches to home and polls for
 * the UpdateWindow shown over that home. The two tests use that window: the optional case closes
 * it, and the forced case survives back, downloads behind a progress dialog and ends in an install
 * intent. The original release fields are copied into seededRelease before the change, and
 * restoreRelease writes them back after each test so later tests see the release as seeded.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ui.dialog.UpdateWindow;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.ServerState;

/**
 * The home screen offers the server's newer release (versionCode 200; the app is 100). An
 * optional offer closes; a forced one (the app below the release's minVersionCode) stays, and its
 * download ends in the package installer.
 */
public class UpdateJobTest extends AppTestCase {

    /**
     * The home activity of the current test; updateWindow compares each popup's context with it to
     * ignore windows shown over homes that other tests started.
     */
    private Activity home;
    /**
     * Deep copy taken before openHomeWithRelease edits the release; both tests call that method
     * first, so restoreRelease always finds it set.
     */
    private JsonObject seededRelease;

    @Test
    public void optionalUpdateCanBeClosed() throws Exception {
        // A minVersionCode of 0 is below the app's 100, so the offer is optional and shows its
        // later button.
        UpdateWindow window = openHomeWithRelease(0);
        View later = window.getContentView().findViewById(R.id.tv_next_time_say);
        assertTrue(later.isShown());

        // The later button itself must dismiss the popup.
        later.performClick();
        assertFalse(window.isShowing());
    }

    @Test
    public void forcedUpdateStaysAndInstallsTheDownload() throws Exception {
        // A minVersionCode of 200 is above the app's 100, so the update is forced and the later
        // button is hidden.
        UpdateWindow window = openHomeWithRelease(200);
        assertFalse(window.getContentView().findViewById(R.id.tv_next_time_say).isShown());
        // the window takes no keys, so back goes to the home screen below it
        home.onBackPressed();
        assertTrue(window.isShowing());

        // Commit starts the download, and Host.dialog then returns the progress dialog it opened.
        window.getContentView().findViewById(R.id.pop_update_notification_btn_commit).performClick();
        Dialog progress = Host.dialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // A one-slot array lets the polling lambda keep the intent it found, because a lambda may
        // only capture effectively final locals.
        Intent[] install = new Intent[1];
        // Each poll takes the next started intent, and intents that are not ACTION_VIEW are passed
        // over.
        assertTrue(Host.runUntil(() -> (install[0] = Host.nextStarted()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));

        // Read after the download ends, so the dismissed dialog still holds its last progress
        // text, for example one ending in 100%.
        assertTrue(Host.texts(progress.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("正在下载 [\\d.]+%")));
        assertFalse(progress.isShowing());
        // The installer gets the APK through the app's FileProvider, and the file in the net cache
        // path must match the server's media bytes exactly.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.dorlelor.ddup.fileprovider", install[0].getData().getAuthority());
        assertArrayEquals(Host.server().media().get("update-2.0.0.apk").data,
                Files.readAllBytes(new File(AppConfig.getNetCachePath(), "nyc-install.apk").toPath()));
    }

    /**
     * Starts the app straight to home on a phone on Wi-Fi with its storage mounted, the server's
     * release 2.0.0 requiring minVersionCode, and returns the update window home shows.
     */
    private UpdateWindow openHomeWithRelease(int minVersionCode) throws Exception {
        // Every read and write of the server state holds its monitor, as everywhere else in these
        // tests.
        ServerState state = Host.server().state();
        synchronized (state) {
            JsonObject release = ServerState.find(state.releases, "appVersion", "2.0.0");
            // The copy is taken before the edits below, so it keeps the seeded values.
            seededRelease = release.deepCopy();
            release.addProperty("minVersionCode", minVersionCode);
            // updateType is 2 in both tests, so only minVersionCode decides whether the offer is
            // forced.
            release.addProperty("updateType", 2);
        }
        // These two preferences skip the first-open and permission steps, so the launch goes
        // straight to home.
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // launch starts the app, follow returns the activity it leads to, and the window is polled
        // for because home shows it only after the release check.
        Host.launch();
        home = Host.follow();
        assertTrue(home instanceof LauncherMainActivity);
        assertTrue(Host.runUntil(() -> updateWindow() != null));
        return updateWindow();
    }

    @After
    public void restoreRelease() throws Exception {
        ServerState state = Host.server().state();
        synchronized (state) {
            JsonObject release = ServerState.find(state.releases, "appVersion", "2.0.0");
            // Puts back the copied values for the two edited fields only.
            release.add("minVersionCode", seededRelease.get("minVersionCode"));
            release.add("updateType", seededRelease.get("updateType"));
        }
    }

    /**
     * The update window shown over this test's home (work that an earlier test left running may
     * show one over its own home).
     */
    private UpdateWindow updateWindow() {
        // Only the latest popup is checked, and null is returned until it is an UpdateWindow that
        // is showing and belongs to this test's home.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup instanceof UpdateWindow && popup.isShowing() && ((UpdateWindow) popup).getContext() == home) {
            return (UpdateWindow) popup;
        }
        return null;
    }

}
