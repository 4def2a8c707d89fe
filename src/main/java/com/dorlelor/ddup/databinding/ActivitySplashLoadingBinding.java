/*
 * Declares non-null typed references to the splash layout's views: the root ConstraintLayout, an
 * indicator LinearLayout, a plain View and a ViewPager. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then keeps four of its views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySplashLoadingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.LinearLayout llIndicator;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpGuides;
    /**
     * The two _subVar views are taken in their position but not stored in any field.
     */
    public ActivitySplashLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.LinearLayout llIndicator
        , android.view.View view1, android.view.View _subVar0, android.view.View _subVar1
        , androidx.viewpager.widget.ViewPager vpGuides) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llIndicator = llIndicator;
        this.view1 = view1;
        this.vpGuides = vpGuides;
    }

}
