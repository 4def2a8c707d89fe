/*
 * Starts the stub server and launches the app from its launcher intent. It then follows the chain
 * of screens the app opens by itself. Each loop lets the current activity run for two seconds,
 * saves its window as a PNG and prints its texts. It then either stops at a showing dialog or
 * creates the next activity the app asked for. The loop ends when a round starts no new activity.
 */
package com.dorlelor.ddup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The start command: the stub server, then the app from its launcher intent, with Robolectric as the
 * host. Each screen that settles is written to target/screens/ and its texts are printed. Like a first
 * launch on a phone, it clicks nothing, so it ends at the splash's consent dialog.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The server is started first, so the app's server addresses point at it before the splash
        // screen makes any request.
        StubServer server = Host.server();
        System.out.println("stub server: " + server.url());
        // The "screens.dir" system property overrides the output folder.
        File screens = new File(System.getProperty("screens.dir", "target/screens"));
        Activity activity = Host.launch();
        int shown = 0;
        while (activity != null) {
            // Two seconds of main-looper and real time for the screen's loads and layout to
            // settle.
            Host.run(2000);
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), screens, ++shown);
            // Only a dialog still showing counts; it is captured after its activity, and the walk
            // stops there.
            Dialog dialog = Host.dialog();
            if (dialog != null && dialog.isShowing()) {
                show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView(), screens, ++shown);
                break;
            }
            Intent next = Host.nextStarted();
            // Creating the started activity makes it current; no started intent means null and
            // ends the loop.
            activity = next == null ? null : Host.create(next);
        }
    }

    private static void show(String name, android.view.View decor, File screens, int index) throws Exception {
        // The index is zero-padded to two digits, e.g. "03-SplashActivity.png", so files sort in
        // the order shown.
        File file = new File(screens, String.format("%02d-%s.png", index, name));
        Host.picture(decor, file);
        System.out.println("screen " + name + " (" + file + "): " + Host.texts(decor));
    }
}
