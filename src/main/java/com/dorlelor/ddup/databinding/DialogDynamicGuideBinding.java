/*
 * Declares the post guide dialog binding: final references to the guide images and the close
 * image, and an Integer type variable whose setter a subclass supplies. The inflate helpers take
 * only an inflater, because this layout is always inflated without a parent.
 */
package com.dorlelor.ddup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Base for the post guide dialog binding: four guide pictures, one per post type, and the button
 * that closes the dialog. The type variable picks the picture shown.
 */
public abstract class DialogDynamicGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIKnown;

  @NonNull
  public final ImageView ivImageGuide;

  @NonNull
  public final ImageView ivTextGuide;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivVideoGuide;

  /**
   * Null until setType is called; getType returns it unchanged.
   */
  @Bindable
  public Integer mType;

  public DialogDynamicGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIKnown, ImageView ivImageGuide, ImageView ivTextGuide, ImageView ivTip,
      ImageView ivVideoGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIKnown = ivIKnown;
    this.ivImageGuide = ivImageGuide;
    this.ivTextGuide = ivTextGuide;
    this.ivTip = ivTip;
    this.ivVideoGuide = ivVideoGuide;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DialogDynamicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, so no parent layout
    // parameters are applied and the caller places the view itself.
    return (DialogDynamicGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dynamic_guide, null, false, component);
  }
}
