/*
 * Holds one plain String per row and puts it, unchanged, into the feedback text view.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.databinding.HolderVideoFeedbackBinding;

public class VideoFeedbackHolder extends DataHolder<HolderVideoFeedbackBinding, String> {


    public VideoFeedbackHolder(@NonNull ViewGroup parent) {
        super(HolderVideoFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull String data, @NonNull HolderVideoFeedbackBinding binding) {
        // The string is set as given, with no formatting or trimming. The parameter is annotated
        // NonNull.
        getBinding().tvFeedback.setText(data);
    }
}
