/*
 * Holds the plan list, the empty tip text and the choose-lesson button, plus a bindable Status.
 * The Impl subclass turns that status into the visibility of the list and of the empty page.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.data.enums.Status;

/**
 * Views of a study plan list; status tells the plans from the empty page.
 */
public abstract class FragmentStudyPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStudyPlans;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvGoChooseLessonBtn;

  @Bindable
  public Status mStatus;

  protected FragmentStudyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvStudyPlans, TextView tvEmptyTip, TextView tvGoChooseLessonBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStudyPlans = rvStudyPlans;
    this.tvEmptyTip = tvEmptyTip;
    this.tvGoChooseLessonBtn = tvGoChooseLessonBtn;
  }

  /**
   * Use this rather than writing mStatus directly; only the setter marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setStatus(@Nullable Status status);
}
