/*
 * Declares typed handles for the views of the holder_gaokao_counter layout and the static methods
 * that inflate it. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument form. That form inflates the layout through inflateInternal and casts the result
 * to this type, and a concrete subclass supplies the views that fill the six final fields.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public abstract class HolderGaokaoCounterBinding extends ViewDataBinding {

    /**
     * Like the other handles, this one is assigned once in the constructor and is final
     * afterwards.
     */
    @NonNull
    public final TextView tvCongratulate;
    @NonNull
    public final TextView tvCountLabel;
    @NonNull
    public final TextView tvGkSuccess;
    @NonNull
    public final TextView tvRemainTime;
    @NonNull
    public final TextView tvTargetLabel;
    @NonNull
    public final TextView tvTimeUnit;

    /**
     * The subclass passes views it has already located; _localFieldCount is the number of observed
     * fields, and the implementation shown passes 0.
     */
    public HolderGaokaoCounterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner
        , TextView tvCongratulate, TextView tvCountLabel, TextView tvGkSuccess
        , TextView tvRemainTime, TextView tvTargetLabel, TextView tvTimeUnit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCongratulate = tvCongratulate;
        this.tvCountLabel = tvCountLabel;
        this.tvGkSuccess = tvGkSuccess;
        this.tvRemainTime = tvRemainTime;
        this.tvTargetLabel = tvTargetLabel;
        this.tvTimeUnit = tvTimeUnit;
    }

    @NonNull
    public static HolderGaokaoCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderGaokaoCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works only because this layout resource is bound to a subclass of this type;
        // attachToRoot decides whether the inflated view is added to root.
        return (HolderGaokaoCounterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_gaokao_counter, root, attachToRoot, bindingComponent);
    }
}
