/*
 * Binds one news record into a list row: title, formatted creation date, content text, a cover
 * image and a view count. The constructor builds the Glide crop-and-round options once, and every
 * bind reuses them. onDataUpdated then fills each view from the record and resets fields that may
 * be absent, so a recycled row does not keep the previous item's values.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.FormatUtil;
import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.News;
import com.dorlelor.ddup.databinding.HolderNewsItemBinding;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsItemHolder extends DataHolder<HolderNewsItemBinding, News> {
    /**
     * Built once per holder and applied to each cover load: center crop first, then 4dp rounded
     * corners with a zero margin.
     */
    private final RequestOptions options;
    public NewsItemHolder(@NonNull ViewGroup parent) {
        super(HolderNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(SizeUtils.dp2px(4),
                        0)));
    }

    @Override
    public void onDataUpdated(@NonNull News data, @NonNull HolderNewsItemBinding binding) {
        // Only adapter position 0 gets no top padding; other rows get 4dp on top, and all rows get
        // 4dp at the bottom, so row 0 is 0/4dp and row 3 is 4dp/4dp.
        itemView.setPadding(0, getAdapterPosition() == 0 ? 0 : SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
        getBinding().tvNewsTitle.setText(data.getTitle());
        // When the creation time is absent, the date is set to an empty string so a reused row
        // never shows the prior item's date.
        NumberOptional.of(data.getCreateTime())
                .ifLongOrElse(createTime -> getBinding().tvNewsDate.setText(TimeUtil.getTimeText1(createTime)),
                        () -> getBinding().tvNewsDate.setText(""));
        getBinding().tvSubTitle.setText(data.getContent());
        Glide.with(getBinding().ivNewsCover)
                .load(data.getCover())
                .placeholder(R.drawable.ic_def_cover)
                .error(R.drawable.ic_def_cover)
                .apply(options)
                .into(getBinding().ivNewsCover);
        // The count is hidden for zero or negative values, but the text is still set on every
        // bind.
        getBinding().tvSeeNum.setVisibility(data.getSeeNum() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvSeeNum.setText(String.format("%s浏览量", FormatUtil.getNumberString(data.getSeeNum())));
    }
}
