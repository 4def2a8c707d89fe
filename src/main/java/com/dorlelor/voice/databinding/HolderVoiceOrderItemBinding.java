/*
 * Gives typed access to one play-list row: the order, title and duration texts and the
 * playing-animation image. The static inflate helpers build the row from
 * R.layout.holder_voice_order_item.
 */
package com.dorlelor.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.voice.R;

/**
 * One row of the play list. ivPlayAnim holds an AnimationDrawable.
 */
public abstract class HolderVoiceOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvVoiceTitle;

  /**
   * Each view is stored as passed; the subclass decides which mapped slot feeds which parameter.
   */
  public HolderVoiceOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayAnim, TextView tvDuration, TextView tvOrder, TextView tvVoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayAnim = ivPlayAnim;
    this.tvDuration = tvDuration;
    this.tvOrder = tvOrder;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  @NonNull
  public static HolderVoiceOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the three-argument form forwards to it.
   */
  @Deprecated
  @NonNull
  public static HolderVoiceOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the row layout and binds it. The cast fails if that layout is tied to a different
    // binding type.
    return (HolderVoiceOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_voice_order_item, root, attachToRoot, bindingComponent);
  }
}
