/*
 * Static helpers shared by the post tests, for opening the posts home, waiting for fragments and
 * views, tapping text and scrolling lists. The waiting helpers call Host.runUntil with a lambda
 * that stores its latest find in a one-element array, so the value can leave the lambda.
 * runUntil's result is not checked, so a helper returns whatever the last try found. Server state
 * is read only under the state lock.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.ui.fragment.HomeCircleFragment;

import org.robolectric.shadows.ShadowToast;

import server.ServerState;

/**
 * The steps the posts' job tests take through the app's own screens.
 */
final class PostSteps {

    private PostSteps() {
    }

    static boolean toasted(String text) {
        // Only the latest toast is checked; earlier toasts are not seen.
        return ShadowToast.getLatestToast() != null && Host.texts(ShadowToast.getLatestToast().getView()).contains(text);
    }

    static boolean following(String user, String other) {
        // Any exception is rethrown unchecked, so callers such as runUntil conditions need not
        // declare it.
        try {
            ServerState state = Host.server().state();
            synchronized (state) {
                return state.list("follows").stream().anyMatch(f -> f.get("userId").getAsString().equals(user)
                        && f.get("followId").getAsString().equals(other));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment of that type in the activity, searched through the nested ones; waits for it. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        Object[] found = new Object[1];
        // The fragment must also be resumed, so its views exist when the caller uses them.
        Host.runUntil(() -> (found[0] = fragment(((FragmentActivity) activity).getSupportFragmentManager(), type)) != null
                && ((Fragment) found[0]).isResumed());
        return type.cast(found[0]);
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // Depth first: each fragment is tested before its children, and the first match wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = fragment(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits for the text in the window and clicks the view that handles clicks on it. */
    static void tapText(View root, String text) {
        View[] view = new View[1];
        Host.runUntil(() -> (view[0] = Host.text(root, text)) != null);
        // The text often sits in a view without a listener, so the walk climbs parents to the
        // first one that handles clicks.
        while (!view[0].hasOnClickListeners()) {
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
    }

    /** The tab 关注 of the posts home, once its feed has come. */
    static HomeCircleFragment circle(Activity posts) {
        // Clicks the tab, then waits until the feed fragment is resumed.
        Host.text(posts.getWindow().getDecorView(), "关注").performClick();
        return fragment(posts, HomeCircleFragment.class);
    }

    static Activity openPosts() throws Exception {
        LauncherMainActivity home = Host.openHome();
        Intent intent = Host.tap(Host.column(home, "动态广场"));
        // The target is checked before the activity is built.
        assertEquals(DynamicHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Host.create(intent);
    }

    /** The view with that id that is on screen (each tab's page holds its own). */
    static <T extends View> T shown(Activity activity, int id) {
        Object[] found = new Object[1];
        Host.runUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), id)) != null);
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    private static View find(View view, int id) {
        // isShown also checks the ancestors, so whole hidden subtrees are skipped.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return null;
        }
        // A zero width means the view was never laid out, so only a copy on the page actually
        // shown is taken.
        if (view.getId() == id && view.getWidth() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text, scrolled into view (whatever else the list holds). */
    static View scrolledTo(RecyclerView list, String text) {
        // Scrolls to each position in turn and checks the bound children after 40 ms. The first
        // row holding the text is returned, however far down it is.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.run(40);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (Host.texts(list.getChildAt(j)).contains(text)) {
                    return list.getChildAt(j);
                }
            }
        }
        // No position of the adapter showed a row with the text.
        throw new AssertionError("no row " + text);
    }
}
