/*
 * Binds the account-settings layout to a UserInfo. Construction maps the inflated views into an
 * index array, stores them and marks everything dirty. setUser, or setVariable with id 30, marks
 * the user dirty and requests a rebind. executeBindings then takes and clears the dirty bits under
 * the lock and, if either bit is set, writes the formatted user id and the sex text into the two
 * bound TextViews.
 */
package com.dorlelor.ddup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.ddup.R;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because the
        // root and the two bound TextViews are found by their binding tags, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_user_icon, 6);
        sViewsWithIds.put(R.id.ll_username, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.ll_sex, 9);
        sViewsWithIds.put(R.id.ll_phone, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.ll_wechat, 12);
        sViewsWithIds.put(R.id.tv_wx_bind, 13);
        sViewsWithIds.put(R.id.ll_qq, 14);
        sViewsWithIds.put(R.id.tv_qq_bind, 15);
        sViewsWithIds.put(R.id.ll_message_push, 16);
        sViewsWithIds.put(R.id.message_push_switch, 17);
        sViewsWithIds.put(R.id.cl_personal_service, 18);
        sViewsWithIds.put(R.id.tv_message_push, 19);
        sViewsWithIds.put(R.id.personal_service_switch, 20);
        sViewsWithIds.put(R.id.tv_personal_service, 21);
        sViewsWithIds.put(R.id.ll_about_us, 22);
        sViewsWithIds.put(R.id.ll_clean_cache, 23);
        sViewsWithIds.put(R.id.ll_privacy_security, 24);
        sViewsWithIds.put(R.id.tv_logout, 25);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public long mDirtyFlags = -1L;

    public ActivityAccountSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, one slot for each index from 0 to 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order; for example
        // slot 22 becomes llAboutUs and slot 5 becomes tvTitle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[18]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (Switch) bindings[17]
            , (SwitchCompat) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker and frees the view's tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the text even before any user is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; executeBindings tests 0x3, so this bit alone forces a
                // full pass.
                mDirtyFlags = 0x2L;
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
        // 30 is the user variable's id; any other id is ignored and reported as not set.
        if (30 == variableId) {
            setUser((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules the update instead of running it, so several setter calls before the next pass
        // merge into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setUser that arrives during a pass sets
        // new bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userIdViewsTextResourcesGetStringMboundView1AndroidStringAccountSettingUserIdJavaLangStringUserId = null;
        String userGetSexTextUserJavaLangString = null;
        UserInfo user = mUser;

        // With a null user the id stays null and is still formatted into user_id_holder, and
        // getSexText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                userGetSexTextUserJavaLangString = UserInfo.getSexText(user);
                if (user != null) {
                    userIdViewsTextResourcesGetStringMboundView1AndroidStringAccountSettingUserIdJavaLangStringUserId = user.getId();
                }

                // format the user id into the label text
                userIdViewsTextResourcesGetStringMboundView1AndroidStringAccountSettingUserIdJavaLangStringUserId = mboundView1.getResources().getString(R.string.user_id_holder, userIdViewsTextResourcesGetStringMboundView1AndroidStringAccountSettingUserIdJavaLangStringUserId);
        }
        // After setUser the flags are 0x1, and 0x1 & 0x3 is nonzero, so both TextViews are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userIdViewsTextResourcesGetStringMboundView1AndroidStringAccountSettingUserIdJavaLangStringUserId);
            TextViewBindingAdapter.setText(this.mboundView2, userGetSexTextUserJavaLangString);
        }
    }
    /*flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
