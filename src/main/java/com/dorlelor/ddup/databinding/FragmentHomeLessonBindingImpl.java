/*
 * Binds the home lesson page: a FrameLayout root holding a refresh layout, a scroll view, a
 * banner, subject tiles, two course lists, and the status-bar space, back, grade, search and study
 * views. The constructor maps 26 slots, passes 25 of them to the parent in its parameter order,
 * keeps the root itself and calls invalidateAll. There are no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorlelor.ddup.R;

/**
 * Binds views only: every view is found by id, and there is nothing to apply when rebinding.
 */
public class FragmentHomeLessonBindingImpl extends FragmentHomeLessonBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 are found by id, so the array given to mapBindings must hold 26 entries to
        // include slot 0, the root, which needs no entry here. Adding a view means adding an id
        // here, raising that count and passing the new slot to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner_bg, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.refresh_header, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.xb_banner_image, 5);
        sViewsWithIds.put(R.id.iv_banner_overlay, 6);
        sViewsWithIds.put(R.id.ll_extra_three, 7);
        sViewsWithIds.put(R.id.fl_subject_chinese, 8);
        sViewsWithIds.put(R.id.fl_subject_math, 9);
        sViewsWithIds.put(R.id.fl_subject_english, 10);
        sViewsWithIds.put(R.id.ll_course_recommend, 11);
        sViewsWithIds.put(R.id.ll_extra_two, 12);
        sViewsWithIds.put(R.id.tv_more_recommend, 13);
        sViewsWithIds.put(R.id.rv_course_recommend, 14);
        sViewsWithIds.put(R.id.ll_hot_course, 15);
        sViewsWithIds.put(R.id.rv_hot_courses, 16);
        sViewsWithIds.put(R.id.space_status_bar, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.ll_extra_one, 19);
        sViewsWithIds.put(R.id.tv_grade, 20);
        sViewsWithIds.put(R.id.ll_search_bar, 21);
        sViewsWithIds.put(R.id.tv_search_default_key, 22);
        sViewsWithIds.put(R.id.ll_study_btn, 23);
        sViewsWithIds.put(R.id.iv_study_icon, 24);
        sViewsWithIds.put(R.id.tv_study_label, 25);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentHomeLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 id slots plus the root slot; a smaller count would leave no place for slot
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentHomeLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the parent constructor's parameter order, not index order. For example,
        // slot 8 (fl_subject_chinese) comes first and slot 1 (iv_banner_bg) fifth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (com.stx.xhb.androidx.XBanner) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set, the same as -1L. Field initializers run before the constructor body, so
     * invalidateAll in the constructor still overwrites this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
