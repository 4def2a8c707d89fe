/*
 * Binds a video post from a DynamicBean into a list row: author name and avatar, body text,
 * like/unlike/share/comment/watch counts, follow button, cover image, topic tag and time. All the
 * work happens in onDataUpdated, which reads the bean and writes straight into the binding. The
 * one deferred step is a layout listener that decides whether the expand label appears once the
 * body text has been measured. Clicks on the avatar or the name open the author's home page
 * through the top activity.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderHomeVideoDynamicBinding;
import com.dorlelor.ddup.presenter.UserPresenter;

import java.util.Optional;

import java.util.Collections;
import java.util.Objects;

public class HomeVideoDynamicHolder extends DataHolder<HolderHomeVideoDynamicBinding, DynamicBean> {

    public HomeVideoDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderHomeVideoDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderHomeVideoDynamicBinding holder) {
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        // Line count is only known after layout, so the expand-label decision waits for the next
        // global layout pass. The listener removes itself first, so each one fires once.
        ViewTreeObserver viewTreeObserver = getBinding().tvDynamicText.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().tvDynamicText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getLayout() is null before the view is laid out; in that case the label's
                // visibility is left as it was.
                Optional.ofNullable(getBinding().tvDynamicText.getLayout()).ifPresent(l -> {
                    // Fewer than five lines hides the label and more than five shows it. At
                    // exactly five, the label shows only when the fifth line ends before the last
                    // character. For example, a 300-character text whose fifth line ends at 240
                    // shows the label, since the layout does not hold the whole text.
                    if (getBinding().tvDynamicText.getLayout().getLineCount() < 5) {
                        getBinding().tvAllContent.setVisibility(View.GONE);
                    } else if (getBinding().tvDynamicText.getLayout().getLineCount() > 5) {
                        getBinding().tvAllContent.setVisibility(View.VISIBLE);
                    } else {
                        int lineEndAt5 = getBinding().tvDynamicText.getLayout().getLineEnd(4);
                        if (data.getContentText() != null && lineEndAt5 < data.getContentText().length()) {
                            getBinding().tvAllContent.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().tvAllContent.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        getBinding().ivLike.setSelected(data.isLike());
        // An integer count of 10000 or more is shown in units of ten thousand with one truncated
        // decimal: 12345 / 1000 = 12, then 12 / 10.0 = 1.2, giving 1.2w, and 19999 gives 1.9w. The
        // same rule repeats for the counts below, and the watch count gets its suffix in both
        // branches.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? ((data.getLikeNum() / 1000) / 10.0) + "w" : String.valueOf(data.getLikeNum()));
        getBinding().ivUnlike.setSelected(data.isUnLike());
        getBinding().tvUnlikeNum.setText(data.getUnlikeNum() >= 10000 ? ((data.getUnlikeNum() / 1000) / 10.0) + "w" : String.valueOf(data.getUnlikeNum()));
        getBinding().tvShareNum.setText(data.getShareNum() >= 10000 ? ((data.getShareNum() / 1000) / 10.0) + "w" : String.valueOf(data.getShareNum()));
        getBinding().tvCommentNum.setText(data.getCommentNum() >= 10000 ? ((data.getCommentNum() / 1000) / 10.0) + "w" : String.valueOf(data.getCommentNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? ((data.getWatchNum() / 1000) / 10.0) + "w观看" : data.getWatchNum() + "观看");
        // Without an icon URL, the avatar falls back to a bundled drawable chosen by sex (1 and 2
        // have their own images, any other value the default) and is not circle-cropped; a URL is
        // loaded and cropped to a circle.
        if (TextUtils.isEmpty(data.getIcon())) {
            Glide.with(itemView.getContext())
                    .load(Cond.match(data.getSex())
                            .valueOf(1, i -> R.drawable.ic_icon_male)
                            .valueOf(2, i -> R.drawable.ic_icon_female)
                            .orElse(i -> R.drawable.ic_icon_default_avatar))
                    .into(getBinding().ivUserIcon);
        } else {
            Glide.with(itemView.getContext())
                    .load(data.getIcon())
                    .circleCrop()
                    .into(getBinding().ivUserIcon);
        }
        getBinding().tvFocusBtn.setText(data.getFollowType() == 2 ? R.string.strFollow2 : R.string.strFollow);
        // The follow button shows only for other users' posts with follow type 0 or 2;
        // Objects.equals keeps a null id on either side from throwing.
        getBinding().tvFocusBtn.setVisibility(!Objects.equals(data.getUserId(), UserPresenter.getInstance().getUserId()) && (data.getFollowType() == 0 || data.getFollowType() == 2) ? View.VISIBLE : View.GONE);
        // Only the avatar click records the analytics event; the name click opens the same page
        // without it.
        getBinding().ivUserIcon.setOnClickListener((view) -> {
            MobclickAgent.onEvent(itemView.getContext(), "main_dynamic_user_click");
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        getBinding().tvUserName.setOnClickListener((view) -> AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId()));
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            // Sorts the bean's own list in place by seq, so the cover comes from the lowest-seq
            // content item; nothing is loaded when the list is null or empty.
            Collections.sort(data.getContents(), (t, t1) -> Integer.compare(t.getSeq(), t1.getSeq()));
            RequestBuilder<Drawable> builder = Glide.with(itemView.getContext())
                    .load(data.getContents().get(0).getPostUrl())
                    .centerCrop();
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(getBinding().ivVideoCover);
        }
        if (data.getTag() != null) {
            getBinding().llTopic.setVisibility(View.VISIBLE);
            getBinding().tvTagName.setText(data.getTag().getTagName());
        } else {
            getBinding().llTopic.setVisibility(View.GONE);
        }
        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));
    }
}
