/*
 * Binds a text-only post card: author name and avatar, the text (hidden when empty), like and view
 * counts and the like flag. Tapping the avatar logs the main_dynamic_user_click event and opens
 * the author's home page over the top activity. Tapping the name opens the same page without
 * logging. Listeners are replaced on every bind, so they capture the current post's user id.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderGHomeTextDynamicBinding;

public class HomeGTextDynamicHolder extends DataHolder<HolderGHomeTextDynamicBinding, DynamicBean> {

    public HomeGTextDynamicHolder(@NonNull ViewGroup vg) {
        super(HolderGHomeTextDynamicBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderGHomeTextDynamicBinding binding) {
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        getBinding().ivLike.setSelected(data.isLike());
        // For integer counts, 10000 or more is shown in ten-thousands truncated to one decimal:
        // 25999 gives 25, then 2.5w. Views on the next line follow the same steps with the 万
        // suffix.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? data.getLikeNum() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? data.getWatchNum() / 1000 / 10.0 + "万" : String.valueOf(data.getWatchNum()));
        // With no icon URL, a built-in avatar is chosen by sex: 1 for boy, 2 for girl, anything
        // else the default. Otherwise the remote icon is loaded with a circle crop.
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
    }
}
