/*
 * Binds one video post from a DynamicBean into a feed cell: author name and avatar, optional text,
 * like and watch counts, and a cover taken from the post's contents. onDataUpdated runs on each
 * bind and sets the views and click listeners from the current bean. Tapping the avatar or the
 * name opens the author's home page; only the avatar tap logs an analytics event first.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.GlideRoundTransform;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderGHomeVideoDynamicBinding;

import java.util.Collections;

/**
 * 视频动态 Cell
 */

public class HomeGVideoDynamicHolder extends DataHolder<HolderGHomeVideoDynamicBinding, DynamicBean> {
    public HomeGVideoDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderGHomeVideoDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Cover options: CenterCrop runs first, then GlideRoundTransform(4) rounds the cropped result,
     * so the rounding applies to the final frame.
     */
    public RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(4)));
    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGHomeVideoDynamicBinding viewBinding) {
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        // For integer counts of 10000 or more, dividing by 1000 truncates and dividing by 10.0
        // keeps one decimal: 12345 gives 12, then 1.2, shown as 1.2w; 19999 shows 1.9w, cut rather
        // than rounded.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? (data.getLikeNum() / 1000 / 10.0) + "w" : String.valueOf(data.getLikeNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? (data.getWatchNum() / 1000 / 10.0) + "万" : String.valueOf(data.getWatchNum()));
        // Without an icon URL, a bundled avatar is chosen by sex: 1 male, 2 female, any other
        // value the default.
        if (TextUtils.isEmpty(data.getIcon())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, i -> R.drawable.ic_avatar_male)
                            .valueOf(2, i -> R.drawable.ic_avatar_female)
                            .orElse(i -> R.drawable.ic_avatar_default))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext()).load(data.getIcon()).circleCrop().into(getBinding().ivUserIcon);
        }
        // Listeners capture this bind's data, so they are replaced on each bind.
        getBinding().ivUserIcon.setOnClickListener(v -> {
            MobclickAgent.onEvent(itemView.getContext(), "main_dynamic_user_click");
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        getBinding().tvUserName.setOnClickListener(v -> {
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // Sorts the bean's own list in place by ascending seq, so the lowest-seq item supplies
            // the cover.
            Collections.sort(data.getContents(), (one, two) -> Integer.compare(one.getSeq(), two.getSeq()));
            RequestBuilder<Drawable> builder = Glide.with(itemView.getContext()).load(data.getContents().get(0).getPostUrl()).placeholder(R.drawable.placeholder_dynamic_cover).apply(options);
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivCover);
        }
    }

}
