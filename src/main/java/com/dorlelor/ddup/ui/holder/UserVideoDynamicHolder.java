/*
 * Binds a video DynamicBean into a row with its content text, its formatted creation time and a
 * cover image. The cover is taken from the content entry with the lowest seq. Text and date are
 * always set, and the cover is set only when contents exist.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderUserVideoDynamicBinding;

import java.util.Collections;

public class UserVideoDynamicHolder extends DataHolder<HolderUserVideoDynamicBinding, DynamicBean> {

    public UserVideoDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderUserVideoDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserVideoDynamicBinding binding) {
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        // The cover is loaded only when there is at least one content entry. Otherwise the cover
        // view is left as it was.
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // An in-place sort by ascending seq makes get(0) the entry with the smallest seq. For
            // example, seqs [3, 1, 2] become [1, 2, 3], and seq 1's post URL is used. The bean's
            // list stays reordered afterwards.
            Collections.sort(data.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
            DynamicBean.Item item = data.getContents().get(0);
            // The request uses the item view's context and is center-cropped with a cross-fade
            // before into() starts it.
            RequestBuilder<Drawable> builder = Glide.with(itemView.getContext())
                    .load(item.getPostUrl())
                    .centerCrop();
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivVideoCover);
        }
    }
}
