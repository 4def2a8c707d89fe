package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.enums.StudyPlanType;
import com.dorlelor.ddup.databinding.HolderStudyStatusBinding;

/**
 * Shows a study plan type as a status label, using the string resource id that the type carries.
 */
public class StudyStatusHolder extends DataHolder<HolderStudyStatusBinding, StudyPlanType> {
    public StudyStatusHolder(@NonNull ViewGroup parent) {
        super(HolderStudyStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull StudyPlanType data, @NonNull HolderStudyStatusBinding binding) {
        // textId goes to the resource-id overload of setText, so it must name a valid string
        // resource.
        getBinding().tvStatus.setText(data.textId);
    }
}
