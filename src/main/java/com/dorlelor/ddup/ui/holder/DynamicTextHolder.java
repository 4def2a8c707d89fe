/*
 * Shows a page's plain text beneath a spacer whose height is fixed once, at construction.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.ViewUtils;
import com.dorlelor.ddup.data.bean.DynamicPage;
import com.dorlelor.ddup.databinding.HolderDynamicTextBinding;

public class DynamicTextHolder extends DataHolder<HolderDynamicTextBinding, DynamicPage> {

    public DynamicTextHolder(@NonNull ViewGroup vg) {
        super(HolderDynamicTextBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
        // Done in the constructor because the height does not depend on the bound data. The 44dp
        // is converted to pixels for the screen density.
        ViewUtils.setHeight(getBinding().barSpace, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(44));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicPage data, @NonNull HolderDynamicTextBinding binding) {
        getBinding().tvContent.setText(data.getContentText());
    }
}
