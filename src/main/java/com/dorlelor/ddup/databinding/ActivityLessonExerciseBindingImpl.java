/*
 * Concrete binding for the exercise layout, which has no includes. The id table maps ids into a
 * 22-slot array, and the constructor unpacks slots into typed fields and invalidates everything.
 * Bit 0x1 marks guideStatus, 0x2 marks isStarted and 0x4 a full invalidation. The setters set
 * their bit and request a rebind; executeBindings clears the bits, then updates the start cover
 * and answer label from isStarted and the three guide frames from guideStatus.
 */
package com.dorlelor.ddup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlelor.ddup.R;

public class ActivityLessonExerciseBindingImpl extends ActivityLessonExerciseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 have no entry here, yet the constructor still reads them, e.g. the root
        // FrameLayout from slot 0 and tvAnswerCard from slot 1.
        sViewsWithIds.put(R.id.cl_root, 6);
        sViewsWithIds.put(R.id.fl_title_bar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.vp_paper_pages, 10);
        sViewsWithIds.put(R.id.tv_paper_title, 11);
        sViewsWithIds.put(R.id.ll_root_layout, 12);
        sViewsWithIds.put(R.id.tv_question_count, 13);
        sViewsWithIds.put(R.id.tv_score_sum, 14);
        sViewsWithIds.put(R.id.tv_start_answer, 15);
        sViewsWithIds.put(R.id.tv_subtitle, 16);
        sViewsWithIds.put(R.id.rv_question_classify, 17);
        sViewsWithIds.put(R.id.fl_mask_frame, 18);
        sViewsWithIds.put(R.id.iv_cover_iknown, 19);
        sViewsWithIds.put(R.id.iv_choice_iknown, 20);
        sViewsWithIds.put(R.id.iv_answer_iknown, 21);
    }

    public ActivityLessonExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest slot (21) in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityLessonExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, in line with onFieldChange. Each
        // argument is a fixed slot cast to its widget type, e.g. bindings[2] becomes clStartCover
        // and bindings[10] becomes vpPaperPages.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the layout tags on the views this class changes, plus the root frame.
        this.clStartCover.setTag(null);
        this.flAnswerCardGuide.setTag(null);
        this.flChoiceGuide.setTag(null);
        this.flCoverGuide.setTag(null);
        this.flRoot.setTag(null);
        this.tvAnswerCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 for guideStatus and 0x6 for isStarted, so a
                // full invalidation recomputes both groups.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is guideStatus and 16 is isStarted, the same ids their setters notify; a value of the
        // wrong type fails the cast with a ClassCastException.
        if (4 == variableId) {
            setGuideStatus((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setIsStarted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStarted(@Nullable java.lang.Boolean IsStarted) {
        this.mIsStarted = IsStarted;
        synchronized(this) {
            // Sets only the isStarted bit, so the next pass leaves the guide frames alone unless
            // they are dirty too.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setGuideStatus(@Nullable java.lang.Integer GuideStatus) {
        this.mGuideStatus = GuideStatus;
        synchronized(this) {
            // Sets only the guideStatus bit, so the cover and answer label are left alone unless
            // they are dirty too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step so setter calls made during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer guideStatus = mGuideStatus;
        java.lang.Boolean isStarted = mIsStarted;
        int guideStatusVISIBLEGuideStatusGONE = 0;
        int guideStatusVISIBLEGuideStatusGONE1 = 0;
        int guideStatusVISIBLEGuideStatusGONE2 = 0;
        boolean guideStatus1 = false;
        int isStartedGONEIsStartedVISIBLE = 0;
        boolean isStartedVISIBLE = false;
        boolean guideStatus2 = false;
        boolean guideStatus3 = false;
        int isStartedVISIBLEIsStartedGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {





                // read ViewDataBinding.safeUnbox(guideStatus) == 1
                guideStatus1 = ViewDataBinding.safeUnbox(guideStatus) == 1;
                // read ViewDataBinding.safeUnbox(guideStatus) == 2
                guideStatus2 = ViewDataBinding.safeUnbox(guideStatus) == 2;
                // read ViewDataBinding.safeUnbox(guideStatus) == 3
                guideStatus3 = ViewDataBinding.safeUnbox(guideStatus) == 3;
            if((dirtyFlags & 0x5L) != 0) {
                if(guideStatus1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(guideStatus2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(guideStatus3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Step 1 shows the cover guide, 2 the choice guide and 3 the answer-card guide;
                // e.g. guideStatus 2 makes flChoiceGuide VISIBLE and the other two GONE.
                guideStatusVISIBLEGuideStatusGONE2 = ((guideStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                guideStatusVISIBLEGuideStatusGONE1 = ((guideStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                guideStatusVISIBLEGuideStatusGONE = ((guideStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(isStarted)
                isStartedVISIBLE = ViewDataBinding.safeUnbox(isStarted);
            if((dirtyFlags & 0x6L) != 0) {
                if(isStartedVISIBLE) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // The cover and the answer-card label always take opposite visibilities: true
                // hides clStartCover and shows tvAnswerCard, and false does the reverse.
                isStartedGONEIsStartedVISIBLE = ((isStartedVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isStartedVISIBLEIsStartedGONE = ((isStartedVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view group is updated only when its own bit or the invalidate-all bit is set, so
        // setGuideStatus leaves the cover and label untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clStartCover.setVisibility(isStartedGONEIsStartedVISIBLE);
            this.tvAnswerCard.setVisibility(isStartedVISIBLEIsStartedGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.flAnswerCardGuide.setVisibility(guideStatusVISIBLEGuideStatusGONE);
            this.flChoiceGuide.setVisibility(guideStatusVISIBLEGuideStatusGONE1);
            this.flCoverGuide.setVisibility(guideStatusVISIBLEGuideStatusGONE2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
