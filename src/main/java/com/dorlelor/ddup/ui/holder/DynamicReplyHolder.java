/*
 * Binds one reply row with a single pass over the reply. It sets the text with its mentioned users
 * through CommentUtils, the author's avatar, the like count, the formatted creation time, the
 * author's name and the like flag as the icon's selected state.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.data.bean.ReplyInfo;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.HolderDynamicReplyBinding;
import com.dorlelor.ddup.util.CommentUtils;

public class DynamicReplyHolder extends DataHolder<HolderDynamicReplyBinding, ReplyInfo> {

    public DynamicReplyHolder(@NonNull ViewGroup vg) {
        super(HolderDynamicReplyBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
    }

    @Override
    public void onDataUpdated(@NonNull ReplyInfo data, @NonNull HolderDynamicReplyBinding binding) {
        CommentUtils.showAtText(getBinding().tvContent, data.getReplyText(), data.getUserList(), null);
        // With no icon URL, a built-in avatar is chosen by sex: 1 gives ic_boy, 2 gives ic_girl
        // and any other value the default user icon. A URL is loaded with a circle crop instead.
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
        // For an integer count, values of 10000 or more are shown in ten-thousands with one
        // truncated decimal. For example, 12345 / 1000 gives 12, then 12 / 10.0 gives 1.2, shown
        // as 1.2w.
        getBinding().tvLikeNum.setText(data.getLikeCount() >= 10000 ? data.getLikeCount() / 1000 / 10.0 + "w" : String.valueOf(data.getLikeCount()));
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().ivLike.setSelected(data.isLike());
    }
}
