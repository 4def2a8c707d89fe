/*
 * Holds the static bodies behind DrawerAdapterListener's default state-change and slide callbacks;
 * both ignore their arguments and do nothing.
 */
package com.dorlelor.corelib.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public final class DrawerAdapterListenerDefaults {

    public static void defaultOnDrawerStateChanged(DrawerAdapterListener listener, int newState) {
    }

    public static void defaultOnDrawerSlide(DrawerAdapterListener listener, @NonNull View drawerView, float slideOffset) {
    }

}
