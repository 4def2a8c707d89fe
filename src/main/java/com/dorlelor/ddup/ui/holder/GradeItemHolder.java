/*
 * Binds one grade row by passing the grade's textId straight to the label's setText. Nothing else
 * in the row changes per bind.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.enums.Grade;
import com.dorlelor.ddup.databinding.HolderGradeItemBinding;

public class GradeItemHolder extends DataHolder<HolderGradeItemBinding, Grade> {
    public GradeItemHolder(@NonNull ViewGroup vg) {
        super(HolderGradeItemBinding.inflate(LayoutInflater.from(vg.getContext()), vg, false));
    }

    @Override
    public void onDataUpdated(@NonNull Grade data, @NonNull HolderGradeItemBinding binding) {
        getBinding().tvGrade.setText(data.textId);
    }
}
