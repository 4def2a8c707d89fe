/*
 * Binds an image post from a DynamicBean into a feed cell: author block, post text with a show-all
 * label, reaction counts, follow button, topic row, time and a nested grid of the post's images.
 * The constructor builds the grid once, with an adapter that reads contentItems on demand. Each
 * onDataUpdated call refills contentItems, resizes the grid and calls notifyDataSetChanged, so one
 * adapter serves every post bound to this cell. Image taps report their grid position through the
 * listener given to setImageClickListener.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderHomeImageDynamicBinding;
import com.dorlelor.ddup.databinding.HolderImageRectItemBinding;
import com.dorlelor.ddup.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class HomeImageDynamicHolder extends DataHolder<HolderHomeImageDynamicBinding, DynamicBean> {

    public HomeImageDynamicHolder(@NonNull ViewGroup parent) {
        super(HolderHomeImageDynamicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // manager and contentItems are already set here because field initializers run after the
        // super constructor returns, so itemView exists, and before the rest of this body.
        getBinding().rvImageView.setLayoutManager(manager);
        // The item count is read live from contentItems, so the grid follows whatever the latest
        // bind put there.
        getBinding().rvImageView.setAdapter(new ItemViewHolder.ItemViewAdapter().onCounting(contentItems::size).onViewHolderCreating((parent1, viewType) -> {
            HolderImageRectItemBinding binding = HolderImageRectItemBinding.inflate(LayoutInflater.from(parent1.getContext()), parent1, false);
            return new ItemViewHolder(binding.getRoot()).onBound((holder1, position) -> {
                // position indexes contentItems, which holds the bean's contents sorted by seq.
                DynamicBean.Item data1 = contentItems.get(position);
                RequestBuilder<Drawable> builder1 = Glide.with(parent.getContext()).load(data1.getPostUrl()).centerCrop();
                builder1.transition(DrawableTransitionOptions.withCrossFade());
                builder1.into(binding.ivImage);
                // Passes the bound position to the listener; with no listener set, taps do
                // nothing.
                holder1.itemView.setOnClickListener(v -> {
                    if (imageClickListener != null) {
                        imageClickListener.accept(position);
                    }
                });
            });
        }));
    }


    private final List<DynamicBean.Item> contentItems = new ArrayList<>();
    /**
     * Starts at three columns; onDataUpdated changes the span for each post.
     */
    private final GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
    private Consumer<Integer> imageClickListener;

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderHomeImageDynamicBinding viewBinding) {
        getBinding().tvUserName.setText(data.getRealName());
        getBinding().tvDynamicText.setVisibility(StringUtils.isEmpty(data.getContentText()) ? View.GONE : View.VISIBLE);
        getBinding().tvDynamicText.setText(data.getContentText());
        // Line counts exist only after layout, so the check runs in a global layout listener that
        // removes itself on its first call; if getLayout is still null, the show-all label is left
        // as it was.
        getBinding().tvDynamicText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().tvDynamicText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Optional.ofNullable(getBinding().tvDynamicText.getLayout()).ifPresent(    (item) -> {
                    if (getBinding().tvDynamicText.getLayout().getLineCount() < 5) {
                        getBinding().tvAllContent.setVisibility(View.GONE);
                    } else if (getBinding().tvDynamicText.getLayout().getLineCount() > 5) {
                        getBinding().tvAllContent.setVisibility(View.VISIBLE);
                    } else {
                        // Exactly five lines: getLineEnd(4) is the offset where the fifth line
                        // ends, so with an end of 180 in a 250-character text, text remains and
                        // the label is shown.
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
        getBinding().ivLike.setSelected(data.isLike());
        // Same truncating format as likes: 23456 becomes 23, then 2.3w.
        getBinding().tvLikeNum.setText(data.getLikeNum() >= 10000 ? (data.getLikeNum() / 1000 / 10.0) + "w" : String.valueOf(data.getLikeNum()));
        getBinding().ivUnlike.setSelected(data.isUnLike());
        getBinding().tvUnlikeNum.setText(data.getUnlikeNum() >= 10000 ? (data.getUnlikeNum() / 1000 / 10.0) + "w" : String.valueOf(data.getUnlikeNum()));
        getBinding().tvShareNum.setText(data.getShareNum() >= 10000 ? (data.getShareNum() / 1000 / 10.0) + "w" : String.valueOf(data.getShareNum()));
        getBinding().tvCommentNum.setText(data.getCommentNum() >= 10000 ? (data.getCommentNum() / 1000 / 10.0) + "w" : String.valueOf(data.getCommentNum()));
        getBinding().tvSeeNum.setText(data.getWatchNum() >= 10000 ? (data.getWatchNum() / 1000 / 10.0) + "w观看" : data.getWatchNum() + "观看");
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
        getBinding().tvFocusBtn.setText(data.getFollowType() == 2 ? R.string.follow_back : R.string.follow);
        // Shown only on other users' posts and only when followType is 0 or 2; type 2 also
        // switches the label to follow_back. Objects.equals tolerates either id being null.
        getBinding().tvFocusBtn.setVisibility(!Objects.equals(data.getUserId(), UserPresenter.getInstance().getUserId()) && (data.getFollowType() == 0 || data.getFollowType() == 2) ? View.VISIBLE : View.GONE);
        getBinding().ivUserIcon.setOnClickListener(v -> {
            MobclickAgent.onEvent(itemView.getContext(), "main_dynamic_user_click");
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        getBinding().tvUserName.setOnClickListener(v -> {
            AManager.openUserHomePage(ActivityUtils.getTopActivity(), data.getUserId());
        });
        // Cleared before refilling so items from the previous bean do not stay in the grid; the
        // sort is skipped for null or empty contents.
        contentItems.clear();
        if (CollectionUtil.isNotEmpty(data.getContents())) {
            Collections.sort(data.getContents(), (one, two) -> Integer.compare(one.getSeq(), two.getSeq()));
        }
        contentItems.addAll(CollectionUtil.ensure(data.getContents()));
        // One image gets one column, four get a 2×2 grid, and any other count, zero included, gets
        // three columns.
        manager.setSpanCount(Cond.match(contentItems.size())
                .valueOf(1, i -> 1)
                .valueOf(4, i -> 2)
                .orElse(i -> 3));
        ViewGroup.LayoutParams layoutParams = getBinding().rvImageView.getLayoutParams();
        // Grids with fewer than three columns take two thirds of the screen width minus 28dp: on a
        // 1080px screen at density 3, (1080 - 84) * 2 / 3 = 664px.
        layoutParams.width = manager.getSpanCount() == 3 ? ViewGroup.LayoutParams.MATCH_PARENT : (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28)) * 2 / 3;
        getBinding().rvImageView.setLayoutParams(layoutParams);
        // The adapter reads contentItems directly, and it was replaced without per-item
        // notifications, so a full refresh is needed.
        getBinding().rvImageView.getAdapter().notifyDataSetChanged();

        // The topic row is shown only when the bean carries a tag.
        if (data.getTag() != null) {
            getBinding().llTopic.setVisibility(View.VISIBLE);
            getBinding().tvTagName.setText(data.getTag().getTagName());
        } else {
            getBinding().llTopic.setVisibility(View.GONE);
        }

        getBinding().tvTime.setText(TimeUtil.getTimeText1(data.getCreateTime()));
    }

    /**
     * The consumer receives the tapped image's index in the seq-sorted list; passing null makes
     * taps do nothing.
     */
    public void setImageClickListener(Consumer<Integer> imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
