/*
 * Stores public final handles to the fifteen widgets of the post editor layout so screen code can
 * reach each one directly. A generated subclass locates the views and passes them to the
 * constructor, which assigns every field once; because the fields are final, they point at the
 * same widgets for the binding's whole life.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the post editor: the top bar with cancel and publish, the text with its length count,
 * the media list, the topic chip, the drag-to-delete area and the first-run guide.
 */
public abstract class ActivityIssueDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flDeleteArea;

  @NonNull
  public final Space guideSpace;

  @NonNull
  public final ImageView ivDeleteIcon;

  /**
   * This field is filled from the view whose id is iv_iknown; the field name capitalises it
   * differently.
   */
  @NonNull
  public final ImageView ivIKnown;

  @NonNull
  public final ImageView ivTopicClose;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteTip;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTagName;

  /**
   * Two Space parameters and five TextView parameters share types, so argument order alone decides
   * which widget lands in which field. A swapped pair would still compile.
   */
  public ActivityIssueDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuide, EditText etContent, FrameLayout flDeleteArea, Space guideSpace,
      ImageView ivDeleteIcon, ImageView ivIKnown, ImageView ivTopicClose, LinearLayout llTopic,
      RecyclerView rvMediaList, Space statusBarSpace, TextView tvCancel, TextView tvDeleteTip,
      TextView tvIssue, TextView tvLimit, TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuide = clGuide;
    this.etContent = etContent;
    this.flDeleteArea = flDeleteArea;
    this.guideSpace = guideSpace;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivIKnown = ivIKnown;
    this.ivTopicClose = ivTopicClose;
    this.llTopic = llTopic;
    this.rvMediaList = rvMediaList;
    this.statusBarSpace = statusBarSpace;
    this.tvCancel = tvCancel;
    this.tvDeleteTip = tvDeleteTip;
    this.tvIssue = tvIssue;
    this.tvLimit = tvLimit;
    this.tvTagName = tvTagName;
  }
}
