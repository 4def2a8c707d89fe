/*
 * Row holder that inflates its layout without attaching it to the parent and shows a plain string
 * as the category label.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.databinding.HolderLessonClassifyBinding;

public class LessonClassifyHolder extends DataHolder<HolderLessonClassifyBinding, String> {

    public LessonClassifyHolder(@NonNull ViewGroup parent) {
        super(HolderLessonClassifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull String data, @NonNull HolderLessonClassifyBinding holder) {
        // Each bind replaces the label text; the holder keeps no other state.
        holder.tvClassify.setText(data);
    }
}
