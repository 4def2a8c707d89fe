/*
 * Abstract binding for the voice group activity layout, keeping only the control container that
 * the activity shows or hides; the subclass supplies the views found in the inflated tree.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVoiceGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flControl;

  public ActivityVoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flControl, FrameLayout navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flControl = flControl;
  }
}
