/*
 * Plays the host's part for tests running under Robolectric. `server()` keeps one stub server per
 * class loader and points the app's server properties at it. `run` advances the main looper
 * together with real time, so work on background threads and network answers can arrive.
 * `runUntil`, `follow`, `tap` and `reloadPlans` are built on it. The other helpers find views by
 * their visible text, send touches and back presses, and draw a window into a PNG. All state is
 * static.
 */
package com.dorlelor.ddup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.activity.LauncherMainActivity;
import com.dorlelor.ddup.activity.SplashActivity;
import com.dorlelor.ddup.data.event.StudyPlanEvent;
import com.dorlelor.ddup.presenter.StudyPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Plays the host's part under Robolectric: the stub server on loopback, the launcher intent, the main
 * looper and the activities the app starts. Shared by the start command and the job tests.
 */
public final class Host {

    /**
     * Shared across tests in the same class loader; only `server()` sets it, under the class lock.
     */
    private static StubServer server;

    private Host() {
    }

    /**
     * One stub server for the class loader; the app's server roots point at it (again on each call:
     * Robolectric may run tests in more than one class loader).
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; `url()` reports the address it bound.
            server = StubServer.start(0);
        }
        // Set again on every call, so the properties point at this class loader's server.
        System.setProperty("ddup.server", server.url());
        System.setProperty("ddup.h5server", server.url());
        return server;
    }

    /** Starts the app as the launcher does. */
    public static SplashActivity launch(Intent intent) {
        // Makes the intent explicit for SplashActivity; `setup()` takes the activity through
        // create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    public static SplashActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Lets the app run for a while: the main looper's clock and real time move on together. */
    public static void run(long millis) {
        // Runs at least one step even for 0 ms. Each step advances the looper clock by 20 ms and
        // sleeps 20 ms, so `run(2000)` is about 100 steps.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds, at most ten seconds. */
    public static boolean runUntil(BooleanSupplier condition) {
        // The condition is checked before each step, so one already true returns at once without
        // running the app; false is returned only after ten seconds pass with it still false.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(20);
        }
        return true;
    }

    /**
     * For plans a test put on the server after the app started (its start-up load may have been
     * answered before): the app reloads them as after adding one, until the lesson is among them.
     */
    public static void reloadPlans(String lessonId) {
        // Throws `AssertionError` if the lesson's plan has not appeared within ten seconds.
        EventBus.getDefault().post(new StudyPlanEvent("update"));
        if (!runUntil(() -> StudyPresenter.getInstance().getStudyPlanMap().containsKey(lessonId))) {
            throw new AssertionError("plans reloaded without " + lessonId);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue, so the next call returns the one started after
        // it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity create(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component, since its class name is loaded directly.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the app until it starts an activity, and creates that one. */
    public static Activity follow() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it took off the queue; null is returned if
        // none came within ten seconds.
        if (!runUntil(() -> (next[0] = nextStarted()) != null)) {
            return null;
        }
        return create(next[0]);
    }

    /** Starts the app as a second open (consent given, guide seen) and waits for home's grid. */
    public static LauncherMainActivity openHome() throws Exception {
        server();
        // Stored before launch, so the splash finds consent given and the guide seen, and goes on
        // to home without its dialog.
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        // The splash activity is not kept; `follow` creates whatever it starts next.
        launch();
        Activity home = follow();
        if (!(home instanceof LauncherMainActivity)) {
            throw new AssertionError("home not opened: " + home);
        }
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        // A first child means the grid has columns laid out.
        if (!runUntil(() -> grid.getChildCount() > 0)) {
            throw new AssertionError("home shows no columns");
        }
        return (LauncherMainActivity) home;
    }

    /** The column of home's grid with that name. */
    public static View column(Activity home, String name) {
        RecyclerView grid = home.findViewById(R.id.rv_item_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches a child with a visible text equal to the name.
            if (texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no column " + name);
    }

    /** Clicks the view and runs the app until it starts an activity: that intent, or null. */
    public static Intent tap(View view) {
        // `performClick` runs the click listener at once; the returned intent is null if nothing
        // starts within ten seconds.
        view.performClick();
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** A finger drawn down the view and lifted. */
    public static void pullDown(View view) {
        // All events share one down time. The finger stays at x 160 and moves from y 100 to 400 in
        // 15-pixel steps (115, 130 … 400), with 20 ms of app time between moves.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 100, 0));
        for (int y = 115; y <= 400; y += 15) {
            run(20);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 400, 0));
    }

    public static void pressBack(Activity activity) {
        // A down then an up, as a hardware back key sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public static Dialog dialog() {
        // The most recent dialog created, which may already be dismissed, so callers check
        // `isShowing`.
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree. Texts are collected depth-first in
        // child order, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The child of the list (its row) one of whose texts ends with that text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // `endsWith` lets a row match when the text is the tail of a longer string, e.g. a
            // label plus a value.
            if (texts(list.getChildAt(i)).stream().anyMatch(shown -> shown.endsWith(text))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The text view under root that shows exactly that text, or null. */
    public static View text(View root, String text) {
        // `contentEquals` compares characters only, so any styling in the view's text does not
        // matter; the first match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest clickable view holding the text view that shows exactly that text, or null. */
    public static View clickable(View root, String text) {
        View view = text(root, text);
        // Climbs from the text view through its parents to the first with a click listener; null
        // if no such text is found.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Draws a window's views into a PNG file. */
    public static void picture(View decor, File file) throws Exception {
        // A window not yet laid out has zero size, so it is drawn at 1080×1920 instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the output folder if needed; for PNG the quality argument is ignored, as the
        // format is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for callers; `run` itself keeps looping until its time
            // is up.
            Thread.currentThread().interrupt();
        }
    }
}
