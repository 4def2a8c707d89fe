/*
 * Shows a full-screen, swipeable preview of the image entries in the activity-scoped
 * IssueViewModel media list, opening at the photo passed to newInstance. initView sets up a
 * ViewPager2 adapter that reads imageList, subscribes to the shared media list and fills the pages
 * before looking up the start index, so the pages exist when setCurrentItem runs.
 * onMediaListChanged rebuilds imageList on each emission, and onCurrentIndexChanged keeps
 * currentIndex, the pager and the "n/total" title in step. Deleting posts a shorter list back to
 * the view model, tapping a photo flips the title bar through toggleBarStatus, and an empty image
 * list dismisses the dialog.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.fragment.BaseDialogFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.databinding.FragmentPhotoPreviewBinding;
import com.dorlelor.ddup.databinding.HolderPhotoDetailBinding;
import com.dorlelor.ddup.viewmodel.IssueViewModel;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片详情预览
 */
public class PhotoPreviewFragment extends BaseDialogFragment<FragmentPhotoPreviewBinding> {
    /**
     * Bundle key under which newInstance stores the Serializable media; initView reads it back to
     * pick the starting page.
     */
    private static final String MEDIA_ARG = "media_arg";

    private IssueViewModel viewModel;

    /**
     * Only the SystemImage entries of the shared media list, in their original order; the pager's
     * count and bindings read straight from it.
     */
    private final List<SystemImage> imageList = new ArrayList<>();

    /**
     * Index of the page shown, which is the title number minus one; onMediaListChanged clamps it
     * to stay within imageList.
     */
    private int currentIndex = 0;

    /**
     * Starts false to match onResume hiding the bar, so the first tap on a photo shows it.
     */
    private boolean isBarVisible = false;

    public static PhotoPreviewFragment newInstance(final SystemMedia data) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(MEDIA_ARG, data);
        final PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_preview;
    }

    @Override
    public void initView(@NonNull final FragmentPhotoPreviewBinding binding) {
        // Scoped to the activity, so this is the same media list the calling screen edits.
        viewModel = new ViewModelProvider(getActivity()).get(IssueViewModel.class);

        getBinding().ivBack.setOnClickListener(v -> dismissAllowingStateLoss());
        getBinding().ivDelete.setOnClickListener(v -> {
            PrimaryTitleDialog confirmDialog = PrimaryTitleDialog.show(v.getContext(), R.string.delete_photo);
            confirmDialog.withLeftButton(R.string.cancel, null);
            confirmDialog.withRightButton(R.string.confirm, dialog -> {
                // Deleting moves back one page, but index 0 stays 0; e.g. removing photo 3 of 5
                // (index 2) leaves currentIndex at 1.
                final SystemImage removed = imageList.remove(currentIndex);
                currentIndex = Math.max(0, currentIndex - 1);
                ToastUtils.showToast(v.getContext(), R.string.delete_photo_success);
                // A copy of the shared list minus the removed photo is posted, so entries that are
                // not images stay in it.
                final List<SystemMedia> mediaList = new ArrayList<>(viewModel.getMediaListData().getValue());
                mediaList.remove(removed);
                viewModel.getMediaListData().postData(mediaList);
            });
        });

        ViewPager2 vpPhotoPager = getBinding().vpPhotoPager;

        final ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
        // The adapter holds no list of its own; its count and bound items come from imageList on
        // each call, so changes to imageList need notifyDataSetChanged.
        adapter.onCounting(imageList::size);
        adapter.onViewHolderCreating((parent, viewType) -> {
            final HolderPhotoDetailBinding photoBinding = HolderPhotoDetailBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(photoBinding.getRoot())
                    .onBound((holder1, position) -> {
                        SystemMedia media = imageList.get(position);
                        Glide.with(PhotoPreviewFragment.this)
                                .load(media.getData())
                                .into(photoBinding.pvPhoto);
                        // Both the page root and the photo view flip the same flag, so a tap
                        // anywhere on the page toggles the bar.
                        photoBinding.getRoot().setOnClickListener(v -> {
                            toggleBarStatus(isBarVisible = !isBarVisible);
                        });
                        photoBinding.pvPhoto.setOnClickListener(v -> {
                            toggleBarStatus(isBarVisible = !isBarVisible);
                        });
                    });
        });
        vpPhotoPager.setAdapter(adapter);
        getBinding().vpPhotoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Swipes go through onCurrentIndexChanged so the title follows the page.
                onCurrentIndexChanged(position, true);
            }
        });
        // Emissions are moved to the main thread because onMediaListChanged touches views; the
        // subscription ends when the fragment detaches.
        viewModel.getMediaListData()
                .getObservable()
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaListChanged, Throwable::printStackTrace);
        // Filled right away from the current value, so imageList and the pager are ready before
        // the start index is searched below.
        onMediaListChanged(viewModel.getMediaListData().getValue());

        final SystemMedia media = optArguments()
                .map(a -> ((SystemMedia) a.getSerializable(MEDIA_ARG)))
                .get();
        // Falls back to the first photo when the passed media is not among the images.
        currentIndex = CollectionUtil
                .position(imageList, i -> i.equals(media))
                .getOrElse(0);
        getBinding().vpPhotoPager.setCurrentItem(currentIndex, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Full-screen style with bottom gravity, no decor padding and match-parent size, so the
        // preview covers the whole window and enters with the modal animation.
        final Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setWindowAnimations(R.style.AnimationModal);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    private void onMediaListChanged(final List<SystemMedia> mediaList) {
        imageList.clear();
        // The Rx chain finishes synchronously through blockingSubscribe, so imageList is complete
        // before the empty check below.
        Observable.fromIterable(CollectionUtil.ensure(mediaList))
                .filter(m -> m instanceof SystemImage)
                .map(m -> ((SystemImage) m))
                .toList()
                .blockingSubscribe(imageList::addAll, Throwable::printStackTrace);
        if (imageList.isEmpty()) {
            dismiss();
        } else {
            getBinding().vpPhotoPager.getAdapter().notifyDataSetChanged();
            // Clamps the index to the new last page: with currentIndex 4 and 3 images left, it
            // becomes 2 and the title reads 3/3.
            onCurrentIndexChanged(Math.min(currentIndex, imageList.size() - 1), false);
        }
    }

    private void onCurrentIndexChanged(final int currentIndex, final boolean smooth) {
        this.currentIndex = currentIndex;
        getBinding().vpPhotoPager.setCurrentItem(this.currentIndex, smooth);
        // The title is one-based: index 0 of 5 images shows 1/5.
        getBinding().tvTitle.setText(String.format("%d/%d", this.currentIndex + 1, imageList.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) getBinding().flTitleBar.getLayoutParams();
        // Places the title bar below the status bar each time the dialog resumes, then starts it
        // hidden.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        getBinding().flTitleBar.setLayoutParams(layoutParams);
        toggleBarStatus(false);
    }

    public void toggleBarStatus(final boolean isShowing) {
        // Hidden means slid up by the status bar height plus margin_l, which moves the bar out of
        // view above its top margin; shown returns it to its laid-out spot.
        getBinding().flTitleBar.animate()
                .translationY(isShowing
                        ? 0.0F
                        : -(BarUtils.getStatusBarHeight() + getResources().getDimension(R.dimen.margin_l)))
                .start();
        // hidden bar: dim and hide the status bar; the layout stays stable and immersive either way
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                (isShowing ? 0 : View.SYSTEM_UI_FLAG_LOW_PROFILE)
                        | (isShowing ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN)
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
