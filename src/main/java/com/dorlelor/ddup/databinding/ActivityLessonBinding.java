/*
 * Abstract base for the lesson layout binding. It declares no handle fields, so its constructor
 * only passes the component, the root and the local field count to ViewDataBinding.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of the lesson home screen, which only hosts its fragment.
 */
public abstract class ActivityLessonBinding extends ViewDataBinding {
  public ActivityLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
