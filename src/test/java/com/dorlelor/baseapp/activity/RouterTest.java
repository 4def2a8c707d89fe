/*
 * Exercises Router in three ways: rejecting URLs it cannot route, mapping a path to its annotated
 * activity with the query as string extras, and opening every link a web page can pass through its
 * JavaScript bridge. `failureOf` turns each route attempt into the error it reported, or null. The
 * last test drives the real app from home to the about page. It takes that page's `appWindow`
 * bridge and feeds it links one by one, reading each started intent from the application's queue.
 * A server-side count the links may touch is saved first and restored in a `finally` block.
 */
package com.dorlelor.baseapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.webkit.WebView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.activity.CommonSearchActivity;
import com.dorlelor.ddup.activity.DynamicDetailActivity;
import com.dorlelor.ddup.activity.DynamicHomeActivity;
import com.dorlelor.ddup.activity.H5WebActivity;
import com.dorlelor.ddup.activity.IdeaFeedbackActivity;
import com.dorlelor.ddup.activity.IssueDynamicActivity;
import com.dorlelor.ddup.activity.LauncherMainActivity;
import com.dorlelor.ddup.activity.LessonActivity;
import com.dorlelor.ddup.activity.LessonDetailActivity;
import com.dorlelor.ddup.activity.LessonExerciseActivity;
import com.dorlelor.ddup.activity.LoginActivity;
import com.dorlelor.ddup.activity.MineHomeActivity;
import com.dorlelor.ddup.activity.NewsCollectActivity;
import com.dorlelor.ddup.activity.ParentKnowActivity;
import com.dorlelor.ddup.activity.ReportActivity;
import com.dorlelor.ddup.activity.SchoolDetailActivity;
import com.dorlelor.ddup.activity.SchoolListActivity;
import com.dorlelor.ddup.activity.StudyCenterActivity;
import com.dorlelor.ddup.activity.TopicDetailActivity;
import com.dorlelor.ddup.activity.UserHomeActivity;
import com.dorlelor.ddup.activity.VideoPlayActivity;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.dorlelor.voice.activity.VoiceGroupActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * The base class resets the app's singletons after each test, so the routes here start from a
 * fresh process state.
 */
public class RouterTest extends AppTestCase {

    /**
     * Subscribes with an empty completion handler and records any error. The array lets the lambda
     * write it, and it is read right after `subscribe`, so only an error delivered during
     * subscription is seen; null means the route completed by then.
     */
    private static Throwable failureOf(Router.RouterBuilder builder) {
        Throwable[] failure = new Throwable[1];
        builder.go().subscribe(() -> { }, e -> failure[0] = e);
        return failure[0];
    }

    @Test
    public void rejectsUrlsOutsideTheAppScheme() {
        Router router = Router.getInstance();
        // An empty URL fails with `IllegalArgumentException`.
        assertTrue(failureOf(router.to("")) instanceof IllegalArgumentException);
        // Each failure message names the part that is wrong: the scheme, the host, or the unknown
        // path itself.
        assertTrue(failureOf(router.to("https://ddup.app/x")).getMessage().contains("scheme"));
        assertTrue(failureOf(router.to("local://other.host/x")).getMessage().contains("host"));
        assertTrue(failureOf(router.toPath("/no/such/page")).getMessage().contains("/no/such/page"));
    }

    @Test
    public void startsTheAnnotatedActivityWithTheQueryAsExtras() {
        // Creates and resumes a plain activity before routing, so an activity is on screen when
        // the route starts its own.
        Robolectric.buildActivity(Activity.class).setup();
        Router router = Router.getInstance();
        // A null failure means the route succeeded; every query pair then arrives as a string
        // extra, e.g. lesson_id=7 arrives as "7".
        assertNull(failureOf(router.to("local://ddup.app/lessonDetail?lesson_id=7&from=home")));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("lesson_id"));
        assertEquals("home", started.getStringExtra("from"));
        // Without lesson_id the lessonDetail route fails, and its message names the missing
        // parameter.
        assertTrue(failureOf(router.to("local://ddup.app/lessonDetail?from=home")).getMessage().contains("lesson_id"));
    }

    /**
     * Each local://ddup.app link a page opens (through the bridge's openUrl) starts its screen
     * with the link's arguments; the ones that look their item up first start it with what the
     * server sent.
     */
    @Test
    @Config(application = ReturningUser.class)
    public void eachPathOfAPageLinkOpensItsScreen() throws Exception {
        // Opens home as a returning user and taps the "关于我们" column; the intent it starts carries
        // the about page's address in its "url" extra.
        Intent web = Host.tap(Host.column(Host.openHome(), "关于我们"));
        Activity page = Host.create(web);
        // The WebView's shadow returns the object the page registered under "appWindow", the same
        // object page scripts call.
        NYCInterface bridge = (NYCInterface) shadowOf((WebView) page.findViewById(R.id.web_view))
                .getJavascriptInterface("appWindow");
        // The about address is reused as the /web link's argument, so the expected "url" extra is
        // known.
        String about = web.getStringExtra("url");
        // Each row holds the path after `URL_PREFIX`, the expected activity, the extra key to
        // check (null when none is checked), and its expected value. Rows that fetch their item
        // from the server first are checked only for the activity.
        Object[][] links = {
                {"/main", LauncherMainActivity.class, null, null},
                {"/mineHome", MineHomeActivity.class, null, null},
                {"/login", LoginActivity.class, null, null},
                {"/web?url=" + about, H5WebActivity.class, "url", about},
                {"/search?type=news", CommonSearchActivity.class, "type", "news"},
                {"/postHome", DynamicHomeActivity.class, null, null},
                {"/lessonHome", LessonActivity.class, null, null},
                {"/schoolList", SchoolListActivity.class, null, null},
                {"/parentKnow", ParentKnowActivity.class, null, null},
                {"/studyCenter", StudyCenterActivity.class, null, null},
                {"/voicePage?id=170001", VoiceGroupActivity.class, "id", "170001"},
                {"/feedback", IdeaFeedbackActivity.class, null, null},
                {"/complaint", ReportActivity.class, null, null},
                {"/issueDynamic", IssueDynamicActivity.class, null, null},
                {"/newsCollection", NewsCollectActivity.class, null, null},
                {"/lessonExercise?lesson_id=140001", LessonExerciseActivity.class, "lesson_id", "140001"},
                {"/userHome?userId=10002", UserHomeActivity.class, "userId", "10002"},
                {"/dynamicDetail?postId=120201", DynamicDetailActivity.class, null, null},
                {"/topicDetail?id=120101", TopicDetailActivity.class, null, null},
                {"/schoolDetail?id=150001", SchoolDetailActivity.class, null, null},
                {"/lessonPlay?lesson_id=140001", VideoPlayActivity.class, null, null},
        };
        // The state is shared with the stub server's threads, so every read or write of it holds
        // its lock.
        ServerState state = Host.server().state();
        JsonObject topic;
        synchronized (state) {
            topic = ServerState.find(state.list("topics"), "id", "120101");
        }
        // The topic's browserNum before the links run, written back in the finally block, so later
        // tests see the count unchanged whatever the links did to it.
        int views = topic.get("browserNum").getAsInt();
        try {
            for (Object[] link : links) {
                // `openUrl` takes a JSON object whose "url" field is the full link, e.g.
                // `URL_PREFIX` + "/feedback".
                bridge.openUrl("{\"url\":\"" + Router.URL_PREFIX + link[0] + "\"}");
                Intent[] started = new Intent[1];
                // Waits up to ten seconds, since some screens start only after a server answer;
                // the intent taken off the queue is kept for the checks.
                assertTrue((String) link[0], Host.runUntil(() -> (started[0] = Host.nextStarted()) != null));
                assertEquals((String) link[0], ((Class<?>) link[1]).getName(), started[0].getComponent().getClassName());
                if (link[2] != null) {
                    assertEquals(link[3], started[0].getStringExtra((String) link[2]));
                }
            }
        } finally {
            // Restored under the same lock, even when an assertion above failed.
            synchronized (state) {
                topic.addProperty("browserNum", views);
            }
        }
    }
}
