/*
 * Shows the first content image of a liked DynamicBean as a center-cropped thumbnail that fades
 * in.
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
import com.dorlelor.ddup.databinding.HolderUserLikeImageBinding;

public class UserLikeImageHolder extends DataHolder<HolderUserLikeImageBinding, DynamicBean> {

    public UserLikeImageHolder(@NonNull ViewGroup parent) {
        super(HolderUserLikeImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserLikeImageBinding binding) {
        // With no contents nothing is loaded, and the thumbnail view keeps what it held. The
        // contents are not sorted by seq here, so get(0) is the first entry in list order.
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            DynamicBean.Item item = data.getContents().get(0);
            // Glide is given the view itself, so the request follows the lifecycle of the fragment
            // or activity that holds that view.
            RequestBuilder<Drawable> builder = Glide.with(getBinding().ivDynamicThumb)
                    .load(item.getPostUrl())
                    .centerCrop();
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivDynamicThumb);
        }
    }
}
