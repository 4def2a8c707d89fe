/*
 * Binds an image DynamicBean into a row with its text, its formatted creation time and up to four
 * thumbnails. The content count goes to the binding through setCount before any image is loaded.
 * The contents are then ordered by seq, and each one up to the fourth is loaded into the slot with
 * the same index.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderUserImageDynamicBinding;

import java.util.Collections;

public class UserImageDynamicHolder extends DataHolder<HolderUserImageDynamicBinding, DynamicBean> {

    /**
     * The four thumbnail slots in display order. The constructor fills them from the binding so
     * the loop can reach each one by index.
     */
    private final ImageView[] imageViews;

    public UserImageDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderUserImageDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        imageViews = new ImageView[] {
                getBinding().ivImage1,
                getBinding().ivImage2,
                getBinding().ivImage3,
                getBinding().ivImage4
        };
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserImageDynamicBinding binding) {
        int count = CollectionUtil.size(data.getContents());
        getBinding().setCount(count);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));

        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // Sorts the bean's own contents list in place by ascending seq, so slot order follows
            // seq rather than arrival order. The caller's bean stays reordered afterwards.
            Collections.sort(data.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
        }

        // Loads at most four images, so with 6 contents only slots 0 to 3 are filled. With 2
        // contents, slots 2 and 3 are not written by this call.
        for (int i = 0; i < Math.min(count, imageViews.length); i++) {
            DynamicBean.Item item = data.getContents().get(i);
            RequestBuilder<Drawable> builder = Glide.with(getBinding().getRoot().getContext())
                    .load(item.getPostUrl())
                    .centerCrop();
            // The cross-fade is set on the builder before into(), because into() starts the load.
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(imageViews[i]);
        }
    }
}
