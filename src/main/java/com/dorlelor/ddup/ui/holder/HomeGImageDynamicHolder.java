/*
 * Binds an image post card in a feed. It shows the author's name and avatar, the optional text,
 * like and view counts, a rounded cover from the content item with the lowest seq, and the number
 * of content items. Tapping the avatar or the name opens the author's home page over the top
 * activity; only the avatar tap logs an analytics event first. Listeners are set again on every
 * bind, so a recycled row opens the user it currently shows.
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
import com.dorlelor.ddup.databinding.HolderGHomeImageDynamicBinding;

import java.util.Collections;

public class HomeGImageDynamicHolder extends DataHolder<HolderGHomeImageDynamicBinding, DynamicBean> {

    /**
     * Centre-crops first and then rounds the corners by 4, so the rounding applies to the cropped
     * frame. Each holder builds its own instance.
     */
    public RequestOptions options = new RequestOptions()
            .transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(4)));

    public HomeGImageDynamicHolder(@NonNull ViewGroup vg) {
        super(HolderGHomeImageDynamicBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGHomeImageDynamicBinding binding) {
        getBinding().tvUserName.setText(data.getRealName());
        // Text that StringUtils reports as empty hides the text view.
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        // For integer counts, 10000 or more is shown in ten-thousands truncated to one decimal:
        // 12345 gives 12, then 1.2w. The view count on the next line uses the same steps with 万 as
        // the suffix.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? data.getLikeNum() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? data.getWatchNum() / 1000 / 10.0 + "万" : String.valueOf(data.getWatchNum()));

        // With no icon URL, a built-in avatar is chosen by sex: 1 for boy, 2 for girl, anything
        // else the default. A URL is loaded with a circle crop.
        if (TextUtils.isEmpty(data.getIcon())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, v -> R.mipmap.ic_boy)
                            .valueOf(2, v -> R.mipmap.ic_girl)
                            .orElse(v -> R.mipmap.k_ic_default_user_icon))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext())
                    .load(data.getIcon())
                    .circleCrop()
                    .into(getBinding().ivUserIcon);
        }

        getBinding().ivUserIcon.setOnClickListener(v -> {
            MobclickAgent.onEvent(itemView.getContext(), "main_dynamic_user_click");
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        getBinding().tvUserName.setOnClickListener(v -> {
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // Sorts the bean's own list in place by seq, so element 0 has the lowest seq and later
            // readers of getContents see this order.
            Collections.sort(data.getContents(), (o1, o2) -> Integer.compare(o1.getSeq(), o2.getSeq()));
            RequestBuilder<Drawable> builder = Glide.with(itemView.getContext())
                    .load(data.getContents().get(0).getPostUrl())
                    .placeholder(R.mipmap.bg_user_holder)
                    .apply(options);
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivCover);
        }
        getBinding().tvImageCount.setText(String.valueOf(CollectionUtil.size(data.getContents())));
    }
}
