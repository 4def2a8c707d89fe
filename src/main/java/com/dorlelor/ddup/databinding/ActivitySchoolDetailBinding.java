/*
 * Declares the views of the school detail layout and the two values that drive it, photoCount and
 * status. Only errorLayout is a nested binding; the other fields are plain views. The constructor
 * stores the views in the order a subclass passes them. Callers change the page through
 * setPhotoCount and setStatus. The implementing class then shows one state container and as many
 * photo slots as the count allows.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.databinding.NetworkErrorBinding;

/**
 * Binding of the school detail screen: header picture, name, type and links, the tag list, the
 * album with up to five photos, the questions and the vlogs, with the loading and network error
 * pages. photoCount is the number of photos delivered, status the page state.
 */
public abstract class ActivitySchoolDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSchoolAlbum;

  @NonNull
  public final ConstraintLayout clSchoolVlog;

  /**
   * A nested binding for the included network-error layout. Its refresh and lifecycle owner are
   * forwarded by the implementing class.
   */
  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final ImageView ivAlbumNext;

  @NonNull
  public final ImageView ivAskNext;

  @NonNull
  public final ImageView ivBack;

  /**
   * One of five photo slots. The implementing class shows slot n only when photoCount is at least
   * n; otherwise the slot is GONE.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSchoolIcon;

  @NonNull
  public final ImageView ivSchoolTopImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVlogNext;

  @NonNull
  public final LinearLayout llAdmissionOffice;

  @NonNull
  public final LinearLayout llSchoolLink;

  @NonNull
  public final LinearLayout llSchoolWeb;

  @NonNull
  public final RecyclerView rvAskList;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final RecyclerView rvVlogList;

  @NonNull
  public final TextView tvAlbumNext;

  @NonNull
  public final TextView tvAskNext;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolType;

  @NonNull
  public final TextView tvVlogNext;

  @NonNull
  public final View viewLinkSplit;

  /**
   * Boxed; the implementation unboxes null as 0, which hides all five photo slots. Values above 5
   * show all five.
   */
  @Bindable
  public Integer mPhotoCount;

  /**
   * Compared by identity against NORMAL, LOADING and NET_ERROR. Null, or any other value, hides
   * all three state containers.
   */
  @Bindable
  public Status mStatus;

  public ActivitySchoolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSchoolAlbum, ConstraintLayout clSchoolVlog,
      NetworkErrorBinding errorLayout, ImageView ivAlbumNext, ImageView ivAskNext, ImageView ivBack,
      ImageView ivPhoto1, ImageView ivPhoto2, ImageView ivPhoto3, ImageView ivPhoto4,
      ImageView ivPhoto5, ImageView ivPlay, ImageView ivSchoolIcon, ImageView ivSchoolTopImage,
      ImageView ivShare, ImageView ivVlogNext, LinearLayout llAdmissionOffice,
      LinearLayout llSchoolLink, LinearLayout llSchoolWeb, RecyclerView rvAskList,
      RecyclerView rvTagList, RecyclerView rvVlogList, TextView tvAlbumNext, TextView tvAskNext,
      TextView tvPhotoCount, TextView tvSchoolName, TextView tvSchoolType, TextView tvVlogNext,
      View viewLinkSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSchoolAlbum = clSchoolAlbum;
    this.clSchoolVlog = clSchoolVlog;
    this.errorLayout = errorLayout;
    this.ivAlbumNext = ivAlbumNext;
    this.ivAskNext = ivAskNext;
    this.ivBack = ivBack;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.ivPlay = ivPlay;
    this.ivSchoolIcon = ivSchoolIcon;
    this.ivSchoolTopImage = ivSchoolTopImage;
    this.ivShare = ivShare;
    this.ivVlogNext = ivVlogNext;
    this.llAdmissionOffice = llAdmissionOffice;
    this.llSchoolLink = llSchoolLink;
    this.llSchoolWeb = llSchoolWeb;
    this.rvAskList = rvAskList;
    this.rvTagList = rvTagList;
    this.rvVlogList = rvVlogList;
    this.tvAlbumNext = tvAlbumNext;
    this.tvAskNext = tvAskNext;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolType = tvSchoolType;
    this.tvVlogNext = tvVlogNext;
    this.viewLinkSplit = viewLinkSplit;
  }

  /**
   * Marks only the photo bit dirty, so a count change leaves the state containers as they are.
   */
  public abstract void setPhotoCount(@Nullable Integer photoCount);

  /**
   * Marks only the status bit dirty, so the photo slots keep their visibility.
   */
  public abstract void setStatus(@Nullable Status status);
}
