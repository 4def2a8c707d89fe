/*
 * Binds one school into a list row: a cross-faded, center-cropped icon, a name cut to 12
 * characters, a city and type line, and a horizontal strip of tag chips. Each bind creates a fresh
 * adapter for the tag strip. That adapter's count and bound text read this school's tag list, so
 * the inner list always follows the current data.
 */
package com.dorlelor.ddup.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.HolderSchoolItemBinding;
import com.dorlelor.ddup.databinding.HolderSchoolListTagBinding;

import java.util.List;

public class SchoolItemHolder extends DataHolder<HolderSchoolItemBinding, School> {
    public SchoolItemHolder(@NonNull ViewGroup parent) {
        super(HolderSchoolItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
        // The horizontal layout manager is set once per holder, while the adapter is replaced on
        // each bind.
        getBinding().rvTags.setLayoutManager(new LinearLayoutManager(parent.getContext(),
                RecyclerView.HORIZONTAL,
                false));
    }

    @Override
    public void onDataUpdated(@NonNull School data, @NonNull HolderSchoolItemBinding binding) {
        RequestBuilder<Drawable> request = Glide.with(binding.getRoot())
                .load(data.getIcon())
                .centerCrop();
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(binding.ivSchoolIcon);
        // Names of up to 12 characters are shown as they are; a 15-character name shows its first
        // 12 characters followed by "...".
        getBinding().tvSchoolName.setText(StringUtils.size(data.getName()) > 12 ? data.getName().substring(0, 12) + "..." :
                data.getName());
        // The dot separator is added only when the city is non-empty: city "Beijing" and type
        // "Public" give "Beijing·Public", while a missing city gives just "Public".
        StringBuilder areaType = new StringBuilder(Result.of(data.getCity()).getOrElse(""));
        areaType.append(StringUtils.isEmpty(areaType) ? "" : "·")
                .append(Result.of(data.getLocalTypeStr()).getOrElse(""));
        getBinding().tvAreaType.setText(areaType.toString());
        RecyclerView rvTags = getBinding().rvTags;
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // The count is 0 when the school has no tag list, so the strip stays empty.
        adapter.onCounting(() -> Result.of(data.getLocalTagList())
                .map(List::size)
                .getOrElse(0));
        adapter.onViewHolderCreating((p, t) -> {
            HolderSchoolListTagBinding tagBinding = HolderSchoolListTagBinding
                    .inflate(LayoutInflater.from(p.getContext()), p, false);
            return new ItemViewHolder(tagBinding.getRoot())
                    .onBound((vh, ps) -> tagBinding.tvName.setText(data.getLocalTagList().get(ps)));
        });
        rvTags.setAdapter(adapter);
    }
}
