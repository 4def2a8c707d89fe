/*
 * A global-layout listener on the content view's first child recomputes the usable height after
 * every layout pass. Only when that height differs from the last value does it set the child's
 * height and request another layout. usableHeightPrevious starts at 0, so the first pass with a
 * nonzero height applies one.
 */
package com.dorlelor.baseapp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Android bug 5497: with a translucent or full-screen status bar, adjustResize no longer shrinks
 * the window when the soft keyboard opens, so inputs at the bottom end up under it. This shrinks
 * the activity's content view to the part of the window the keyboard leaves visible, and gives it
 * its full height back when the keyboard closes.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private final View childOfContent;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        // setContentView must have run first; with no child, getChildAt returns null and the next
        // line throws.
        childOfContent = ((ViewGroup) content).getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    /**
     * Call after setContentView; the listener stays for the activity's lifetime.
     */
    public static void assistActivity(Activity activity) {
        // No reference is kept; the observer's listener holds the instance.
        new AndroidBug5497Workaround(activity);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The requested layout fires the listener again; the unchanged height stops it there
        // instead of looping.
        if (usableHeightNow != usableHeightPrevious) {
            int contentHeight = content.getHeight();
            ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
            // More than a quarter of the content hidden is taken as the keyboard being open;
            // smaller changes (e.g. a navigation bar) keep the full height.
            if (contentHeight - usableHeightNow > contentHeight / 4) {
                // With content 2000 px and usable 1200, the 800 hidden exceeds 500, so the child
                // gets 1200; usable 1900 hides only 100 and keeps MATCH_PARENT.
                params.height = usableHeightNow;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Height from the content's top on screen down to the bottom of the visible window frame.
     */
    private int computeUsableHeight() {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        return frame.bottom - location[1];
    }
}
