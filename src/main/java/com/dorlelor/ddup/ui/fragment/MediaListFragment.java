/*
 * Runs a grid picker over device media in which the user either ticks several images, up to the
 * view model's maximum, or opens a single video for preview. The shared MediaChooseViewModel
 * supplies the current album, the album map, the media list and the selected list; this fragment
 * subscribes to each and also applies its current value at once. Image clicks update a local
 * ordered list plus a set, then post a copy back to the view model, whose emission refreshes the
 * buttons and the grid. Completing compresses every selected image still lacking a compressed path
 * on a worker pool, then returns the list to the calling activity.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.BitmapUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.FragmentMediaListBinding;
import com.dorlelor.ddup.databinding.HolderSystemImageBinding;
import com.dorlelor.ddup.databinding.HolderVideoSelectorBinding;
import com.dorlelor.ddup.ui.dialog.MediaAlbumSelectDialog;
import com.dorlelor.ddup.viewmodel.MediaChooseViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// 只能选择一个视频，或者多张图片，不能同时选择视频和图片
public class MediaListFragment extends BaseFragment<FragmentMediaListBinding> {

    private NavController navController;
    private MediaChooseViewModel viewModel;

    /**
     * Items shown in the grid, re-sorted newest first on every content update; the adapter reads
     * positions from here.
     */
    private final List<SystemMedia> mediaList = new ArrayList<>();
    /**
     * Selection in click order, so the badge number of an item is its index plus one; kept holding
     * the same items as selectedMediaSet.
     */
    private final List<SystemMedia> selectedMediaList = new LinkedList<>();
    /**
     * Mirror of selectedMediaList used for the per-item contains check during binding; every add
     * or remove touches both collections.
     */
    private final Set<SystemMedia> selectedMediaSet = new HashSet<>();

    @Override
    public void initView(FragmentMediaListBinding binding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        viewModel = new ViewModelProvider(getActivity()).get(MediaChooseViewModel.class);
        viewModel.getCurrentAlbumData()
                .getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCurrentAlbumChanged, Throwable::printStackTrace);
        // Applies the album already held by the view model right away instead of waiting for the
        // next emission, so the title is filled on first display.
        onCurrentAlbumChanged(viewModel.getCurrentAlbumData().getValue());

        getBinding().ivClose.setOnClickListener(v -> {
            // popBackStack returns false when this fragment is the root of the graph, and then the
            // whole picker activity is closed instead.
            if (!navController.popBackStack())
                optActivity().ifPresent(Activity::finish);
        });

        getBinding().tvComplete.setOnClickListener(v -> {
            onCompleteClicked();
        });

        getBinding().tvTitle.setOnClickListener(v -> {
            List<MediaAlbumSelectDialog.AlbumBean> dataList = CollectionUtil.map(
                    // An empty album, such as the all-media entry when nothing matched, has no
                    // cover and is left out.
                    CollectionUtil.filter(viewModel.getMediaMapData().getValue().entrySet(), it -> !it.getValue().isEmpty()),
                    it -> new MediaAlbumSelectDialog.AlbumBean(
                            it.getKey(),
                            viewModel.getAlbumDisplayName(it.getKey()),
                            CollectionUtil.size(it.getValue()),
                            it.getValue().get(0)
                    )
            );
            // move the "all" album to the top
            CollectionUtil.position(dataList, it -> Objects.equals(it.id, "paa:allType"))
                    .forEach(it -> dataList.add(0, dataList.remove(it.intValue())));
            // The dialog gets the current album id, and choosing an entry only sets the view
            // model's current album, which reaches the title through the subscription above.
            PopupWindow popupWindow = MediaAlbumSelectDialog.create(v.getContext(), viewModel.getCurrentAlbumData().getValue())
                    .setDataList(dataList)
                    .setSelectListener(it -> viewModel.setCurrentAlbum(it.id));
            popupWindow.setOnDismissListener(() -> getBinding().tvTitle.setSelected(false));
            final int navBarHeight = BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0;
            // The popup covers the screen below the 44dp title bar, the status bar and a visible
            // navigation bar; for example a 2000 px screen at density 3 with a 72 px status bar
            // and no navigation bar gives 2000 - 132 - 72 = 1796 px.
            popupWindow.setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(44f) - BarUtils.getStatusBarHeight() - navBarHeight);
            popupWindow.showAtLocation(getBinding().flTitleBar, Gravity.BOTTOM, 0, 0);
            getBinding().tvTitle.setSelected(true);
        });

        // With no item animator, the full refreshes from notifyDataSetChanged on every selection
        // change redraw without animation.
        getBinding().rvMediaList.setItemAnimator(null);
        getBinding().rvMediaList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        adapter.onCounting(mediaList::size);
        adapter.onTypeRequested(i -> mediaList.get(i).getHolderType());
        adapter.onViewHolderCreating((parent, viewType) -> {
                    // Holder type 21 gets the image layout; any other type returned by
                    // getHolderType falls through to the video layout below.
                    if (viewType == 21) {
                        final HolderSystemImageBinding holderBinding = HolderSystemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        return new ItemViewHolder(holderBinding.getRoot())
                                .onBound((holder, position) -> {
                                    SystemImage media = (SystemImage) mediaList.get(position);
                                    Glide.with(parent.getContext())
                                            .load(media.getData())
                                            .centerCrop()
                                            .into(holderBinding.ivImage);
                                    boolean isSelected = selectedMediaSet.contains(media);
                                    holderBinding.ivSelect.setSelected(isSelected);
                                    // The badge is the one-based click order, e.g. the third image
                                    // ticked shows "3"; unselected items show an empty badge.
                                    holderBinding.tvSelectNum.setText(isSelected ? String.valueOf(CollectionUtil.position(selectedMediaList, it -> Objects.equals(it, media)).getOrElse(0) + 1) : "");
                                    holder.itemView.setOnClickListener(v -> onMediaClicked(media));
                                    // Once the maximum is reached only already selected images
                                    // stay clickable, so they can still be unticked.
                                    holder.itemView.setEnabled(selectedMediaSet.size() < viewModel.getMaxSize() || isSelected);
                                });
                    }
                    final HolderVideoSelectorBinding holderBinding = HolderVideoSelectorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(holderBinding.getRoot())
                            .onBound((holder, position) -> {
                                SystemVideo media = (SystemVideo) mediaList.get(position);
                                Glide.with(holderBinding.ivImage.getContext())
                                        .load(Uri.fromFile(new File(media.getData())))
                                        .apply(new RequestOptions().frame(0).centerCrop())
                                        .into(holderBinding.ivImage);
                                // Milliseconds are rounded up to whole seconds, e.g. 61500 ms
                                // becomes 62 s and is shown as "01:02".
                                int duration = (int) Math.ceil(media.getDuration() / 1000D);
                                // A video is clickable only while no image is selected.
                                holder.itemView.setEnabled(selectedMediaSet.isEmpty());
                                holderBinding.tvVideoDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                                holder.itemView.setOnClickListener(v -> onMediaClicked(media));
                            });
                });
        getBinding().rvMediaList.setAdapter(adapter);
        viewModel.getSelectedListData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelectedListUpdated, Throwable::printStackTrace);
        // The local list and set are seeded from the view model's saved selection before content
        // is bound, so returning to this screen keeps badges and order; a null value counts as no
        // selection.
        List<SystemMedia> selectList = Optional.ofNullable(viewModel.getSelectedListData().getValue()).orElse(Collections.emptyList());
        selectedMediaList.clear();
        selectedMediaList.addAll(selectList);
        selectedMediaSet.clear();
        selectedMediaSet.addAll(selectList);
        onSelectedListUpdated(selectList);

        viewModel.getMediaListData().getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContentUpdated, Throwable::printStackTrace);
        onContentUpdated(viewModel.getMediaListData().getValue());

        getBinding().tvPreview.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "album_image_preview_click");
            navController.navigate(R.id.action_fragment_media_list_to_fragment_image_preview);
        });

        getBinding().setMediaType(viewModel.getMediaType());
    }

    @Override
    public void onShow() {
        super.onShow();
        // Only when getMediaType returns 2, the tip view fades to transparent three seconds after
        // the fragment is shown; the timer is dropped if the fragment detaches first.
        if (viewModel.getMediaType() == 2) {
            Observable.timer(3, TimeUnit.SECONDS, Schedulers.newThread())
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> getBinding().flOnlyVideoTip.animate().alpha(0f).start());
        }
    }

    private void onCompleteClicked() {
        StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.image_processing);
        // Pool of four threads from API level 24 (N), two below; it is shut down in doFinally once
        // every item has finished.
        ExecutorService executor = Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.N ? Executors.newFixedThreadPool(4) : Executors.newFixedThreadPool(2);
        Scheduler scheduler = Schedulers.from(executor);
        // flatMapCompletable subscribes to each item's work on the pool, so up to the pool size of
        // images are compressed at the same time.
        Observable.fromIterable(selectedMediaList)
                .flatMapCompletable(item -> {
                    return Completable.fromAction(() -> {
                        File cacheRoot = AppConfig.getPhotoCacheDir();
                        FileUtils.createOrExistsDir(cacheRoot);
                        // An item that already has a compressed path, for example from an earlier
                        // completion, is not compressed again.
                        if (TextUtils.isEmpty(item.getCompressedPath())) {
                            try {
                                // A non-zero EXIF rotation is applied to the decoded bitmap before
                                // scaling, so the saved JPEG is upright.
                                int digree = BitmapUtil.readPictureDegree(item.getData());
                                Bitmap bitmap = (digree == 0) ?
                                        BitmapUtil.compressScale(BitmapFactory.decodeFile(item.getData())) :
                                        BitmapUtil.compressScale(BitmapUtil.rotaingImageView(digree, BitmapFactory.decodeFile(item.getData())));
                                // The file name joins the item id and the current time in
                                // milliseconds, so repeated compressions of the same item write
                                // separate files.
                                String compressPath = BitmapUtil.saveBitmap(bitmap, new File(cacheRoot, item.getId() + "-" + System.currentTimeMillis() + ".jpg"));
                                item.setCompressedPath(compressPath);
                            } catch (Exception e) {
                                // A failed image is only logged and keeps an empty compressed
                                // path; the remaining items and the result still go through.
                                AppLog.w("XYKDDUP", "MediaListFragment : compressed error => ", e);
                            }
                        }
                    }).subscribeOn(scheduler);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .doFinally(() -> {
                    dialog.dismiss();
                    executor.shutdown();
                })
                .subscribe(() -> optActivity().ifPresent(activity -> {
                    Intent data = new Intent();
                    // The items placed in the intent are the same objects whose compressed paths
                    // were set above; the copy is only of the list.
                    data.putExtra("media_list", new ArrayList<>(selectedMediaList));
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }), Throwable::printStackTrace);
    }

    private void onContentUpdated(List<SystemMedia> it) {
        mediaList.clear();
        mediaList.addAll(it);

        // Newest first: the negated comparison puts a date of 200 before 100, and items with no
        // modified date count as 0 and go last.
        Collections.sort(mediaList, (o1, o2) -> -Long.compare(o1.optDateModified().getOr(0L), o2.optDateModified().getOr(0L)));
        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_list;
    }

    private void onMediaClicked(SystemMedia it) {
        if (it instanceof SystemVideo) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", it);
            // A video opens its preview only while the current destination is the image selector
            // screen; from any other destination the click does nothing.
            Optional.ofNullable(navController.getCurrentDestination())
                    .map(NavDestination::getId)
                    .ifPresent(id -> {
                        if (Objects.equals(id, R.id.fragment_image_selector))
                            navController.navigate(R.id.action_image_selector_to_video_preview, bundle);
                    });
        } else {
            // A click on a selected image unticks it, an unselected one is added while below the
            // maximum, and otherwise a notice is shown and the selection stays as it was.
            if (selectedMediaList.remove(it)) {
                selectedMediaSet.remove(it);
            } else if (selectedMediaList.size() < viewModel.getMaxSize()) {
                selectedMediaList.add(it);
                selectedMediaSet.add(it);
            } else {
                optActivity().ifPresent(activity -> {
                    PrimaryTitleDialog dialog = PrimaryTitleDialog.show(getContext(), activity.getString(R.string.image_count_over_tip, viewModel.getMaxSize()));
                    dialog.withRightButton(R.string.i_known, ct -> {

                    });
                    dialog.withoutLeftButton();
                });
            }
            // A copy is posted even when nothing changed; the view model's emission then reaches
            // onSelectedListUpdated, which redraws the grid.
            viewModel.getSelectedListData().postData(new ArrayList<>(selectedMediaList));
        }
    }

    private void onSelectedListUpdated(List<SystemMedia> it) {
        // With an empty selection, preview and complete are disabled and the plain complete label
        // is used; otherwise the label carries the count, e.g. three items fill complete_holder
        // with 3.
        getBinding().tvPreview.setEnabled(CollectionUtil.isNotEmpty(it));
        getBinding().tvComplete.setEnabled(CollectionUtil.isNotEmpty(it));
        getBinding().tvComplete.setText(CollectionUtil.isEmpty(it) ? getString(R.string.complete) : getString(R.string.complete_holder, it.size()));
        getBinding().rvMediaList.getAdapter().notifyDataSetChanged();
    }

    private void onCurrentAlbumChanged(String albumId) {
        getBinding().tvTitle.setText(viewModel.getAlbumDisplayName(albumId));
    }
}
