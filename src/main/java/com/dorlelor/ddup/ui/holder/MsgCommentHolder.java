/*
 * Binds a comment or reply message. It shows the sender's avatar and name, the comment text or a
 * deleted notice, a caption built from the message and content type plus the time, the post
 * thumbnail and text, an unread dot and the post type. Clicks on the comment text are throttled
 * and handed to itemView, so the item's own click listener handles them.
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
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.data.bean.Message;
import com.dorlelor.ddup.databinding.HolderMsgCommentBinding;
import com.dorlelor.ddup.util.CommentUtils;

import java.util.concurrent.TimeUnit;

public class MsgCommentHolder extends DataHolder<HolderMsgCommentBinding, Message> {

    public MsgCommentHolder(@NonNull ViewGroup parent) {
        super(HolderMsgCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull Message data, @NonNull HolderMsgCommentBinding binding) {

        // An empty image path falls back to a drawable chosen by sex (1 male, 2 female, else
        // default). A set path is loaded and cropped to a circle, with no placeholder.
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
        // Only contentState 1 shows the deleted notice and only 0 shows the text, so a value such
        // as 2 hides both.
        getBinding().tvMsgDelete.setVisibility(data.getContentState() == 1 ? View.VISIBLE : View.GONE);
        getBinding().tvMsgText.setVisibility(data.getContentState() == 0 ? View.VISIBLE : View.GONE);
        CommentUtils.showAtText(getBinding().tvMsgText, data.getCommentText(), data.getAtUserList(), () -> {
            getBinding().tvMsgText.performClick();
        });
        // After the first click, further clicks within 500 ms are dropped; the first one is
        // replayed as an item click.
        RxView.clicks(getBinding().tvMsgText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it -> {
            itemView.performClick();
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().tvDate.getLayoutParams();
        // Re-anchoring runs on every bind since holders are recycled, so the date follows the view
        // that matches this item's state.
        layoutParams.topToBottom = data.getContentState() == 1 ? R.id.tv_msg_delete : R.id.tv_msg_text;
        getBinding().tvDate.setLayoutParams(layoutParams);
        // messageType 3 picks a verb by contentType: 1 means commented on your post, 2 commented
        // on your work, 5 answered your question. Any other content type leaves the caption empty,
        // with no time. messageType 4 means a reply to your comment, and any other message type
        // shows the time alone.
        if (data.getMessageType() == 3) {
            getBinding().tvDate.setText(Matcher.matchFrom(data.getContentType())
                    .valueOf(1, o -> "评论了你的动态 " + TimeUtil.getTimeText1(data.getCreateTime()))
                    .valueOf(2, o -> "评论了你的作品 " + TimeUtil.getTimeText1(data.getCreateTime()))
                    .valueOf(5, o -> "回答了你的问题 " + TimeUtil.getTimeText1(data.getCreateTime())).orElse(""));
        } else if (data.getMessageType() == 4) {
            getBinding().tvDate.setText("回复了你的评论 " + TimeUtil.getTimeText1(data.getCreateTime()));
        } else {
            getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        }
        Glide.with(itemView.getContext()).load(data.getPostUrl())
                .placeholder(R.drawable.placeholder_msg_thumb).error(R.drawable.placeholder_msg_thumb).centerCrop()
                .into(getBinding().ivImageThumb);
        getBinding().tvText.setText(data.getPostText());
        //设置阅读点
        getBinding().readPoint.setVisibility(data.isDbRecord() ? View.VISIBLE : View.GONE);
        getBinding().setType(data.getPostType());
    }
}
