/*
 * Holds public final handles to the nine widgets of the work editor so screen code can reach the
 * text, the media list, the delete area and the top bar directly. A generated subclass supplies
 * the views through the constructor, which assigns each field once. The class declares no bindable
 * variables, so all it does is hold the views.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the work editor: the top bar with cancel and publish, the text with its length count,
 * the media list and the drag-to-delete area.
 */
public abstract class ActivityIssueWorkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flDeleteArea;

  @NonNull
  public final ImageView ivDeleteIcon;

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

  /**
   * The argument order must match the subclass's casts. Several parameters are TextViews, so a
   * swapped pair would still compile.
   */
  public ActivityIssueWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, FrameLayout flDeleteArea, ImageView ivDeleteIcon,
      RecyclerView rvMediaList, Space statusBarSpace, TextView tvCancel, TextView tvDeleteTip,
      TextView tvIssue, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flDeleteArea = flDeleteArea;
    this.ivDeleteIcon = ivDeleteIcon;
    this.rvMediaList = rvMediaList;
    this.statusBarSpace = statusBarSpace;
    this.tvCancel = tvCancel;
    this.tvDeleteTip = tvDeleteTip;
    this.tvIssue = tvIssue;
    this.tvLimit = tvLimit;
  }
}
