/*
 * Shows a frame from a local SystemVideo file as a center-cropped thumbnail, preferring the
 * compressed copy over the original when it has one.
 */
package com.dorlelor.ddup.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.ui.holder.DataHolder;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.HolderSystemVideoBinding;

import java.io.File;

public class VideoThumbHolder extends DataHolder<HolderSystemVideoBinding, SystemVideo> {

    public VideoThumbHolder(@NonNull ViewGroup parent) {
        super(HolderSystemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onDataUpdated(@NonNull SystemVideo data, @NonNull HolderSystemVideoBinding binding) {
        // The compressed path wins when it is non-empty, and otherwise the path from getData is
        // used. For example, an empty compressed path and a set data path give the data path.
        String path = TextUtils.isEmpty(data.getCompressedPath()) ?
                data.getData() : data.getCompressedPath();
        // If both paths are empty nothing loads, and the image view keeps its old content.
        if (!TextUtils.isEmpty(path)) {
            // The path is treated as a local file and wrapped in a file Uri. frame(0L) asks
            // Glide's video decoder for the frame at time zero, so the thumbnail shows the opening
            // frame.
            Glide.with(getBinding().ivImage.getContext())
                    .load(Uri.fromFile(new File(path)))
                    .apply(new RequestOptions().frame(0L).centerCrop())
                    .into(getBinding().ivImage);
        }
    }
}
