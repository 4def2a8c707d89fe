/*
 * Binds one comment row: the text with mentioned users through CommentUtils, an avatar, like
 * count, date, name, like state and a reply summary. Taps on the content area, including those
 * passed on from the text, run the comment listener at most once per 500 ms. A single reply is
 * shown as a short brief, while two or more show a blue count that runs the reply listener when
 * tapped. The reply listener is handed to showReplyBrief when binding, so it has to be set before
 * binding to take effect there.
 */
package com.dorlelor.ddup.ui.holder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.Comment;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.HolderDynamicCommentBinding;
import com.dorlelor.ddup.util.CommentUtils;

import java.util.Optional;

import java.util.concurrent.TimeUnit;

public class DynamicCommentHolder extends DataHolder<HolderDynamicCommentBinding, Comment> {
    private Runnable replyEmptyClickListener;
    private Runnable commentEmptyClickListener;

    public DynamicCommentHolder(@NonNull ViewGroup viewGroup) {
        super(HolderDynamicCommentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onDataUpdated(@NonNull Comment data, @NonNull HolderDynamicCommentBinding binding) {
        // The callback clicks flContent, so taps that CommentUtils hands back go through the same
        // throttled handler below.
        CommentUtils.showAtText(getBinding().tvCommentContent, data.getContent().getText(), data.getContent().getUserList(), () -> getBinding().flContent.performClick());
        // throttleFirst passes the first click and drops further ones within 500 ms, so quick
        // repeated taps call the listener once.
        RxView.clicks(getBinding().flContent).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ignore -> {
                    if (commentEmptyClickListener != null) {
                        commentEmptyClickListener.run();
                    }
                });
        // Without an icon URL a default image is chosen by sex: 1 gives ic_head_secret, 2 gives
        // ic_head_sex, any other value gives ic_user_icon; only a loaded URL is cropped to a
        // circle.
        if (TextUtils.isEmpty(data.getIcon())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, i -> R.drawable.ic_head_secret)
                            .valueOf(2, i -> R.drawable.ic_head_sex)
                            .orElse(i -> R.drawable.ic_user_icon))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext()).load(data.getIcon()).circleCrop().into(getBinding().ivUserIcon);
        }
        // Counts from 10000 are shown in units of ten thousand with one truncated decimal,
        // computed the same way as the reply count below.
        getBinding().tvLikeNum.setText(data.getLikeCount() >= 10000 ? (data.getLikeCount() / 1000 / 10.0) + "w" : String.valueOf(data.getLikeCount()));
        getBinding().tvDate.setText(TimeUtil.getTimeText1(data.getCreateTime()));
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().ivLike.setSelected(data.isLike());
        Optional<Comment.Reply> optionalReply = Optional.ofNullable(data.getReply());
        // A missing reply object counts as zero replies and hides the reply line.
        int replyNum = optionalReply.map(Comment.Reply::getReplyNum).orElse(0);
        if (replyNum > 0) {
            getBinding().tvCommentReply.setVisibility(View.VISIBLE);
            Resources resources = itemView.getContext().getResources();
            if (replyNum == 1) {
                // Clears a listener that a recycled holder may still carry from the multi-reply
                // branch.
                getBinding().tvCommentReply.setOnClickListener(null);
                optionalReply.map(Comment.Reply::getReplyInfo)
                        .ifPresent(info -> CommentUtils.showReplyBrief(getBinding().tvCommentReply, info, replyEmptyClickListener));
            } else {
                // Integer division truncates before the single decimal, e.g. 12345 / 1000 = 12, 12
                // / 10.0 = 1.2, giving "1.2w"; 9999 is shown as "9999".
                String countDesc = resources.getString(R.string.dynamic_comment_reply_count, replyNum >= 10000 ? (replyNum / 1000 / 10.0 + "w") : String.valueOf(replyNum));
                SpanUtils.with(getBinding().tvCommentReply).append(countDesc + " >").setForegroundColor(resources.getColor(R.color.blue_2787FF)).create();
                getBinding().tvCommentReply.setOnClickListener(v -> {
                    if (replyEmptyClickListener != null) {
                        replyEmptyClickListener.run();
                    }
                });
            }
        } else {
            // Text is cleared as well as hidden, so a recycled row keeps no old reply text.
            getBinding().tvCommentReply.setText("");
            getBinding().tvCommentReply.setVisibility(View.GONE);
        }
    }

    public Runnable getReplyEmptyClickListener() {
        return replyEmptyClickListener;
    }

    public void setReplyEmptyClickListener(Runnable replyEmptyClickListener) {
        this.replyEmptyClickListener = replyEmptyClickListener;
    }

    public Runnable getCommentEmptyClickListener() {
        return commentEmptyClickListener;
    }

    public void setCommentEmptyClickListener(Runnable commentEmptyClickListener) {
        this.commentEmptyClickListener = commentEmptyClickListener;
    }

}
