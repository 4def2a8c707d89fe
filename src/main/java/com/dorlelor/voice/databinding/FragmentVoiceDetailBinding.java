/*
 * Abstract binding for the voice detail layout; the constructor receives six views but stores
 * none, so callers reach only what `ViewDataBinding` itself provides.
 */
package com.dorlelor.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVoiceDetailBinding extends ViewDataBinding {
  public FragmentVoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barBg, FrameLayout flTitleBar, ImageView ivBack, ImageView ivBg, ImageView ivShare,
      RecyclerView rvDataItems) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
