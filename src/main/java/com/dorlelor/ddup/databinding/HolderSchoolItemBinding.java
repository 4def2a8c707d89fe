/*
 * Holds typed references to the views of the school row layout and offers static factories that
 * inflate it. The three-argument inflate supplies DataBindingUtil's default component and defers
 * to the four-argument form. That form asks ViewDataBinding.inflateInternal for
 * R.layout.holder_school_item and casts the result. The subclass chosen for that layout fills the
 * five final view fields through the constructor, so callers read them straight after inflate
 * returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.R;

/**
 * Views of one school row: icon, name, area and type, tags; clickView takes the row tap.
 */
public abstract class HolderSchoolItemBinding extends ViewDataBinding {

    @NonNull
    public final View clickView;
    @NonNull
    public final ImageView ivSchoolIcon;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvAreaType;
    @NonNull
    public final TextView tvSchoolName;

    /**
     * Each view is stored as passed into a final field, so the references never change for the
     * life of this binding.
     */
    public HolderSchoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickView
        , ImageView ivSchoolIcon, RecyclerView rvTags, TextView tvAreaType
        , TextView tvSchoolName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.ivSchoolIcon = ivSchoolIcon;
        this.rvTags = rvTags;
        this.tvAreaType = tvAreaType;
        this.tvSchoolName = tvSchoolName;
    }

    @NonNull
    public static HolderSchoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that have no binding component of their own come through here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderSchoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for this layout id is a
        // HolderSchoolItemBinding. attachToRoot true adds the inflated view to root, while false
        // only uses root for layout parameters.
        return (HolderSchoolItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_school_item, root, attachToRoot, bindingComponent);
    }
}
