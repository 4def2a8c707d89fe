/*
 * Gives typed access to one work cell in the group grid: cover image, name, listen count and
 * playing-animation image. The static inflate helpers build the cell from
 * R.layout.holder_voice_work and cast the result to this type.
 */
package com.dorlelor.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.voice.R;

/**
 * One work in the group grid. The root is clRoot. ivPlayAnim holds an AnimationDrawable.
 */
public abstract class HolderVoiceWorkBinding extends ViewDataBinding {
  /**
   * The same view as the binding root; the subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final TextView tvListenNum;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each view as passed; the subclass chooses which mapped slot goes to which parameter.
   */
  public HolderVoiceWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivCover, ImageView ivPlayAnim, TextView tvListenNum,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivPlayAnim = ivPlayAnim;
    this.tvListenNum = tvListenNum;
    this.tvName = tvName;
  }

  @NonNull
  public static HolderVoiceWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component; the three-argument form forwards to it.
   */
  @Deprecated
  @NonNull
  public static HolderVoiceWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates and binds the cell layout. The cast fails if that layout is tied to another binding
    // type.
    return (HolderVoiceWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_voice_work, root, attachToRoot, bindingComponent);
  }
}
