/*
 * Exposes the TextView of one playback speed choice and provides static inflate methods that build
 * the binding from the speed-choice layout and return it as this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * View of one playback speed choice; selected marks the current speed.
 */
public abstract class HolderPlaySpeedBinding extends ViewDataBinding {

    /**
     * Final and non-null, it is assigned once in the constructor from the mapped view tree.
     */
    @NonNull
    public final TextView tvPlaySpeed;

    public HolderPlaySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPlaySpeed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlaySpeed = tvPlaySpeed;
    }

    @NonNull
    public static HolderPlaySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument inflate with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderPlaySpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed through unchanged, so with attachToRoot true the new
        // view is added to root.
        return (HolderPlaySpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_play_speed, root, attachToRoot, bindingComponent);
    }
}
