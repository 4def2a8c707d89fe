/*
 * Plays voice albums through the app's MusicService. musicService creates the service with
 * Robolectric and registers its binder, so the album's bindService receives it, and stopMusic
 * destroys it after each test. playFirstWork goes from home through the album column to
 * VoiceGroupActivity. It waits for the list and the service's three-work playlist, then taps the
 * first work to open its detail and start playback. The tests then drive the page controls, the
 * playlist order, the notification, call interruptions and media skips. They assert on the
 * service's player and current work, and on the server's voiceLogs, where takeLog removes each new
 * log and undoes its listen count.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.ui.dialog.ShareBottomDialog;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.dorlelor.voice.activity.VoiceGroupActivity;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.service.MusicService;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * A voice album from home's column, a work's page, the audio in the background.
 */
public class VoiceJobTest extends AppTestCase {

    /**
     * Set only by musicService, so it stays null in tests that never start the service, and
     * stopMusic checks for that.
     */
    private ServiceController<MusicService> music;

    /** The system's part: the service the album starts and binds, created as it would be. */
    private MusicService musicService() {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the album page binds, because the shadow hands out this binder for
        // bindService calls to MusicService.
        music = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                music.get().onBind(null));
        return music.get();
    }

    @After
    public void stopMusic() {
        if (music != null) {
            music.destroy();
        }
    }

    /** Home, the album's column, the album's first work: its page, playing. */
    private VoiceGroupActivity playFirstWork(MusicService service) throws Exception {
        LauncherMainActivity home = Host.openHome();
        // The album column starts VoiceGroupActivity with album id 170001.
        Intent album = Host.tap(Host.column(home, "有声美文"));
        assertEquals(VoiceGroupActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("170001", album.getStringExtra("id"));
        VoiceGroupActivity page = (VoiceGroupActivity) Host.create(album);
        RecyclerView works = page.findViewById(R.id.rv_data_items);
        assertTrue(Host.runUntil(() -> Host.texts(works).contains("背影")));
        // The service's voiceList is filled with the album's three works separately from the
        // visible list, so it is polled on its own.
        assertTrue(Host.runUntil(() -> service.voiceList.size() == 3));
        assertTrue(Host.texts(page.getWindow().getDecorView()).containsAll(List.of("简介：每天十分钟，听名家美文。",
                "3个音频 · 1200次收听")));
        // Tapping the first row moves the navigation graph to voiceDetailFragment and starts
        // playback.
        works.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> page.navController.getCurrentDestination().getId() == R.id.voiceDetailFragment));
        assertTrue(Host.runUntil(() -> service.getPlayer().isPlaying()));
        return page;
    }

    private static String playing(MusicService service) {
        // Returns an empty id when the service has no current work.
        return service.getCurrentWorkData().optValue().map(VoiceWork::getId).orElse("");
    }

    @Test
    public void visitorPlaysAWorkOfTheAlbumAndKeepsTheMiniPlayer() throws Exception {
        MusicService service = musicService();
        VoiceGroupActivity page = playFirstWork(service);
        // The first work is 170101, and the player reports its duration as 6012, which the page
        // later shows as 00:06.
        assertEquals("170101", playing(service));
        assertEquals(6012, service.getPlayer().getDuration());

        // Leaving the detail keeps the album page, and the mini player bar appears at its bottom.
        Host.pressBack(page);
        View bar = page.findViewById(R.id.fl_control);
        assertTrue(Host.runUntil(() -> bar.getVisibility() == View.VISIBLE));
        assertTrue(Host.texts(bar).contains("春"));
        // Pausing clears playWhenReady, and close then hides the bar.
        bar.findViewById(R.id.iv_play_pause).performClick();
        assertTrue(Host.runUntil(() -> !service.getPlayer().getPlayWhenReady()));
        bar.findViewById(R.id.iv_close).performClick();
        assertTrue(Host.runUntil(() -> bar.getVisibility() == View.GONE));
    }

    @Test
    public void visitorUsesTheWorksPageControlsAndPlaylistOrder() throws Exception {
        MusicService service = musicService();
        VoiceGroupActivity page = playFirstWork(service);
        View root = page.getWindow().getDecorView();
        WebView web = root.findViewById(R.id.web_view);
        // The detail's web view loads the server's h5 audio page for the current work, with
        // isApp=true.
        assertEquals(Host.server().url() + "/h5/media/audio?id=170101&isApp=true", shadowOf(web).getLastLoadedUrl());
        assertTrue(Host.texts(root).contains("00:06"));

        root.findViewById(R.id.iv_play_pause).performClick();
        assertTrue(Host.runUntil(() -> !service.getPlayer().getPlayWhenReady()));
        Host.run(350);
        root.findViewById(R.id.iv_play_pause).performClick();
        assertTrue(Host.runUntil(() -> service.getPlayer().getPlayWhenReady()));

        SeekBar seek = root.findViewById(R.id.sb_progress);
        assertTrue(Host.runUntil(() -> seek.getMax() > 0));
        long down = SystemClock.uptimeMillis();
        // Touches the track at three quarters of its usable width, for example 20 + (400 - 20 -
        // 20) * 0.75 = 290. The drag then moves 40 px further, so the position must pass 4000 of
        // the 6012 total.
        float x = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) * 0.75f;
        seek.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + 40, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + 40, 5, 0));
        assertTrue(Host.runUntil(() -> service.getPlayer().getCurrentPosition() > 4000));

        // Next plays 170102, and the web view follows with that work's page, while prev returns to
        // 170101.
        root.findViewById(R.id.iv_next).performClick();
        assertTrue(Host.runUntil(() -> "170102".equals(playing(service))));
        String next = Host.server().url() + "/h5/media/audio?id=170102&isApp=true";
        assertTrue(Host.runUntil(() -> next.equals(shadowOf(web).getLastLoadedUrl())));
        Host.run(550);
        root.findViewById(R.id.iv_prev).performClick();
        assertTrue(Host.runUntil(() -> "170101".equals(playing(service))));

        root.findViewById(R.id.iv_voice_list).performClick();
        assertTrue(Host.runUntil(() -> Host.dialog() != null && Host.dialog().isShowing()));
        View list = Host.dialog().getWindow().getDecorView();
        // The playlist dialog labels its order with the three-work count.
        assertTrue(Host.runUntil(() -> Host.texts(list).contains("顺序播放 (3)")));
        // Toggling the order is stored as true under album id 170001 in sp-voice-order, and the
        // list then starts with row 03.
        list.findViewById(R.id.ll_top).performClick();
        assertTrue(CoreKit.preference("sp-voice-order").get("170001", false));
        assertTrue(Host.runUntil(() -> Host.texts(list.findViewById(R.id.rv_item_list)).get(0).equals("03")));
        list.findViewById(R.id.tv_cancel).performClick();
        Host.run(550);
        // In the reversed order, next from 170101 reaches 170103.
        root.findViewById(R.id.iv_next).performClick();
        assertTrue(Host.runUntil(() -> "170103".equals(playing(service))));

        root.findViewById(R.id.iv_share).performClick();
        assertTrue(Host.dialog() instanceof ShareBottomDialog && Host.dialog().isShowing());
        Host.dialog().dismiss();

        // The page registers the bridge under appWindow, and bottomBarVisible 0 slides cl_control
        // down, giving it a positive translationY.
        NYCInterface bridge = (NYCInterface) shadowOf(web).getJavascriptInterface("appWindow");
        bridge.setPageConfig("{\"bottomBarVisible\":0}");
        View controls = root.findViewById(R.id.cl_control);
        assertTrue(Host.runUntil(() -> controls.getTranslationY() > 0));
    }

    @Test
    @Config(application = ReturningUser.class)
    public void audioPlaysOnWithTheNotificationAndLogsWhatWasHeard() throws Exception {
        MusicService service = musicService();
        ServerState state = Host.server().state();
        int logs;
        synchronized (state) {
            // Baseline log count, so takeLog can find the entry that this test's playback adds.
            logs = state.list("voiceLogs").size();
        }
        VoiceGroupActivity page = playFirstWork(service);
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback posts a notification whose title and content intent point at the playing work
        // and its album.
        assertTrue(Host.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("春", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(VoiceGroupActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("170001", open.getStringExtra("id"));

        // Lets 1500 ms of playback pass, so the logged playTime exceeds 1000.
        Host.run(1500);
        // The second notification action's saved intent is delivered to the service as a start
        // command, which pauses playback and logs the span just heard.
        music.withIntent(shadowOf(shown.actions[1].actionIntent).getSavedIntent()).startCommand(0, 1);
        assertTrue(Host.runUntil(() -> !service.getPlayer().getPlayWhenReady()));
        JsonObject log = takeLog(state, logs);
        assertEquals("10001", log.get("userId").getAsString());
        assertEquals("170201", log.get("resourceId").getAsString());
        assertEquals("6012", log.get("duration").getAsString());
        assertTrue(Long.parseLong(log.get("playTime").getAsString()) > 1000);

        // A "play" command resumes playback, so the ringing below has something to interrupt.
        music.withIntent(new Intent("play")).startCommand(0, 2);
        assertTrue(Host.runUntil(() -> service.getPlayer().isPlaying()));
        TelephonyManager phone = (TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses the player, and the return to idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(Host.runUntil(() -> !service.getPlayer().getPlayWhenReady()));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(Host.runUntil(() -> service.getPlayer().getPlayWhenReady()));

        // One more second of playback, so the skip ends a span of real length.
        Host.run(1000);
        // the system hands a media button's skip to the session's callback (no controller reaches it here)
        service.callback.onSkipToNext();
        assertTrue(Host.runUntil(() -> "170102".equals(playing(service))));
        // the span that next ended is the first work's
        assertEquals("170101", takeLog(state, logs).get("voiceId").getAsString());
        // and the notification now opens the work that plays
        assertTrue(Host.runUntil(() -> "170102".equals(((VoiceWork) shadowOf(shadowOf(notifications).getAllNotifications().get(0)
                .contentIntent).getSavedIntent().getSerializableExtra("voice")).getId())));
    }

    /** Waits for the listened span the server logs after the first logs, takes it and its listen back. */
    private static JsonObject takeLog(ServerState state, int logs) {
        // Polls until exactly one log follows the baseline, removes that entry at index logs, and
        // lowers its work's listenNum by one to undo the listen.
        assertTrue(Host.runUntil(() -> {
            synchronized (state) {
                return state.list("voiceLogs").size() == logs + 1;
            }
        }));
        synchronized (state) {
            JsonObject log = state.list("voiceLogs").remove(logs);
            JsonObject work = ServerState.find(state.list("voiceWorks"), "id", log.get("voiceId").getAsString());
            work.addProperty("listenNum", work.get("listenNum").getAsInt() - 1);
            return log;
        }
    }

    @Test
    public void aMessageLinkOpensTheWorkAloneAndAnUnknownWorkOnlyToasts() throws Exception {
        LauncherMainActivity home = Host.openHome();
        // An unknown work id only shows the toast and starts no activity.
        AManager.openVoiceDetailPage(home, "179999", null);
        assertTrue(Host.runUntil(() -> ShadowToast.getLatestToast() != null
                && Host.texts(ShadowToast.getLatestToast().getView()).contains("作品不存在")));
        assertNull(Host.nextStarted());

        MusicService service = musicService();
        // The known work opens its album in detail-only mode, and the comment id is passed to the
        // web page's URL.
        AManager.openVoiceDetailPage(home, "170101", "170301");
        Intent[] started = new Intent[1];
        assertTrue(Host.runUntil(() -> (started[0] = Host.nextStarted()) != null));
        assertEquals("170001", started[0].getStringExtra("id"));
        VoiceGroupActivity page = (VoiceGroupActivity) Host.create(started[0]);
        assertTrue(page.isDetailOnly);
        WebView web = page.findViewById(R.id.web_view);
        String url = Host.server().url() + "/h5/media/audio?id=170101&isApp=true&commentId=170301";
        assertTrue(Host.runUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl())));
        // Fetches the same URL from the test server to check that the page contains the work's
        // text and the paragraph for comment 170301.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html.contains("东风来了") && html.contains("<p id=\"c170301\"><b>周雨桐</b>"));
        }
        assertTrue(Host.runUntil(() -> service.getPlayer().isPlaying()));
        // The page stays open and the service keeps a current work while it plays.
        assertFalse(page.isFinishing());
        assertNotNull(service.getCurrentWorkData().optValue().orElse(null));
    }
}
