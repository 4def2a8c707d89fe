package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.databinding.HolderSearchThinkBinding;

/**
 * Shows one string in a row using its own layout, separate from SearchItemHolder's; binding copies
 * the string into the text view.
 */
public class SearchThinkHolder extends DataHolder<HolderSearchThinkBinding, String> {

    public SearchThinkHolder(@NonNull ViewGroup parent) {
        super(HolderSearchThinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull String data, @NonNull HolderSearchThinkBinding binding) {
        // Set on every bind, replacing the text left from a recycled row.
        getBinding().tvText.setText(data);
    }
}
