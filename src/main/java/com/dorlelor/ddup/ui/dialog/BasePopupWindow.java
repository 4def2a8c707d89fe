/*
 * Full-screen PopupWindow that wraps every content view in its own dimmed layer and lets
 * setClosable switch back-key and outside-touch handling together.
 */
package com.dorlelor.ddup.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup window over the whole screen: its content sits in the middle of a dimmed layer that takes
 * every touch, so the screen below cannot be used while it shows. While it is not closable the back
 * key does not close it either; dismiss() always does.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        // Width and height both match the parent, so the dim layer covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setContentView(View contentView) {
        // Each call wraps the given view in a new layer, so the view passed here becomes a child
        // of that layer, not the window's direct content.
        FrameLayout dimLayer = new FrameLayout(context);
        dimLayer.setBackgroundColor(0x99000000);
        // A clickable layer consumes taps that land outside the content view.
        dimLayer.setClickable(true);
        dimLayer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.setContentView(dimLayer);
    }

    public void setClosable(boolean closable) {
        // A PopupWindow handles the back key only while focusable, so passing false also keeps key
        // events away from it.
        setFocusable(closable);
        setOutsideTouchable(closable);
    }
}
