/*
 * Shows one system image as a thumbnail in a list row.
 */
package com.dorlelor.ddup.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.databinding.HolderImageThumbBinding;

/**
 * 系统图片缩略图
 */
public class ImageThumbHolder extends DataHolder<HolderImageThumbBinding, SystemImage> {

    public ImageThumbHolder(@NonNull ViewGroup parent) {
        super(HolderImageThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull SystemImage data, @NonNull HolderImageThumbBinding holder) {
        // Loads whatever getData() returns through Glide, center-cropped so the image fills
        // ivImage without distortion and its overflow is cut off.
        Glide.with(getBinding().getRoot().getContext())
                .load(data.getData())
                .centerCrop()
                .into(getBinding().ivImage);

    }
}
