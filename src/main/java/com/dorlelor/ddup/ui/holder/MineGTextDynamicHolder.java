/*
 * Binds one text-only post from a DynamicBean: creation time, its text (hidden when empty), the
 * liked state of the icon, and the like and view counts.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderGMineTextDynamicBinding;

public class MineGTextDynamicHolder extends DataHolder<HolderGMineTextDynamicBinding, DynamicBean> {

    public MineGTextDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderGMineTextDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGMineTextDynamicBinding binding) {
        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        // Empty text sets the view to GONE, so it takes no space in the layout.
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? data.getLikeNum() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeNum()));
        // At 10000 or more, views are shown in tens of thousands with one truncated decimal; an
        // integer 25600 becomes 25, then 2.5, shown as 2.5万.
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? data.getWatchNum() / 1000 / 10.0 + "万" : String.valueOf(data.getWatchNum()));
    }
}
