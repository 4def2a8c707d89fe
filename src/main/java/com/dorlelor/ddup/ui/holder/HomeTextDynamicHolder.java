/*
 * Binds a text-only post from a DynamicBean into a feed cell: author name and avatar, reaction and
 * watch counts, the post text with a show-all label, a follow button, an optional topic row and
 * the creation time. onDataUpdated sets the views and click listeners from the current bean on
 * each bind. Whether the show-all label is visible is decided only after the text is laid out; the
 * other views are set directly during the bind.
 */
package com.dorlelor.ddup.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderHomeTextDynamicBinding;
import com.dorlelor.ddup.presenter.UserPresenter;

import java.util.Objects;
import java.util.Optional;

public class HomeTextDynamicHolder extends DataHolder<HolderHomeTextDynamicBinding, DynamicBean> {

    public HomeTextDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderHomeTextDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderHomeTextDynamicBinding viewBinding) {
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().ivLike.setSelected(data.isLike());
        // For integer counts of 10000 or more: 15600/1000 = 15, then 15/10.0 = 1.5, shown as 1.5w,
        // truncated rather than rounded.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? (data.getLikeNum() / 1000 / 10.0) + "w" : String.valueOf(data.getLikeNum()));
        getBinding().ivUnlike.setSelected(data.isUnLike());
        getBinding().tvUnlikeNum.setText(data.getUnlikeNum() >= 10000 ? (data.getUnlikeNum() / 1000 / 10.0) + "w" : String.valueOf(data.getUnlikeNum()));
        getBinding().tvShareNum.setText(data.getShareNum() >= 10000 ? (data.getShareNum() / 1000 / 10.0) + "w" : String.valueOf(data.getShareNum()));
        getBinding().tvCommentNum.setText(data.getCommentNum() >= 10000 ? (data.getCommentNum() / 1000 / 10.0) + "w" : String.valueOf(data.getCommentNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? (data.getWatchNum() / 1000 / 10.0) + "w观看" : data.getWatchNum() + "观看");
        // Without an icon URL, a bundled avatar is chosen by sex: 1 male, 2 female, anything else
        // the default. Otherwise the URL is loaded with a circle crop.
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
        getBinding().tvDynamicText.setText(data.getContentText());
        // Line counts exist only after layout, so this listener runs once and removes itself on
        // its first call; a null layout leaves the show-all label unchanged.
        getBinding().tvDynamicText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().tvDynamicText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Optional.ofNullable(getBinding().tvDynamicText.getLayout()).ifPresent(item -> {
                    // Fewer than five lines hides the label and more than five shows it. Exactly
                    // five compares the end of the fifth line, getLineEnd(4), with the text
                    // length.
                    if (getBinding().tvDynamicText.getLayout().getLineCount() < 5) {
                        getBinding().tvAllContent.setVisibility(View.GONE);
                    } else if (getBinding().tvDynamicText.getLayout().getLineCount() > 5) {
                        getBinding().tvAllContent.setVisibility(View.VISIBLE);
                    } else {
                        int lineEndOffset = getBinding().tvDynamicText.getLayout().getLineEnd(4);
                        if (data.getContentText() != null && lineEndOffset < data.getContentText().length()) { // 正文未完全显示时展示全文按钮
                            getBinding().tvAllContent.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvAllContent.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
        getBinding().tvFocusBtn.setText(data.getFollowType() == 2 ? R.string.follow_back : R.string.follow);
        // Hidden on the viewer's own posts; otherwise shown only for followType 0 or 2, with 2
        // using the follow_back label.
        getBinding().tvFocusBtn.setVisibility(!Objects.equals(data.getUserId(), UserPresenter.getInstance().getUserId()) && (data.getFollowType() == 0 || data.getFollowType() == 2) ? View.VISIBLE : View.GONE);
        // Listeners capture this bind's data and are replaced on each bind; only the avatar tap
        // logs the analytics event.
        getBinding().ivUserIcon.setOnClickListener(v -> {
            MobclickAgent.onEvent(itemView.getContext(), "main_dynamic_user_click");
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        getBinding().tvUserName.setOnClickListener(v -> {
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        // The topic row is shown with the tag name only when a tag is present.
        if (data.getTag() != null) {
            getBinding().llTopic.setVisibility(View.VISIBLE);
            getBinding().tvTagName.setText(data.getTag().getTagName());
        } else {
            getBinding().llTopic.setVisibility(View.GONE);
        }

        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));

    }
}
