/*
 * Shows the device's PNG and JPG images in a four-column grid, grouped into albums by bucket
 * display name, with a popup album picker behind the title. initView wires the listeners and
 * adapter, then waits for the first layout of the title bar to call requestData. requestData reads
 * every MediaStore image row on an IO thread into a local map and hands it to the main thread,
 * which replaces imageMap and selects the all-images key. setCurrentAlbum then updates the title
 * and refills mediaList, the list the grid adapter reads. Tapping a cell navigates to the
 * configure screen with that image as the "media_data" argument.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.databinding.FragmentIconAlbumBinding;
import com.dorlelor.ddup.databinding.HolderSystemImageBinding;
import com.dorlelor.ddup.ui.dialog.MediaAlbumSelectDialog;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IconAlbumFragment extends BaseFragment<FragmentIconAlbumBinding> {

    /**
     * Backing list for the grid adapter. It is only changed in onContentUpdated, which clears and
     * refills it in place so the adapter keeps reading the same list object.
     */
    private final List<SystemImage> mediaList = new ArrayList<>();
    /**
     * Album key to images: bucket display names, plus "paa:allType" holding every accepted image.
     * It is filled on the main thread only, by swapping in the map built in requestData.
     */
    private final Map<String, List<SystemImage>> imageMap = new HashMap<>();
    /**
     * Key of the album on screen, passed to the picker popup as the current selection; null until
     * the first load completes.
     */
    private String currentAlbum;
    private NavController navController;

    public static IconAlbumFragment newInstance() {
        return new IconAlbumFragment();
    }

    @Override
    public void initView(FragmentIconAlbumBinding fragmentIconAlbumBinding) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        getBinding().clRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        BarUtils.setStatusBarLightMode(getActivity(), false);
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        getBinding().ivClose.setOnClickListener(v -> {
            if (!navController.popBackStack()) { // Popback失败直接退出activity
                optActivity().ifPresent(Activity::finish);
            }
        });
        getBinding().tvTitle.setOnClickListener(v -> {
            // Bucket lists are created only when an image is added to them, so get(0) has an
            // element to use as the album cover. An empty all-images entry is left out.
            Map<String, List<SystemImage>> albums = new HashMap<>(imageMap);
            List<SystemImage> allImages = albums.get("paa:allType");
            if (allImages != null && allImages.isEmpty()) albums.remove("paa:allType");
            // Each album becomes an AlbumBean with its key, display name, image count and first
            // image as cover.
            List<MediaAlbumSelectDialog.AlbumBean> albumBeans = CollectionUtil.map(albums.entrySet(), (item) -> new MediaAlbumSelectDialog.AlbumBean(item.getKey(), SystemMedia.getAlbumDisplayName(item.getKey(), 1), CollectionUtil.size(item.getValue()), item.getValue().get(0)));
            // Moves the all-images entry to the front by removing it at its found index and
            // reinserting at 0, e.g. [A, B, all] becomes [all, A, B].
            CollectionUtil.position(albumBeans, (item) -> Objects.equals(item.id, "paa:allType"))
                    .forEach(integer -> albumBeans.add(0, albumBeans.remove(integer.intValue())));
            PopupWindow popupWindow = MediaAlbumSelectDialog.create(v.getContext(), currentAlbum).setDataList(
                    albumBeans
            ).setSelectListener(
                    mediaBean -> setCurrentAlbum(mediaBean.id)
            );
            popupWindow.setOnDismissListener(() -> {
                getBinding().tvTitle.setSelected(false);
            });
            int navBarHeight;
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(getActivity())) {
                navBarHeight = BarUtils.getNavBarHeight();
            } else {
                navBarHeight = 0;
            }
            // Popup height is the screen height minus 44dp, the status bar and any visible nav
            // bar, e.g. 2400 px − 132 px (44dp at 3x) − 66 px − 0 = 2202 px.
            popupWindow.setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(44) - BarUtils.getStatusBarHeight() - navBarHeight);
            popupWindow.showAtLocation(getBinding().flTitleBar, Gravity.BOTTOM, 0, 0);
            getBinding().tvTitle.setSelected(true);
        });
        // With no item animator, the full notifyDataSetChanged after an album switch redraws
        // without change animations.
        getBinding().rvMediaList.setItemAnimator(null);
        getBinding().rvMediaList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().rvMediaList.setAdapter(new ItemViewHolder.ItemViewAdapter().onCounting(
                () -> mediaList.size()
        ).onViewHolderCreating(
                (parent, viewType) -> {
                    HolderSystemImageBinding b = HolderSystemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(b.getRoot()).onBound(
                            (holder, position) -> {
                                // The image is captured at bind time, so the click listener set
                                // here opens the image this cell currently shows.
                                SystemImage item = mediaList.get(position);
                                Glide.with(parent.getContext()).load(item.getData()).centerCrop().into(b.ivImage);
                                // Selection markers from the shared cell layout are hidden; a tap
                                // navigates instead of selecting.
                                b.ivSelect.setVisibility(View.GONE);
                                b.tvSelectNum.setVisibility(View.GONE);
                                holder.itemView.setOnClickListener(v -> onMediaClicked(item));
                            }
                    );
                }
        ));
        // Loading starts only once, after the first layout pass. The listener removes itself
        // first, so later layouts don't query MediaStore again. LOADING stays until doFinally
        // resets it.
        getBinding().flTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().flTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinding().setStatus(Status.LOADING);
                requestData();
            }
        });
    }

    /**
     * Title is updated before content; albumId must be a key in imageMap, since its list is copied
     * into mediaList.
     */
    private void setCurrentAlbum(String albumId) {
        currentAlbum = albumId;
        onCurrentAlbumChanged(albumId);
        onContentUpdated(imageMap.get(albumId));
    }

    private void onContentUpdated(List<SystemImage> mediaList) {
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        // Newest first by date modified; an image without one counts as 0 and sorts last, e.g.
        // 300, missing, 100 becomes 300, 100, missing.
        Collections.sort(this.mediaList, (o1, o2) -> -Long.compare(o1.optDateModified().getOr(0L), o2.optDateModified().getOr(0L)));
        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
    }

    private void onMediaClicked(SystemImage image) {
        Bundle args = new Bundle();
        args.putSerializable("media_data", image);
        navController.navigate(
                R.id.configureFragment,
                args
        );
    }

    private void onCurrentAlbumChanged(String currentAlbum) {
        getBinding().tvTitle.setText(SystemMedia.getAlbumDisplayName(currentAlbum, 1));
    }

    private void requestData() {
        optActivity().ifPresent(activity -> {
            ContentResolver resolver = activity.getContentResolver();
            // Local map, shadowing the field, is built on the IO thread and copied into the field
            // only on success, so the field is never touched off the main thread.
            Map<String, List<SystemImage>> imageMap = new HashMap<>();
            Completable.create(emitter -> {
                        // A null projection returns every column, and each one is copied into the
                        // JSON object below.
                        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                        List<SystemImage> images = new LinkedList<>();
                        try {
                        if (cursor.moveToFirst()) {
                            int columnCount = cursor.getColumnCount();
                            if (columnCount > 0) {
                                do {
                                    // Stops mid-scan once disposed, such as after detach, without
                                    // completing; the finally block still closes the cursor.
                                    if (emitter.isDisposed()) return;
                                    // Each row becomes a JSON object of column name to string
                                    // value, which Gson maps into SystemImage; null and blob
                                    // columns are skipped.
                                    JsonBuilder.ObjectBuilder builder = JsonBuilder.forObject();
                                    for (int index = 0; index < columnCount; ++index) {
                                        String columnName = cursor.getColumnName(index);
                                        switch (cursor.getType(index)) {
                                            case Cursor.FIELD_TYPE_INTEGER:
                                                builder.with(columnName, String.valueOf(cursor.getLong(index)));
                                                break;
                                            case Cursor.FIELD_TYPE_FLOAT:
                                                builder.with(columnName, String.valueOf(cursor.getDouble(index)));
                                                break;
                                            case Cursor.FIELD_TYPE_STRING:
                                                builder.with(columnName, String.valueOf(cursor.getString(index)));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    SystemImage image = AppContext.getGson().fromJson(builder.toJsonObject(), SystemImage.class);
                                    // Only paths ending exactly in ".png" or ".jpg" are kept;
                                    // other rows are left out of every album, including
                                    // all-images.
                                    if (StringUtils.isNotEmpty(image.getData()) && (image.getData().endsWith(".png") || image.getData().endsWith(".jpg"))) {
                                        images.add(image);
                                        // A bucket's list is created when its first image arrives,
                                        // so every bucket list holds at least one image for the
                                        // cover.
                                        List<SystemImage> records = Optional.ofNullable(imageMap.get(image.getBucketDisplayName())).orElseGet(ArrayList::new);
                                        records.add(image);
                                        imageMap.put(image.getBucketDisplayName(), records);
                                    }
                                } while (cursor.moveToNext());
                            }
                        }
                        } finally {
                            cursor.close();
                        }
                        // The all-images entry is always added after the scan, even when empty;
                        // the title popup drops it in that case.
                        imageMap.put("paa:allType", images);
                        emitter.onComplete();
                    })
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // Runs after completion, error or disposal, so the loading state is always
                        // cleared.
                        getBinding().setStatus(Status.NORMAL);
                    })
                    .subscribe(() -> {
                        this.imageMap.clear();
                        this.imageMap.putAll(imageMap);
                        // All images are shown first after each load.
                        setCurrentAlbum("paa:allType");
                    }, Throwable::printStackTrace);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icon_album;
    }
}
