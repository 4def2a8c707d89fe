/*
 * Inflates the holder_work_classify layout and keeps its rvWorkClassify RecyclerView in a final
 * field set once by the constructor. The three-argument inflate passes DataBindingUtil's default
 * component to the four-argument form. That form has ViewDataBinding inflate the layout, build the
 * binding and cast it to this type.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * View of the topic chip group of the work editor.
 */
public abstract class HolderWorkClassifyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvWorkClassify;

    public HolderWorkClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWorkClassify
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWorkClassify = rvWorkClassify;
    }

    @NonNull
    public static HolderWorkClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderWorkClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException unless this layout's binding is this type or a
        // subclass, and attachToRoot follows LayoutInflater rules.
        return (HolderWorkClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_work_classify, root, attachToRoot, bindingComponent);
    }
}
