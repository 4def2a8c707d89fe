/*
 * Shows a liked video DynamicBean as a thumbnail loaded from the post URL of its first content
 * entry, center-cropped with a cross-fade. The code matches the liked-image holder except for the
 * binding type.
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
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderUserLikeVideoBinding;

public class UserLikeVideoHolder extends DataHolder<HolderUserLikeVideoBinding, DynamicBean> {

    public UserLikeVideoHolder(@NonNull ViewGroup parent) {
        super(HolderUserLikeVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserLikeVideoBinding binding) {
        // Empty or null contents skip the load and leave the earlier thumbnail in place. No seq
        // sort is done, so the first entry in list order is used.
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            DynamicBean.Item item = data.getContents().get(0);
            RequestBuilder<Drawable> builder = Glide.with(getBinding().ivDynamicThumb)
                    .load(item.getPostUrl())
                    .centerCrop();
            // The transition is added before into(), because into() starts the request.
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivDynamicThumb);
        }
    }
}
