package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.databinding.HolderSearchItemBinding;

/**
 * Shows one search string in a list row; binding copies the string into the row's text view.
 */
public class SearchItemHolder extends DataHolder<HolderSearchItemBinding, String> {
    public SearchItemHolder(@NonNull ViewGroup parent) {
        super(HolderSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull String data, @NonNull HolderSearchItemBinding binding) {
        // Set on every bind, replacing the text left from a recycled row.
        getBinding().tvText.setText(data);
    }
}
