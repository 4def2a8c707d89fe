/*
 * Lets a DrawerLayout listener implement only the opened and closed callbacks; the state-change
 * and slide callbacks get default bodies that forward to DrawerAdapterListenerDefaults, whose
 * methods do nothing.
 */
package com.dorlelor.corelib.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerAdapterListener extends DrawerLayout.DrawerListener {

    @Override
    default void onDrawerStateChanged(int newState) {
        DrawerAdapterListenerDefaults.defaultOnDrawerStateChanged(this, newState);
    }

    @Override
    default void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        DrawerAdapterListenerDefaults.defaultOnDrawerSlide(this, drawerView, slideOffset);
    }

}
