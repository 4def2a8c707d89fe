/*
 * Robolectric tests of the campaign popup on the home screen, driven by the server's event list
 * and by the app's local record of each showing. A @Before step copies the server's events and
 * releases, clears the releases and sets the app preferences that would otherwise come first;
 * @After puts both lists back. Each test seeds exactly one campaign with campaign, starts the app
 * with visitHome, and after each visit leaves and restarts the process with exit. popup returns a
 * dialog only the first time it is seen, so a second visit that shows nothing yields null.
 * shownYesterday moves the stored showing a day back to stand for a new day.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.model.db.DBManager;
import com.dorlelor.ddup.model.db.bean.EventBean;
import com.dorlelor.ddup.ui.dialog.ActivityEventDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.ServerState;

/**
 * The campaign popup on the home screen, shown by its frequency rule as the local database
 * remembers it, closed by its button, and opening its target when its picture is tapped.
 */
public class EventJobTest extends AppTestCase {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ServerState state;
    private List<JsonObject> seededEvents;
    private List<JsonObject> seededReleases;
    /**
     * The last popup popup() returned, so the same dialog is never counted as a new showing.
     */
    private Dialog lastPopup;

    @Before
    public void returningVisitor() throws Exception {
        state = Host.server().state();
        synchronized (state) {
            // Copies are needed because the tests clear and refill these live lists.
            seededEvents = new ArrayList<>(state.events);
            seededReleases = new ArrayList<>(state.releases);
            // no newer release, so the update popup does not come first
            state.releases.clear();
        }
        // the app's cached campaign answer outlives a test, as process singletons do
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        // Both flags set so the app skips its first-open and permission steps on the way to the
        // home screen.
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
    }

    @After
    public void restoreServer() {
        // Lists are refilled in place rather than replaced, so the server keeps the same list
        // objects.
        synchronized (state) {
            state.events.clear();
            state.events.addAll(seededEvents);
            state.releases.clear();
            state.releases.addAll(seededReleases);
        }
    }

    @Test
    public void onceRuleShowsItOnlyOnTheFirstVisit() throws Exception {
        // Frequency type 1 is the rule this test expects to show the popup once in all.
        campaign("once", 1, "local://ddup.app/feedback");

        Activity home = visitHome();
        ActivityEventDialog popup = popup();
        assertNotNull("shown on the first home visit", popup);
        popup.getBinding().ivClose.performClick();
        assertFalse(popup.isShowing());
        exit(home);
        // After one showing the local record of campaign "once" holds a count of 1.
        assertEquals(1, DBManager.getInstance().getEventModel().getEventBean("once").getOrElse(null).getCount());

        home = visitHome();
        assertNull("not again the same day", popup());
        exit(home);
        // With the showing moved a day back, the next visit looks like a new day, and the once
        // rule still shows nothing.
        shownYesterday("once");
        visitHome();
        assertNull("not again on another day", popup());
    }

    @Test
    public void dailyRuleShowsItAgainOnANewDay() throws Exception {
        // Frequency type 2 is the rule this test expects to show the popup once per day.
        campaign("daily", 2, "local://ddup.app/feedback");

        Activity home = visitHome();
        ActivityEventDialog popup = popup();
        assertNotNull("shown on the first home visit", popup);
        popup.getBinding().ivClose.performClick();
        exit(home);

        home = visitHome();
        assertNull("not again the same day", popup());
        exit(home);

        shownYesterday("daily");
        visitHome();
        assertNotNull("again on a new day", popup());
        // Two days, two showings: the local count reaches 2.
        assertEquals(2, DBManager.getInstance().getEventModel().getEventBean("daily").getOrElse(null).getCount());
    }

    @Test
    public void tappingThePictureOpensItsTarget() throws Exception {
        campaign("route", 3, "local://ddup.app/feedback");
        visitHome();
        ActivityEventDialog popup = popup();
        // Tapping the picture closes the popup and follows its local route to the feedback screen.
        popup.getBinding().ivCover.performClick();
        assertFalse(popup.isShowing());
        assertTrue(Host.follow() instanceof IdeaFeedbackActivity);

        // A page on the in-process server; a new process is started so the app asks for the new
        // campaign rather than keeping the one it already has.
        String page = Host.server().url() + "/files/about.html";
        campaign("web", 3, page);
        AppTestCase.newProcess();
        visitHome();
        popup().getBinding().ivCover.performClick();
        Activity web = Host.follow();
        assertTrue(web instanceof H5WebActivity);
        assertEquals(page, web.getIntent().getStringExtra("url"));
    }

    /** The server's only running campaign, for every caller, with a picture and a target. */
    private void campaign(String id, int frequencyType, String url) {
        // The campaign runs from a day ago until 30 days on, so it is current whatever the clock
        // reads during the test.
        long now = System.currentTimeMillis();
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("picture", "/files/event-visitor.png");
        event.addProperty("url", url);
        event.addProperty("type", 1);
        event.addProperty("frequencyType", frequencyType);
        event.addProperty("location", 1);
        event.addProperty("isClosable", true);
        event.addProperty("audience", "all");
        event.addProperty("startTime", now - DAY);
        event.addProperty("endTime", now + 30 * DAY);
        event.addProperty("isDeleted", false);
        synchronized (state) {
            // Clearing first makes this the only campaign the server returns.
            state.events.clear();
            state.events.add(event);
        }
    }

    /** Starts the app as the launcher does and lets the home screen settle. */
    private Activity visitHome() throws Exception {
        Host.launch();
        // Host.follow gives the activity the launch led to, here the home screen.
        LauncherMainActivity home = (LauncherMainActivity) Host.follow();
        // settled: the popup is up, or the checks are through and the machine is back at its start
        assertTrue(Host.runUntil(() -> home.presenter.getMachine().currentState != null
                && List.of("activity_showing", "start").contains(home.presenter.getMachine().currentState.name)));
        Host.run(300);
        return home;
    }

    /** The popup shown since the last look, or null. */
    private ActivityEventDialog popup() {
        Dialog dialog = Host.dialog();
        // A dialog already returned counts as nothing new, so a visit that shows no popup yields
        // null even if the old dialog is still reported.
        if (dialog instanceof ActivityEventDialog && dialog != lastPopup && dialog.isShowing()) {
            lastPopup = dialog;
            return (ActivityEventDialog) dialog;
        }
        return null;
    }

    /** Back twice leaves the app; it is started again later, as a new process. */
    private void exit(Activity home) throws Exception {
        home.onBackPressed();
        home.onBackPressed();
        // The test needs two back presses before the home screen is finishing.
        assertTrue(home.isFinishing());
        AppTestCase.newProcess();
    }

    /** The stored showing of the campaign moves a day back, as a day passing on the phone's clock. */
    private static void shownYesterday(String eventId) {
        EventBean bean = DBManager.getInstance().getEventModel().getEventBean(eventId).getOrElse(null);
        // e.g. a showing stored at T becomes T − 86,400,000, the same moment a day earlier.
        bean.setLastUpdateTime(bean.getLastUpdateTime() - DAY);
        // blockingAwait waits for the write to finish so the next visit reads the moved time.
        DBManager.getInstance().getEventModel().update(bean).blockingAwait();
    }
}
