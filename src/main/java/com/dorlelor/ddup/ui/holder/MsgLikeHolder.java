/*
 * Binds a like message: sender avatar and name, a line saying what was liked, the time, the post
 * thumbnail and text, an unread dot and the post type. The liked-item line comes from string
 * resources, chosen first by detailType and then by contentType.
 */
package com.dorlelor.ddup.ui.holder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.databinding.HolderMsgLikeBinding;

public class MsgLikeHolder extends DataHolder<HolderMsgLikeBinding, Message> {

    public MsgLikeHolder(@NonNull ViewGroup parent) {
        super(HolderMsgLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull Message data, @NonNull HolderMsgLikeBinding binding) {
        // An empty image path loads a drawable by sex (1 male, 2 female, anything else default);
        // otherwise the URL is circle-cropped, with no placeholder.
        if (TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, o -> R.drawable.ic_avatar_male)
                            .valueOf(2, o -> R.drawable.ic_avatar_female)
                            .orElse(o -> R.drawable.ic_avatar_default))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext()).load(data.getImagePath()).circleCrop()
                    .into(getBinding().ivUserIcon);
        }
        getBinding().tvUserName.setText(data.getSendUserName());
        // detailType 1 gives contentType 1 like_your_dynamic, 2 like_your_work, and any other type
        // an empty line.
        if (data.getDetailType() == 1) {
            Resources resources = binding.getRoot().getContext().getResources();
            getBinding().tvMsgText.setText(Matcher.matchFrom(data.getContentType())
                    .valueOf(1, o -> resources.getString(R.string.like_your_dynamic))
                    .valueOf(2, o -> resources.getString(R.string.like_your_work))
                    .orElse(""));
        } else {
            // Other detail types resolve to a resource id rather than a string: contentType 5
            // gives like_your_answer, and anything else like_your_comment. intValue unboxes the id
            // so setText(int) looks the string up.
            getBinding().tvMsgText.setText(Matcher.matchFrom(data.getContentType())
                    .valueOf(5, o -> R.string.like_your_answer)
                    .orElse(() -> R.string.like_your_comment).intValue());
        }
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        Glide.with(itemView.getContext()).load(data.getPostUrl())
                .placeholder(R.drawable.placeholder_msg_thumb).error(R.drawable.placeholder_msg_thumb).centerCrop()
                .into(getBinding().ivImageThumb);
        getBinding().tvText.setText(data.getPostText());
        //设置阅读点
        getBinding().readPoint.setVisibility(data.isDbRecord() ? View.VISIBLE : View.GONE);
        // setType stores postType in the binding's type variable, which the layout reads.
        getBinding().setType(data.getPostType());
    }
}
