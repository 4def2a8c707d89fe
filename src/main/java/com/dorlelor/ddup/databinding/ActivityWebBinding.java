/*
 * Declares the web screen binding: final references to the root layout and the web view, plus the
 * isLoading value that a subclass turns into the progress view's visibility.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.ui.web.NYCWebView;

/**
 * Binding of the plain web page screen: the web view and the progress shown while a page loads.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NYCWebView webView;

  /**
   * Null until setIsLoading is called; the subclass treats null as false.
   */
  @Bindable
  public Boolean mIsLoading;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, NYCWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.webView = webView;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
