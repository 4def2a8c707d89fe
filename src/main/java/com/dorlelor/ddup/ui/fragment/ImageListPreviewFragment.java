/*
 * Shows the images from a shared MediaChooseViewModel selection as a swipeable full-size pager
 * with a horizontal thumbnail strip, then compresses them and returns them to the calling
 * activity. imageList holds only the entries of holder type 21 from the selection and is refilled
 * whenever the selection emits; both adapters read it by position. currentIndex is the shared
 * position: a page swipe or a thumbnail tap sets it, and onCurrentIndex then updates the
 * indicator, the thumbnail highlight, the strip scroll and the pager. Tapping a photo slides the
 * title bar, bottom bar and strip in or out.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.BitmapUtil;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.databinding.FragmentImageListPreviewBinding;
import com.dorlelor.ddup.databinding.HolderImagePreviewThumbBinding;
import com.dorlelor.ddup.databinding.HolderPhotoDetailBinding;
import com.dorlelor.ddup.viewmodel.MediaChooseViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageListPreviewFragment extends BaseFragment<FragmentImageListPreviewBinding> {

    private MediaChooseViewModel viewModel;
    private NavController navController;
    private int currentIndex = 0;

    /**
     * This list is final and refilled in place, so the adapters' size lambdas keep reading the
     * same instance.
     */
    private final List<SystemImage> imageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_list_preview;
    }

    @Override
    public void initView(FragmentImageListPreviewBinding mBinding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        // Scoped to the activity, so the selection is shared with other fragments of that
        // activity.
        viewModel = new ViewModelProvider(getActivity()).get(MediaChooseViewModel.class);

        getBinding().ivBack.setOnClickListener(v -> navController.popBackStack());

        // Keeps up to 3 pages on each side of the visible one bound.
        getBinding().vpImagePages.setOffscreenPageLimit(3);
        ItemViewHolder.ItemViewAdapter pageAdapter = new ItemViewHolder.ItemViewAdapter();
        pageAdapter.onCounting(imageList::size);
        pageAdapter.onViewHolderCreating((parent, viewType) -> {
            HolderPhotoDetailBinding binding = HolderPhotoDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding.getRoot())
                    .onBound((holder, position) -> {
                        SystemMedia image = imageList.get(position);
                        Glide.with(parent.getContext()).load(image.getData()).into(binding.pvPhoto);
                        binding.pvPhoto.setOnClickListener(v -> this.barToggleRunner.run());
                    });
        });
        getBinding().vpImagePages.setAdapter(pageAdapter);
        getBinding().vpImagePages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                onCurrentIndex();
            }
        });

        getBinding().rvImageView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ItemViewHolder.ItemViewAdapter thumbAdapter = new ItemViewHolder.ItemViewAdapter();
        thumbAdapter.onCounting(imageList::size);
        thumbAdapter.onViewHolderCreating((parent, viewType) -> {
                    HolderImagePreviewThumbBinding binding = HolderImagePreviewThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ItemViewHolder(binding.getRoot())
                            .onBound((holder, position) -> {
                                SystemMedia image = imageList.get(position);
                                Glide.with(parent.getContext()).load(image.getData()).into(binding.ivImageThumb);
                                // Only the thumbnail at currentIndex shows its frame;
                                // onCurrentIndex rebinds every thumbnail so the frame moves.
                                binding.wireFrameView.setVisibility(currentIndex == position ? View.VISIBLE : View.GONE);
                                binding.getRoot().setOnClickListener(v -> {
                                    currentIndex = position;
                                    onCurrentIndex();
                                });
                            });
                });
        getBinding().rvImageView.setAdapter(thumbAdapter);

        getBinding().tvComplete.setOnClickListener(v -> onCompleteClicked());

        // Selection changes are received until the fragment detaches and are handled on the main
        // thread.
        viewModel.getSelectedListData().getObservable()
        .compose(this.bindUntilEvent(FragmentEvent.DETACH))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((List<SystemMedia> selectedList) -> onSelectMediaChanged(selectedList),
                Throwable::printStackTrace);

        // Applies the current selection straight away rather than waiting for the next emission,
        // then syncs the views to index 0.
        this.onSelectMediaChanged(viewModel.getSelectedListData().getValue());
        this.onCurrentIndex();
    }

    private void onCompleteClicked() {
        StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.compressing);
        // Uses 4 threads on API 24 and up, otherwise 2. The pool is created for each tap and shut
        // down in doFinally.
        int threadNumber = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 4 : 2;
        ExecutorService executor = Executors.newFixedThreadPool(threadNumber);
        Scheduler scheduler = Schedulers.from(executor);
        // Each image becomes a Completable that runs on the pool, so up to threadNumber images are
        // compressed at once; the whole chain completes when all of them finish.
        Observable.fromIterable(imageList)
        .flatMapCompletable(image -> Completable.fromAction(() -> {
            File path = AppConfig.getPhotoCacheDir();
            FileUtils.createOrExistsDir(path);
            // Images that already have a compressed path, for example from an earlier confirm, are
            // skipped.
            if (TextUtils.isEmpty(image.getCompressedPath())) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getData());
                    bitmap = BitmapUtil.compressScale(bitmap);
                    // The name combines image id and current milliseconds, so repeated
                    // compressions of one image produce different files.
                    File compressFile = new File(path, image.getId() + "-" + System.currentTimeMillis() + ".jpg");
                    image.setCompressedPath(BitmapUtil.saveBitmap(bitmap, compressFile));
                } catch (Exception e) {
                    AppLog.w("XYKDDUP", "MediaListFragment : compressed error => ", e);
                }
            }
        }).subscribeOn(scheduler))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorComplete()
        .doFinally(() -> {
            // Runs on both completion and disposal, so the dialog always closes and the pool
            // always stops.
            dialog.dismiss();
            executor.shutdown();
        })
        .subscribe(() -> this.optActivity().ifPresent(activity -> {
            Intent intent = new Intent();
            // The list is copied into a new ArrayList under "media_list" before finishing with
            // RESULT_OK.
            intent.putExtra("media_list", new ArrayList<>(imageList));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }), Throwable::printStackTrace);
    }

    private void onCurrentIndex() {
        // The indicator is 1-based, so index 0 shows "1".
        getBinding().tvPosIndicator.setText(String.valueOf(currentIndex + 1));

        getBinding().rvImageView.getAdapter().notifyDataSetChanged();
        getBinding().rvImageView.smoothScrollToPosition(currentIndex);
        getBinding().vpImagePages.setCurrentItem(currentIndex, true);
    }

    private void onSelectMediaChanged(List<SystemMedia> list) {
        // Keeps items whose holder type is 21 and casts them to SystemImage. blockingGet returns
        // synchronously, and any stream error, such as a failed cast, gives an empty list instead.
        List<SystemImage> imageList = Observable.fromIterable(list)
                .filter(m -> m.getHolderType() == 21)
                .map(m -> (SystemImage)m)
                .toList()
                .onErrorReturnItem(Collections.emptyList())
                .blockingGet();
        this.imageList.clear();
        this.imageList.addAll(imageList);
        getBinding().vpImagePages.getAdapter().notifyDataSetChanged();
        getBinding().rvImageView.getAdapter().notifyDataSetChanged();

        // The confirm button shows how many images were kept, not the size of the full selection.
        getBinding().tvComplete.setText(this.getString(R.string.str_ok_with_count, this.imageList.size()));
    }

    private Runnable barToggleRunner = new Runnable() {
        // Tracks whether the bars are currently shown; starts as true, so the first tap hides
        // them.
        private boolean isShow = true;
        @Override
        public void run() {

            // When hiding, the title bar moves up 44dp while the bottom bar and strip move down
            // 50dp and 88dp, all fading to 0 alpha; when showing, all return to offset 0 and alpha
            // 1.
            getBinding().flTitleBar.animate()
                    .translationY(isShow ? -SizeUtils.dp2px(44) : 0)
                    .alpha(isShow ? 0f : 1f)
                    .start();
            getBinding().flBottomBar.animate()
                    .translationY(isShow ? SizeUtils.dp2px(50) : 0)
                    .alpha(isShow ? 0f : 1f)
                    .start();
            getBinding().scrollView.animate()
                    .translationY(isShow ? SizeUtils.dp2px(88) : 0)
                    .alpha(isShow ? 0f : 1f)
                    .start();
            // The flag is flipped after the animations start, so the next tap reverses them.
            isShow = !isShow;
        }
    };
}
