/*
 * Wires up the study plan row. mapBindings walks the inflated view and places the root
 * LinearLayout in slot 0 and each id from the static table in its numbered slot. The array
 * constructor then hands the slots to the base class in the order the base constructor expects.
 * Slot numbers follow the table while argument order follows the field names, so the two orders
 * differ. After construction, a dirty flag under the object's lock is the only state.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

/**
 * Binds a layout that declares no variables, so a rebind only clears the dirty flag. Views are
 * looked up once, in the constructor.
 */
public class HolderStudyPlanItemBindingImpl extends HolderStudyPlanItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_lesson_cover, 1);
        sViewsWithIds.put(R.id.iv_video_play, 2);
        sViewsWithIds.put(R.id.tv_lesson_tag, 3);
        sViewsWithIds.put(R.id.tv_lesson_title, 4);
        sViewsWithIds.put(R.id.tv_lesson_desc, 5);
        sViewsWithIds.put(R.id.iv_teacher_icon, 6);
        sViewsWithIds.put(R.id.tv_teacher_name, 7);
        sViewsWithIds.put(R.id.tv_study_progress, 8);
        sViewsWithIds.put(R.id.view_split_line, 9);
        // Slot 10 is read first in the constructor, because examClickView is the base
        // constructor's first view argument.
        sViewsWithIds.put(R.id.exam_click_view, 10);
        sViewsWithIds.put(R.id.iv_study_test, 11);
        sViewsWithIds.put(R.id.tv_paper_title, 12);
        sViewsWithIds.put(R.id.tv_plan_btn, 13);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public HolderStudyPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids. A new id needs a slot here and a matching cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public HolderStudyPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: tv_lesson_desc is in slot 5, so bindings[5] is passed sixth and lands in
        // tvLessonDesc; tv_lesson_tag is in slot 3 and is passed seventh, into tvLessonTag.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and requests the first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock; a later invalidateAll sets it again.
            mDirtyFlags = 0;
        }
    }
}
