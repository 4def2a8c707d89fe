/*
 * Keeps the back icon and the zoomable PhotoView of the publicity picture screen as final fields,
 * set once in the constructor. The parameter order is back icon then PhotoView, which differs from
 * the layout, where the picture takes the first slot.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

/**
 * Binding of the school publicity picture: the zoomable picture and back.
 */
public abstract class ActivitySchoolPublicityImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView pvPhoto;

  public ActivitySchoolPublicityImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, PhotoView pvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pvPhoto = pvPhoto;
  }
}
