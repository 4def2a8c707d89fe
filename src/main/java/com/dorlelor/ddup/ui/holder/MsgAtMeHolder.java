/*
 * Binds a message in which another user mentioned the current user in a comment. It shows the
 * sender's avatar and name, the comment text or a deleted notice, a dated caption, the post
 * thumbnail and text, an unread dot and the post type. A tap on the comment text is throttled and
 * passed on to the whole item, so one click listener on itemView handles both.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dorlelor.ddup.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.databinding.HolderMsgAtMeBinding;
import com.dorlelor.ddup.util.CommentUtils;

import java.util.concurrent.TimeUnit;

public class MsgAtMeHolder extends DataHolder<HolderMsgAtMeBinding, Message> {

    public MsgAtMeHolder(@NonNull ViewGroup parent) {
        super(HolderMsgAtMeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull Message data, @NonNull HolderMsgAtMeBinding binding) {
        // Without an avatar URL, a local drawable is picked by sex: 1 gives ic_avatar_male, 2
        // ic_avatar_female, and any other value ic_avatar_default.
        if (TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, o -> R.drawable.ic_avatar_male)
                            .valueOf(2, o -> R.drawable.ic_avatar_female)
                            .orElse(o -> R.drawable.ic_avatar_default))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext()).load(data.getImagePath()).circleCrop()
                    .placeholder(R.drawable.ic_avatar_default).into(getBinding().ivUserIcon);
        }
        getBinding().tvUserName.setText(data.getSendUserName());
        // contentState 1 shows only the deleted notice and 0 only the text; any other value hides
        // both.
        getBinding().tvMsgDelete.setVisibility(data.getContentState() == 1 ? View.VISIBLE : View.GONE);
        getBinding().tvMsgText.setVisibility(data.getContentState() == 0 ? View.VISIBLE : View.GONE);
        // The callback given to showAtText clicks tvMsgText, and the subscription below forwards
        // that click to the item.
        CommentUtils.showAtText(getBinding().tvMsgText, data.getCommentText(), data.getAtUserList(), () -> {
            getBinding().tvMsgText.performClick();
        });
        // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a quick
        // double tap reaches itemView once.
        RxView.clicks(getBinding().tvMsgText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it -> {
            itemView.performClick();
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().tvDate.getLayoutParams();
        // tvDate sits under the deleted notice for state 1 and under the text otherwise. It is
        // re-anchored on every bind because a recycled holder may last have shown the other state.
        layoutParams.topToBottom = data.getContentState() == 1 ? R.id.tv_msg_delete : R.id.tv_msg_text;
        getBinding().tvDate.setLayoutParams(layoutParams);
        getBinding().tvDate.setText("在评论中提到了你 " + TimeUtil.getTimeText1(data.getCreateTime()));
        Glide.with(itemView.getContext()).load(data.getPostUrl())
                .placeholder(R.drawable.placeholder_msg_thumb).error(R.drawable.placeholder_msg_thumb).centerCrop()
                .into(getBinding().ivImageThumb);
        getBinding().tvText.setText(data.getPostText());
        //设置阅读点
        getBinding().readPoint.setVisibility(data.isDbRecord() ? View.VISIBLE : View.GONE);
        getBinding().setType(data.getPostType());

    }
}
