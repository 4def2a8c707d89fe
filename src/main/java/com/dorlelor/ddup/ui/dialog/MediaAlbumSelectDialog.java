/*
 * Lets the user pick a media album from a full-screen popup list that shows each album's name,
 * item count and cover, and reports the chosen AlbumBean. The album list starts empty and is
 * filled through setDataList. setDataList re-runs setCurrentItem, so the stored album key is
 * resolved to a row once data exists. The adapter reads currentIndex at bind time to show the
 * selector mark on that row. A tap records the row, passes its bean to the listener from
 * setSelectListener, and dismisses the popup.
 */
package com.dorlelor.ddup.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.databinding.DialogMediaAlbumSelectBinding;
import com.dorlelor.ddup.databinding.HolderAlbumItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaAlbumSelectDialog extends PopupWindow {
    private int currentIndex = 0;
    /**
     * Key kept from the last setCurrentItem call, so setDataList can resolve it again after albums
     * are added.
     */
    private String currentAlbumName;
    private final List<AlbumBean> albumList = new ArrayList<>();
    private final DialogMediaAlbumSelectBinding binding;
    private Consumer<AlbumBean> selectListener;

    public MediaAlbumSelectDialog(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        binding = DialogMediaAlbumSelectBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        binding.rvAlbumList.setLayoutManager(new LinearLayoutManager(context));
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // The count is read live from albumList, so added albums appear once the adapter is
        // notified.
        adapter.onCounting(albumList::size);
        adapter.onViewHolderCreating((parent, viewType) -> {
            // This local binding shadows the dialog's field, and each holder's bound lambda
            // captures its own item views through it.
            HolderAlbumItemBinding binding = HolderAlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding.getRoot())
                    .onBound((holder, i) -> {
                        AlbumBean albumBean = albumList.get(i);
                        binding.tvAlbumTitle.setText(albumBean.name);
                        binding.tvAlbumCount.setText(String.valueOf(albumBean.count));
                        // Holder type 21 loads the media data value as given. Any other type loads
                        // it as a file Uri, taking frame 0 with a center crop, so a still frame
                        // from the file becomes the cover.
                        if (albumBean.media.getHolderType() == 21) {
                            Glide.with(context)
                                    .load(albumBean.media.getData())
                                    .into(binding.ivAlbumCover);
                        } else {
                            Glide.with(context)
                                    .load(Uri.fromFile(new File(albumBean.media.getData())))
                                    .apply(new RequestOptions()
                                            .frame(0)
                                            .centerCrop())
                                    .into(binding.ivAlbumCover);
                        }
                        // Only the row whose position equals currentIndex shows the selector. The
                        // others use GONE, so the hidden selector takes no space.
                        binding.ivAlbumSelector.setVisibility(currentIndex == i ? View.VISIBLE : View.GONE);
                        binding.clRoot.setOnClickListener(v -> {
                            // currentIndex changes here but no notify is issued, so the mark moves
                            // only on the next rebind.
                            currentIndex = i;
                            if (selectListener != null) {
                                selectListener.accept(albumBean);
                            }
                            dismiss();
                        });
                    });
        });
        binding.rvAlbumList.setAdapter(adapter);

    }

    public void setCurrentItem(String albumName) {
        this.currentAlbumName = albumName;
        // The key is matched against AlbumBean.id, not name. With no match, or with an empty list,
        // the index falls back to 0.
        this.currentIndex = CollectionUtil
                .position(albumList, i -> Objects.equals(i.id, albumName))
                .getOrElse(0);
        Objects.requireNonNull(binding.rvAlbumList.getAdapter()).notifyDataSetChanged();
    }

    @NonNull
    public static MediaAlbumSelectDialog create(@NonNull Context context, String currentAlbumName) {
        MediaAlbumSelectDialog dialog = new MediaAlbumSelectDialog(context);
        dialog.setCurrentItem(currentAlbumName);
        return dialog;
    }

    public MediaAlbumSelectDialog setSelectListener(Consumer<AlbumBean> listener) {
        this.selectListener = listener;
        return this;
    }

    public MediaAlbumSelectDialog setDataList(List<AlbumBean> allAlbumList) {
        // New albums are appended to whatever the list already holds, and the stored key is then
        // resolved against the combined list.
        this.albumList.addAll(allAlbumList);
        setCurrentItem(currentAlbumName);
        Objects.requireNonNull(binding.rvAlbumList.getAdapter()).notifyDataSetChanged();
        return this;
    }

    @SuppressWarnings("ClassCanBeRecord")
    public static final class AlbumBean {
        public final String id;
        public final String name;
        public final int count;
        public final SystemMedia media;

        public AlbumBean(String id, String name, int count, SystemMedia media) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.media = media;
        }
    }
}
