/*
 * Binds a liked DynamicBean that carries only text, putting its content text into a single text
 * view.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.DynamicBean;
import com.dorlelor.ddup.databinding.HolderUserLikeTextBinding;

public class UserLikeTextHolder extends DataHolder<HolderUserLikeTextBinding, DynamicBean> {

    public UserLikeTextHolder(@NonNull ViewGroup parent) {
        super(HolderUserLikeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull DynamicBean data, @NonNull HolderUserLikeTextBinding binding) {
        // Only the text is shown. The bean's creation time and contents are not used by this
        // holder.
        getBinding().tvDynamicText.setText(data.getContentText());
    }
}
