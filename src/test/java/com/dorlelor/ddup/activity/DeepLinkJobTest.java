/*
 * Opens pages from outside the app: a deep link, and a message a web page left on the clipboard.
 * Each is routed through splash and home to its target. Host.launch starts the app, and each
 * Host.follow returns the next activity that was started. The shared server supplies the web
 * pages.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dorlelor.baseapp.util.ClipBoardUtil;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A page opened from outside the app, by a link into it or by a message copied on a web page,
 * through the app's router.
 */
public class DeepLinkJobTest extends AppTestCase {

    /**
     * Marks the app as opened before and permissions as asked, so the launch goes straight through
     * splash.
     */
    @Before
    public void returningUser() throws Exception {
        // Makes sure the test server is running before any page uses its address.
        Host.server();
        CoreKit.preference("sp-xyk-app").set("first_open", false);
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
    }

    @Test
    public void linkOpensThePageOfItsUrl() throws Exception {
        // The target link travels URL-encoded in the url parameter of the main link.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("local://ddup.app/main?url=" + URLEncoder.encode("local://ddup.app/feedback", "UTF-8")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest sends such a browsable link to SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        Host.launch(link);
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        // Home opens first, then the page named by the url.
        assertTrue(Host.follow() instanceof IdeaFeedbackActivity);

        // a web page whose own address has a query comes whole
        String page = Host.server().url() + "/files/about.html?from=link&q=a%2Bb";
        // Encoded twice, once inside the web link and once inside the main link, so the page's own
        // query, including the escaped plus, is not split off or decoded.
        Host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("local://ddup.app/main?url=" + URLEncoder.encode(
                "local://ddup.app/web?url=" + URLEncoder.encode(page, "UTF-8"), "UTF-8"))));
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        Activity web = Host.follow();
        assertTrue(web instanceof H5WebActivity);
        // The web view loads the address exactly as given.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void copiedMessageOpensItsPage() throws Exception {
        String page = Host.server().url() + "/files/about.html";
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The message is JSON with a source, the current time and an openPage action of type h5
        // for the page.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "{\"source\":\"ddup_web\",\"timestamp\":" + System.currentTimeMillis()
                + ",\"data\":{\"action\":\"openPage\",\"type\":\"h5\",\"url\":\"" + page + "\"}}"));

        // A plain launch; the clipboard alone leads to the page.
        Host.launch();
        Activity home = Host.follow();
        assertTrue(home instanceof LauncherMainActivity);
        Activity web = Host.follow();
        assertTrue(web instanceof H5WebActivity);
        // The page arrives as the url extra of the web activity.
        assertEquals(page, web.getIntent().getStringExtra("url"));
        // taken off the clipboard, so the next visit home does not open it again
        assertTrue(ClipBoardUtil.getTextList().isEmpty());
    }
}
