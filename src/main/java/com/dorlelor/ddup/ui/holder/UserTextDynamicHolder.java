/*
 * Binds a text-only DynamicBean into a row that shows its content text and its creation time as
 * formatted by TimeUtil.getTimeText1.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderUserTextDynamicBinding;

public class UserTextDynamicHolder extends DataHolder<HolderUserTextDynamicBinding, DynamicBean> {

    public UserTextDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderUserTextDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserTextDynamicBinding binding) {
        // Both views are written on every bind, so a reused row never shows the previous bean's
        // text or date.
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
    }
}
