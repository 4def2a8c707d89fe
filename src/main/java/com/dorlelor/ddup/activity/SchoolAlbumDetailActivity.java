/*
 * Shows a school's photo album as a full-screen horizontal pager that opens on a chosen photo and
 * loads more photos from the network as the user swipes. The static start method fetches the first
 * page of up to 100 photos and finds the index of the requested photo. It passes the list, index,
 * page number and total count through the Intent, and initView reads them back into dataList,
 * currentPage and totalCount. The adapter reports totalCount items, so positions past the loaded
 * data show a loading state until requestData appends the next page. Saving a photo asks for
 * storage permission, writes a JPEG on an IO thread, adds it to the media store and then deletes
 * the written file.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.ddup.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.databinding.ActivitySchoolAlbumDetailBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.holder.SchoolImageDetailHolder;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SchoolAlbumDetailActivity extends BaseActivity<ActivitySchoolAlbumDetailBinding> {
    /**
     * Loads page 1 with a page size of 100 before launching, so the detail screen opens with data
     * already in hand. On failure only a toast is shown and no activity is started.
     */
    public static void start(Activity context, String id, String photoId) {
        // 仅在宿主支持生命周期时绑定销毁事件，否则原样透传
        SingleTransformer<BaseResponse<Page<School.Photo>>, BaseResponse<Page<School.Photo>>> lifecycleTransformer =
                context instanceof RxAppCompatActivity
                        ? ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY)
                        : single -> single;
        ModelManager.getNetSchoolModel().getSchoolPhotoList(id, 1, 100)
                .compose(lifecycleTransformer)
                .compose(new LoadingTransformer<>(context, R.string.opening))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (BaseResponse.isSuccess(res)) {
                        // A missing response body gives an empty list. Copying into an ArrayList
                        // lets the list travel as a Serializable Intent extra.
                        ArrayList<School.Photo> list = new ArrayList<>(res.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        Intent intent = new Intent(context, SchoolAlbumDetailActivity.class);
                        intent.putExtra("school_id", id);
                        // If the photo id is not among the first 100 photos, the pager opens at
                        // index 0. For example, a matching photo at position 7 gives current_index
                        // 7.
                        intent.putExtra("current_index", CollectionUtil.position(list, e -> Objects.equals(e.getId(), photoId)).getOrElse(0));
                        intent.putExtra("list", list);
                        // Page 1 tells initView that the first page is already loaded, so it skips
                        // its own initial request.
                        intent.putExtra("page", 1);
                        intent.putExtra("count", res.optResponse().map(Page::getTotal).orElse(0));
                        context.startActivity(intent);
                    } else {
                        BaseResponse.toastMessage(res);
                    }
                }, BaseResponse::toastNetError);
    }

    /**
     * Photos loaded so far, in pager order. It can be shorter than totalCount, which the adapter
     * reports as its item count.
     */
    public final List<School.Photo> dataList = new ArrayList<>();
    public String id;
    /**
     * Last display rectangle reported by a photo view's matrix listener. The edge listeners use it
     * to tell whether a zoomed photo has reached its edge.
     */
    public Optional<RectF> photoMatrix = Optional.empty();
    /**
     * Taken from Page.isLast; once true, page selection stops requesting further pages.
     */
    public boolean isLoadAll = false;
    /**
     * Last page loaded successfully; 0 means nothing was passed in or loaded yet.
     */
    public int currentPage = 0;
    public int totalCount;
    /**
     * Holds the running page request so that a new request can dispose the previous one first.
     */
    public Result<Disposable> disposableResult = Result.empty();

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_album_detail;
    }

    @Override
    public void initView(ActivitySchoolAlbumDetailBinding binding) {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On API 28 and above, content extends into the display cutout on short edges, so the
        // photo can use the whole screen.
        if (28 <= Build.VERSION.SDK_INT) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        BarUtils.setStatusBarLightMode(this, false);
        // Pads the title bar by the status bar height so its contents sit below the status bar.
        getBinding().flTitleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        MobclickAgent.onEvent(mActivity, "school_photo_detail_show");

        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().vpDynamicPages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getBinding().vpDynamicPages.setOffscreenPageLimit(2);
        getBinding().vpDynamicPages.setAdapter(new RecyclerView.Adapter<SchoolImageDetailHolder>() {
            @NonNull
            @Override
            public SchoolImageDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SchoolImageDetailHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull SchoolImageDetailHolder viewModel, int position) {
                // Positions below totalCount but beyond dataList exist because getItemCount
                // returns totalCount. These pages show loading and are bound again when
                // notifyDataSetChanged runs after a page arrives.
                if (CollectionUtil.isIndexValid(dataList, position)) {
                    School.Photo image = dataList.get(position);

                    viewModel.itemView.setOnClickListener(v -> {
                        toggleBar(!BarUtils.isStatusBarVisible(mActivity));
                    });

                    viewModel.setData(image);

                    viewModel.getBinding().pvPhoto.setOnClickListener(v -> {
                        toggleBar(!BarUtils.isStatusBarVisible(mActivity));
                    });
                    viewModel.getBinding().pvPhoto.setOnMatrixChangeListener(rectF -> {
                        photoMatrix = Optional.of(rectF);
                    });
                    //错误图片点击重新加载
                    viewModel.getBinding().ivErrorCover.setOnClickListener(v -> {
                        // The holder may already be detached from the pager, in which case it has
                        // no position to refresh.
                        if (viewModel.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // Rebinding runs onBindViewHolder again, which calls setData and so
                            // retries loading the image.
                            Objects.requireNonNull(getBinding().vpDynamicPages.getAdapter()).notifyItemChanged(viewModel.getAdapterPosition());
                        }
                    });
                } else {
                    // 数据尚未加载到该位置时显示加载状态
                    viewModel.getBinding().setStatus(Status.LOADING);
                }
            }

            @Override
            public int getItemCount() {
                // Uses the server's total rather than the loaded count, so the user can swipe
                // toward photos that are not loaded yet.
                return totalCount;
            }
        });
        getBinding().vpDynamicPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Prefetches when fewer than 100 loaded photos remain ahead of the selected page.
                // For example, with 100 loaded and position 5, 100 - 5 = 95 < 100, so page
                // currentPage + 1 is requested. Each call disposes any request still running.
                if (!isLoadAll && dataList.size() - position < 100) {
                    requestData(currentPage + 1);
                }
                updateTitleCount();
            }
        });
        getBinding().flContent.setNoNextListener(() -> {
            // At the last page, the "no more" toast shows only if no rectangle was recorded, the
            // photo's right edge is within 0.1 of the screen width, or the photo is no wider than
            // the screen. A zoomed photo that is not yet at its right edge shows no toast.
            if (!photoMatrix.isPresent() || Math.abs(photoMatrix.get().right - ScreenUtils.getAppScreenWidth()) < 0.1 || photoMatrix.get().right - photoMatrix.get().left <= ScreenUtils.getAppScreenWidth()) {
                ToastUtils.showToast(mActivity, R.string.no_more);
            }
        });
        getBinding().flContent.setNoPrevListener(() -> {
            // Mirrors the last-page check for the left edge: the left edge must be within 0.1 of
            // 0, or the photo must not be wider than the screen.
            if (!photoMatrix.isPresent() || Math.abs(photoMatrix.get().left) < 0.1 || photoMatrix.get().right - photoMatrix.get().left <= ScreenUtils.getAppScreenWidth()) {
                ToastUtils.showToast(mActivity, R.string.has_been_first);
            }
        });
        // Taps within 1000 ms of a handled tap are dropped, which avoids starting several saves at
        // once.
        RxView.clicks(getBinding().ivDownload).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (CollectionUtil.isIndexValid(dataList, getBinding().vpDynamicPages.getCurrentItem())) {
                onPhotoSaveClicked(dataList.get(getBinding().vpDynamicPages.getCurrentItem()));
            }
        });

        // Missing extras fall back to an empty id, index 0, page 0 and count 0.
        id = optIntent().map(intent -> intent.getStringExtra("school_id")).orElse("");
        int initIndex = optIntent().map(intent -> intent.getIntExtra("current_index", 0)).orElse(0);
        currentPage = optIntent().map(intent -> intent.getIntExtra("page", 0)).orElse(0);
        totalCount = optIntent().map(intent -> intent.getIntExtra("count", 0)).orElse(0);
        // Fills dataList and notifies the adapter before setCurrentItem, so the pager already has
        // items at initIndex.
        optIntent().map(intent -> (ArrayList<School.Photo>) intent.getSerializableExtra("list"))
                .ifPresent(list -> {
                    dataList.clear();
                    dataList.addAll(list);
                    Objects.requireNonNull(getBinding().vpDynamicPages.getAdapter()).notifyDataSetChanged();
                    if (initIndex < dataList.size()) {
                        getBinding().vpDynamicPages.setCurrentItem(initIndex, false);
                    }
                });
        // Page 0 means no preloaded page arrived through the Intent, so the first page is fetched
        // here.
        if (currentPage == 0) {
            requestData(1);
        }
        updateTitleCount();
    }

    /**
     * Fetches the given page of 100 photos. On success, page 1 replaces dataList and other pages
     * append to it. isLoadAll, currentPage and totalCount come from the response, and a missing
     * body counts as the last page with a total of 0. Failures are only printed, which leaves the
     * state unchanged.
     */
    public final void requestData(int page) {
        disposableResult
                .filter(disposable -> !disposable.isDisposed())
                .forEach(Disposable::dispose);
        disposableResult = Result.of(ModelManager.getNetSchoolModel().getSchoolPhotoList(id, page, 100)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (BaseResponse.isSuccess(res)) {
                        if (page == 1) {
                            dataList.clear();
                        }
                        isLoadAll = res.optResponse().map(Page::isLast).orElse(true);
                        currentPage = page;
                        totalCount = res.optResponse().map(Page::getTotal).orElse(0);
                        dataList.addAll(res.optResponse().map(Page::getList).orElse(Collections.emptyList()));
                        Objects.requireNonNull(getBinding().vpDynamicPages.getAdapter()).notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace));
    }

    public final void toggleBar(boolean visible) {
        // ignore
    }

    /**
     * Shows the one-based current position over totalCount; for example, item 0 of 250 reads
     * "1/250".
     */
    public final void updateTitleCount() {
        getBinding().tvTitle.setText(String.format("%d/%d", getBinding().vpDynamicPages.getCurrentItem() + 1, totalCount));
    }

    /**
     * 保存相册
     */
    public final void onPhotoSaveClicked(School.Photo photo) {
        // The photo's own bitmap is used when present. Otherwise Glide downloads it with a
        // blocking submit().get(), which is why that work runs inside the IO-scheduled Observable.
        Result<Bitmap> bitmapResult = photo.getBitmapResult();
        permissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Any exception here, from the download, the file writing or the media
                        // insert, reaches the error callback and shows the save-failed toast.
                        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                            Bitmap bitmap;
                            if (bitmapResult.isPresent()) {
                                bitmap = bitmapResult.getOrThrow();
                            } else {
                                bitmap = Glide.with(this)
                                        .asBitmap()
                                        .load(photo.getUrl())
                                        .submit()
                                        .get();
                            }
                            // Writes into the app-specific Pictures directory, using the file name
                            // built by School.Photo.getSavePath.
                            File saveFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), School.Photo.getSavePath(photo));
                            FileOutputStream fos = new FileOutputStream(saveFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            // insertImage adds a copy of the file to the system gallery, so the
                            // app-specific file can be deleted after success.
                            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), saveFile.getAbsolutePath(), saveFile.getName(), null);
                            emitter.onNext(saveFile);
                            emitter.onComplete();
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    Uri uri = Uri.fromFile(file);
                                    // Asks the media scanner to index the saved file.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                    mActivity.sendBroadcast(intent);
                                    ToastUtils.showToast(mActivity, "成功保存至手机");
                                    // update image
                                    CollectionUtil.position(dataList, e -> Objects.equals(e.getId(), photo.getId()))
                                            .forEach(index -> Objects.requireNonNull(getBinding().vpDynamicPages.getAdapter()).notifyItemChanged(index));
                                    FileUtils.delete(file);
                                }, throwable -> ToastUtils.showToast(mActivity, "保存失败"));
                    }
                });
    }
}
