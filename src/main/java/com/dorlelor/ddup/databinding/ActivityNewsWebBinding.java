/*
 * Declares the views of the web page layout and the isLoading variable, which the concrete binding
 * turns into the progress view's visibility. The constructor only stores the views it is handed; a
 * subclass finds them in the inflated tree and passes them in.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.baseapp.ui.web.NYCWebView;

/**
 * Binding of the web page screen: the title bar with back, title and share, the web view, and the
 * progress shown while a page loads.
 */
public abstract class ActivityNewsWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NYCWebView webView;

  /**
   * Boxed, so it may be null; the concrete binding treats null the same as false.
   */
  @Bindable
  public Boolean mIsLoading;

  public ActivityNewsWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitleBar, ImageView ivBack, ImageView ivShare, LinearLayout llRoot,
      TextView tvTitle, NYCWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleBar = flTitleBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * The implementation stores the value, marks it dirty and asks for a rebind; it does not touch
   * the progress view itself.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
