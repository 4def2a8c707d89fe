/*
 * Drives a user work list fragment from one Status value, showing the loading, network error,
 * empty or list panels and hiding the others. setStatus sets dirty bit 0x2, invalidateAll sets
 * 0x4, and both schedule a rebind. executeBindings snapshots and clears those bits under the lock
 * and, if either was set, maps the status to View visibilities. The included network error and
 * loading bindings are children that receive every invalidate, lifecycle-owner and execute call
 * along with this binding.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.ddup.R;

public class FragmentUserWorkListBindingImpl extends FragmentUserWorkListBinding {

  /**
   * Maps each container slot to the include's layout name, the slot its binding lands in, and its
   * layout resource.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 to 6 are bound views, 7 and 8 are the included bindings, and 9 is a view found
    // only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include inside llNetworkError (slot 2) becomes errorLayout through slot 7.
    sIncludes.setIncludes(2, 
        new String[] {"network_error"},
        new int[] {7},
        new int[] {R.layout.network_error});
    // The include inside flLoading (slot 3) becomes mboundView3 through slot 8.
    sIncludes.setIncludes(3, 
        new String[] {"loading"},
        new int[] {8},
        new int[] {R.layout.loading});
    // tvEmptyTip is located by resource id into slot 9, and executeBindings never changes it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_empty_tip, 9);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  /**
   * Shown only for NORMAL, along with rvItemList and viewTopBg.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView5;

  @Nullable
  public final com.dorlelor.baseapp.databinding.LoadingBinding mboundView3;

  /**
   * Maps the inflated tree into ten slots, then runs the main constructor.
   */
  public FragmentUserWorkListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentUserWorkListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order: viewTopBg is slot 4, rvItemList
    // slot 6, and scrollView slot 1.
    super(bindingComponent, root, 1
        , (com.dorlelor.baseapp.databinding.NetworkErrorBinding) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        );
    // Registers the include's binding as a child of this one.
    setContainedBinding(this.errorLayout);
    this.flLoading.setTag(null);
    this.llNetworkError.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.dorlelor.baseapp.databinding.LoadingBinding) bindings[8];
    setContainedBinding(this.mboundView3);
    this.mboundView5 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.rvItemList.setTag(null);
    this.scrollView.setTag(null);
    this.viewTopBg.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view.
    setRootTag(root);
    // The first pass sets visibilities even without a setStatus call; a null status hides every
    // panel.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4, which executeBindings treats like a status change.
        mDirtyFlags = 0x4L;
    }
    errorLayout.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any own dirty bit is set or if either include still has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 28 is accepted and routed to setStatus; any other id returns false. A non-Status
    // value for id 28 fails the cast.
    if (28 == variableId) {
      setStatus((com.dorlelor.baseapp.data.enums.Status) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable Status Status) {
    // The field is written outside the lock; the lock guards only the flag word.
    this.mStatus = Status;
    synchronized(this) {
      // 0x2 marks a status change inside the 0x6 mask tested by executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed on so the includes follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every callback reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a status set during this pass schedules another pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status status = mStatus;
    boolean statusEqualsNetError = false;
    // Despite their GONE-first names, these int locals hold VISIBLE when the status matches and
    // GONE otherwise.
    int statusGoneNetErrorViewGONEViewVISIBLE = 0;
    int statusGoneEmptyLayoutViewGONEViewVISIBLE = 0;
    boolean statusEmpty = false;
    boolean statusNormal = false;
    int statusGoneRvDynamicViewScrollViewViewGONEViewVISIBLE = 0;
    int statusGoneFlLoadingViewGONEViewVISIBLE = 0;
    boolean statusEqualsLoading = false;

    // Runs only when 0x2 or 0x4 is set. For example, LOADING makes only statusEqualsLoading true,
    // so flLoading alone becomes VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null status leaves every comparison false, so all panels are set to GONE.
      if(status != null) {
        // read status == Status.NET_ERROR
        statusEqualsNetError = (status) == (Status.NET_ERROR);
        // read status == Status.LOADING
        statusEqualsLoading = (status) == (Status.LOADING);
        // read status == Status.EMPTY
        statusEmpty = (status) == (Status.EMPTY);
        // read status == Status.NORMAL
        statusNormal = (status) == (Status.NORMAL);
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(statusEqualsNetError) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      // read status == Status.NET_ERROR ? View.VISIBLE : View.GONE
      statusGoneNetErrorViewGONEViewVISIBLE = ((statusEqualsNetError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      if((dirtyFlags & 0x6L) != 0) {
        if(statusEmpty) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(statusNormal) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(statusEqualsLoading) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      // read status == Status.EMPTY? View.VISIBLE: View.GONE
      statusGoneEmptyLayoutViewGONEViewVISIBLE = ((statusEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read status == Status.NORMAL? View.VISIBLE: View.GONE
      statusGoneRvDynamicViewScrollViewViewGONEViewVISIBLE = ((statusNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read status == Status.LOADING? View.VISIBLE: View.GONE
      statusGoneFlLoadingViewGONEViewVISIBLE = ((statusEqualsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // NORMAL shows mboundView5, rvItemList and viewTopBg together; EMPTY shows only scrollView;
    // NET_ERROR shows only llNetworkError.
    if ((dirtyFlags & 0x6L) != 0) {

      this.flLoading.setVisibility(statusGoneFlLoadingViewGONEViewVISIBLE);
      this.llNetworkError.setVisibility(statusGoneNetErrorViewGONEViewVISIBLE);
      this.mboundView5.setVisibility(statusGoneRvDynamicViewScrollViewViewGONEViewVISIBLE);
      this.rvItemList.setVisibility(statusGoneRvDynamicViewScrollViewViewGONEViewVISIBLE);
      this.scrollView.setVisibility(statusGoneEmptyLayoutViewGONEViewVISIBLE);
      this.viewTopBg.setVisibility(statusGoneRvDynamicViewScrollViewViewGONEViewVISIBLE);
    }
    // The included bindings are executed on every pass, whatever this binding's own bits are.
    executeBindingsOn(errorLayout);
    executeBindingsOn(mboundView3);
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
