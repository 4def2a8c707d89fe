/*
 * Base type for the voice play holder layout; it passes only the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.dorlelor.voice.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views besides its root.
 */
public abstract class HolderVoicePlayBinding extends ViewDataBinding {
  public HolderVoicePlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
