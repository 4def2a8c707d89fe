/*
 * Binds one video post from a DynamicBean into a cell: creation time, optional text, like state,
 * like and view counts, and a cover from the poster URL of the content entry with the lowest seq.
 * The Glide options are built once per holder and reused on each bind. The content list is sorted
 * in place before the cover is chosen.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.GlideRoundTransform;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderGMineVideoDynamicBinding;

import java.util.Collections;

public class MineGVideoDynamicHolder extends DataHolder<HolderGMineVideoDynamicBinding, DynamicBean> {

    /**
     * Shared by every bind of this holder: CenterCrop first, then GlideRoundTransform(4) on the
     * result.
     */
    public RequestOptions options;

    public MineGVideoDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderGMineVideoDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new GlideRoundTransform(4)));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGMineVideoDynamicBinding binding) {
        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        // At 10000 or more likes, an integer count such as 10999 becomes 10, then 1.0, shown as
        // 1.0w.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? data.getLikeNum() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? data.getWatchNum() / 1000 / 10.0 + "万" : String.valueOf(data.getWatchNum()));
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // Sorting ascending by seq puts the entry with the smallest seq at index 0. The sort
            // changes the bean's own list, so later readers of getContents see it already sorted.
            Collections.sort(data.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
            // The placeholder shows until the cover loads, then the cross-fade replaces it.
            Glide.with(itemView.getContext()).load(data.getContents().get(0).getPostUrl())
                    .placeholder(R.drawable.placeholder_dynamic_cover).apply(options).transition(DrawableTransitionOptions.withCrossFade())
                    .into(getBinding().ivCover);
        }
    }
}
