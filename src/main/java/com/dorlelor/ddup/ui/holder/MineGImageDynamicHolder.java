/*
 * Binds one image post from a DynamicBean into a grid cell: creation time, optional text, like
 * state, like and view counts, a cover taken from the content entry with the lowest seq, and the
 * number of entries. The Glide options are built once, when the holder is created, and reused on
 * every bind. onDataUpdated sorts the bean's content list in place before it picks the cover.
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
import com.dorlelor.ddup.databinding.HolderGMineImageDynamicBinding;

import java.util.Collections;

public class MineGImageDynamicHolder extends DataHolder<HolderGMineImageDynamicBinding, DynamicBean> {

    /**
     * Cover transformation reused on each bind: CenterCrop runs first, then GlideRoundTransform(4)
     * runs on the cropped bitmap, both inside one MultiTransformation.
     */
    public RequestOptions options;

    public MineGImageDynamicHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // passed only so the layout params resolve against it.
        super(HolderGMineImageDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new GlideRoundTransform(4)));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGMineImageDynamicBinding binding) {
        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        // Counts of 10000 or more are shown in tens of thousands with one decimal. With an integer
        // count, 12345 / 1000 gives 12, then / 10.0 gives 1.2, shown as 1.2w, so the decimal is
        // truncated, not rounded.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? data.getLikeNum() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? data.getWatchNum() / 1000 / 10.0 + "万" : String.valueOf(data.getWatchNum()));
        // With no content entries no request is made, and ivCover keeps whatever it already shows.
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            Collections.sort(data.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
            Glide.with(itemView.getContext()).load(data.getContents().get(0).getPostUrl())
                    .placeholder(R.drawable.placeholder_dynamic_cover).apply(options).transition(DrawableTransitionOptions.withCrossFade())
                    .into(getBinding().ivCover);
        }
        getBinding().tvImageCount.setText(String.valueOf(CollectionUtil.size(data.getContents())));
    }
}
