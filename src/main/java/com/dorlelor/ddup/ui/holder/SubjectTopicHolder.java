package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.databinding.HolderSubjectTopicBinding;

/**
 * Shows one category's name as a topic label in a list row.
 */
public class SubjectTopicHolder extends DataHolder<HolderSubjectTopicBinding, Category> {
    public SubjectTopicHolder(@NonNull ViewGroup parent) {
        super(HolderSubjectTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull Category data, @NonNull HolderSubjectTopicBinding binding) {
        // Set on every bind so a recycled row shows this category's name, not the previous one's.
        getBinding().tvTopic.setText(data.getCategoryName());
    }
}
