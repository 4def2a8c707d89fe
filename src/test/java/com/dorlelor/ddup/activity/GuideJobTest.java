/*
 * Drives the app's first open from the splash into the three-page guide and checks both ways out
 * of its last page. openGuide marks consent as already given, launches the app, and follows the
 * splash to the guide activity. The first test turns each page, checks its texts and the
 * indicator, and leaves as a visitor for home. The second test leaves through login, then returns
 * a successful result to the guide, which then moves on to home.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.databinding.ActivitySplashLoadingBinding;
import com.dorlelor.ddup.databinding.FragmentGuide2Binding;
import com.dorlelor.ddup.ui.fragment.Guide2Fragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The first-run guide: three pages, then into the app as a visitor or to log in.
 */
public class GuideJobTest extends AppTestCase {

    /**
     * Runs before each test, so the server is in place before the app is launched.
     */
    @Before
    public void firstOpen() throws Exception {
        Host.server();
    }

    @Test
    public void threePagesThenVisitorGoesHome() throws Exception {
        // The guide's pages and indicator belong to the splash activity itself, so every check
        // reads that activity's binding.
        SplashLoadingActivity guide = openGuide();
        ActivitySplashLoadingBinding binding = guide.getBinding();
        ViewPager pages = binding.vpGuides;
        assertEquals(3, pages.getAdapter().getCount());
        // These are the expected texts of each page, in page order; only the last page carries the
        // two buttons.
        List<List<String>> texts = List.of(List.of("同步课程，随时学习"), List.of("分享动态，结识同学"),
                List.of("开启你的学习之旅", "先逛逛", "登录/注册"));
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            // Gives the page change time to settle before its fragment's view and the indicator
            // are read.
            Host.run(400);
            assertEquals(texts.get(page), Host.texts(guide.guideFragments[page].requireView()));
            // The highlighted dot view1 sits at the child index equal to the current page, so it
            // moves from index 0 through 1 to 2.
            assertEquals(page, binding.llIndicator.indexOfChild(binding.view1));
            // The indicator row is fully shown on pages 0 and 1 and has alpha 0 on page 2, where
            // the buttons take its place.
            assertEquals(page == 2 ? 0f : 1f, binding.llIndicator.getAlpha(), 0f);
        }

        lastPage(guide).tvTouristEnter.performClick();

        assertTrue(Host.follow() instanceof LauncherMainActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginOpensTheLoginPageThenHome() throws Exception {
        SplashLoadingActivity guide = openGuide();
        guide.getBinding().vpGuides.setCurrentItem(2);
        Host.run(400);

        lastPage(guide).tvLoginRegister.performClick();

        Activity page = Host.follow();
        assertTrue(page instanceof LoginActivity);
        // The login page must be started for a result with request code 3, and the guide stays
        // open while it waits.
        ShadowActivity.IntentForResult login = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(3, login.requestCode);
        assertFalse(guide.isFinishing());
        // Returning RESULT_OK to the guide stands for a finished login; only after that does the
        // guide start home and finish.
        shadowOf(guide).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Host.follow() instanceof LauncherMainActivity);
        assertTrue(guide.isFinishing());
    }

    /** The app's start on a first open, with the consent given before: the splash leads to the guide. */
    private static SplashLoadingActivity openGuide() throws Exception {
        // With this flag already true, the splash skips asking for consent and goes straight on to
        // the guide.
        CoreKit.preference("sp-xyk-app").set("permission_requested", true);
        Host.launch();
        return (SplashLoadingActivity) Host.follow();
    }

    private static FragmentGuide2Binding lastPage(SplashLoadingActivity guide) {
        return ((Guide2Fragment) guide.guideFragments[2]).getBinding();
    }
}
