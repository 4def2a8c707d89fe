/*
 * Wraps ExoPlayer's PlayerView so pauses made through its controls can be heard. The constructor
 * moves the built-in control view into a ControlLayout at the same index and with the same layout
 * params, then installs a control dispatcher that calls the controller's listener whenever
 * play-when-ready is set to false. The listener lives on the ControlLayout, and the outer
 * setPauseListener only forwards to it.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A PlayerView that tells when the user pauses playback through its controls (the pause button or
 * a media key). The screens look their own buttons up in {@link #controller}.
 */
public class MyPlayerView extends PlayerView {

    public interface PauseListener {
        void onManualPaused();
    }

    /**
     * Holds the control view PlayerView builds from controller_layout_id, so its buttons are found
     * through this view, and keeps the listener for manual pauses.
     */
    public static class ControlLayout extends FrameLayout {
        /**
         * Read by the dispatcher in the enclosing view at each pause; null means pauses go
         * unreported.
         */
        private PauseListener pauseListener;

        public ControlLayout(Context context) {
            super(context);
        }

        public void setPauseListener(PauseListener pauseListener) {
            this.pauseListener = pauseListener;
        }
    }

    /**
     * Created before the control view is moved, since the move adds the control view into it.
     */
    public final ControlLayout controller;

    public MyPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new ControlLayout(context);
        // The control view is moved into the holder at its own place; PlayerView keeps showing,
        // hiding and driving it as before.
        View controlView = findViewById(com.google.android.exoplayer2.ui.R.id.exo_controller);
        ViewGroup parent = (ViewGroup) controlView.getParent();
        ViewGroup.LayoutParams params = controlView.getLayoutParams();
        // Index and params are taken before removal, so the holder takes the control view's exact
        // place among its siblings.
        int index = parent.indexOfChild(controlView);
        parent.removeViewAt(index);
        // The control view fills the holder, so it looks the same as before the move.
        controller.addView(controlView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(controller, index, params);
        setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // Only pauses are reported; play requests pass through unnoticed. The listener
                // runs before the player's state changes.
                if (!playWhenReady && controller.pauseListener != null) {
                    controller.pauseListener.onManualPaused();
                }
                // The default dispatcher still applies the change, so pausing works whether or not
                // a listener is set.
                return super.dispatchSetPlayWhenReady(player, playWhenReady);
            }
        });
    }

    /**
     * Same listener as the controller's: every manual pause goes through the controls.
     */
    public void setPauseListener(PauseListener pauseListener) {
        controller.setPauseListener(pauseListener);
    }
}
