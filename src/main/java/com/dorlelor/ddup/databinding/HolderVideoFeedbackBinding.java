/*
 * Inflates the holder_video_feedback layout and keeps its tvFeedback TextView in a final field
 * that the constructor sets once. The three-argument inflate hands DataBindingUtil's default
 * component to the four-argument form. That form has ViewDataBinding inflate the layout and build
 * the binding, then casts the result to this type.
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
 * View of one feedback reason chip; selected marks the chosen reason.
 */
public abstract class HolderVideoFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFeedback;

    public HolderVideoFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFeedback
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFeedback = tvFeedback;
    }

    @NonNull
    public static HolderVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderVideoFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException unless the binding built for this layout is this type
        // or a subclass.
        return (HolderVideoFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_video_feedback, root, attachToRoot, bindingComponent);
    }
}
