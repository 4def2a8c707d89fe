/*
 * Lets the user pick photos or videos from the device's shared media store. Both static start
 * methods launch for result with request code 8, passing a media type, a maximum count and, in one
 * case, the current selection as extras. initView copies those extras into a MediaChooseViewModel
 * and runs requestData. requestData reads the image and video tables on an IO thread and turns
 * each row into a SystemImage or SystemVideo. It groups the items by album name, adds a
 * "paa:allType" entry holding every item, and posts the map to the view model.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.enums.Status;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.BaseCompletableObserver;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.ActivityPhotoAlbumBinding;
import com.dorlelor.ddup.viewmodel.MediaChooseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends BaseActivity<ActivityPhotoAlbumBinding> {
    /**
     * Created in initView through ViewModelProvider; requestData reads its media type, so that
     * type must be set before requestData runs.
     */
    public MediaChooseViewModel viewModel;

    public static void start(Activity activity, ArrayList<SystemMedia> selectedList) {
        Intent intent = new Intent(activity, PhotoAlbumActivity.class);
        intent.putExtra("smla", selectedList);
        // The media type is 0 when the selection holds no SystemImage, which makes requestData
        // load both images and videos, and 1 otherwise, which loads only images.
        intent.putExtra("media_type", CollectionUtil.find(selectedList, m -> m instanceof SystemImage).isEmpty() ? 0 : 1);
        // The limit is what remains of nine: with 3 items already chosen, max_size is 6.
        intent.putExtra("max_size", 9 - selectedList.size());
        activity.startActivityForResult(intent, 8);
    }

    /**
     * 从外部启动相册查看
     *
     * @param activity  来源Activity
     * @param mediaType 媒体类型(图片、视频)：1图片、2视频
     * @param max       最大数量
     */
    public static void start(Activity activity, int mediaType, int max) {
        Intent intent = new Intent(activity, PhotoAlbumActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("max_size", max);
        activity.startActivityForResult(intent, 8);
    }

    @Override
    public void initView(ActivityPhotoAlbumBinding binding) {
        BarUtils.setNavBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#151823"));

        viewModel = new ViewModelProvider(this).get(MediaChooseViewModel.class);
        // A missing intent or extra falls back to a maximum of 1 and a media type of 0, which
        // loads both images and videos.
        viewModel.setMaxSize(optIntent().map(it -> it.getIntExtra("max_size", 1)).orElse(1));
        viewModel.setMediaType(optIntent().map(it -> it.getIntExtra("media_type", 0)).orElse(0));

        // Loading is shown until the scan ends; doFinally runs on the main thread after success or
        // error, so the status returns to normal either way.
        getBinding().setStatus(Status.LOADING);
        requestData()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getBinding().setStatus(Status.NORMAL))
                .subscribe(new BaseCompletableObserver());
    }

    public final Completable requestData() {
        // The whole scan runs inside fromRunnable on the IO scheduler set at the end, which keeps
        // cursor work off the main thread.
        return Completable.fromRunnable(() -> {
                    ContentResolver contentResolver = getContentResolver();
                    // Keys are album (bucket) display names, and each maps to that album's images
                    // and videos in cursor order.
                    Map<String, List<SystemMedia>> mediaMap = new HashMap<>();

                    List<SystemImage> imageList = new LinkedList<>();
                    // Type 1 or 0 reads images and type 2 or 0 reads videos; any other type leaves
                    // both lists empty.
                    if (viewModel.getMediaType() == 1 ||
                            viewModel.getMediaType() == 0) {
                        // A null projection and null selection return every column of every row.
                        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                                null, null, null);
                        if (query.moveToFirst()) {
                            int columnCount = query.getColumnCount();
                            if (columnCount > 0) {
                                do {
                                    JsonBuilder.ObjectBuilder builder = JsonBuilder.forObject();
                                    // Each column is copied into a JSON object under its own name,
                                    // with its value written as a string. Null and blob columns
                                    // are left out, so Gson sees them as absent fields when it
                                    // maps the object to SystemImage.
                                    for (int i = 0; i < columnCount; i++) {
                                        String columnName = query.getColumnName(i);
                                        switch (query.getType(i)) {
                                            case Cursor.FIELD_TYPE_STRING:
                                                String value = query.getString(i);
                                                builder.with(columnName, String.valueOf(value));
                                                break;
                                            case Cursor.FIELD_TYPE_INTEGER:
                                                long longVal = query.getLong(i);
                                                builder.with(columnName, String.valueOf(longVal));
                                                break;
                                            case Cursor.FIELD_TYPE_FLOAT:
                                                double doubleVal = query.getDouble(i);
                                                builder.with(columnName, String.valueOf(doubleVal));
                                                break;
                                            case Cursor.FIELD_TYPE_NULL:
                                            case Cursor.FIELD_TYPE_BLOB:
                                            default:
                                                break;
                                        }
                                    }
                                    SystemImage si = AppContext.getGson().fromJson(builder.toJsonObject(), SystemImage.class);
                                    if (StringUtils.isNotEmpty(si.getData())) {
                                        // Only paths ending in lowercase ".png" or ".jpg" are
                                        // kept; a file named photo.JPG or photo.jpeg is skipped.
                                        if (si.getData().endsWith(".png") || si.getData().endsWith(".jpg")) {
                                            imageList.add(si);

                                            // Gets the album's list or starts a new one, then puts
                                            // it back under the same key; rows with no bucket name
                                            // share a null key, which HashMap allows.
                                            List<SystemMedia> mediaList = Optional.ofNullable(mediaMap.get(si.getBucketDisplayName())).orElseGet(ArrayList::new);
                                            mediaList.add(si);
                                            mediaMap.put(si.getBucketDisplayName(), mediaList);
                                        }
                                    }
                                } while (query.moveToNext());
                            }
                        }
                        query.close();
                    }

                    // The combined list starts with every kept image, and the videos are appended
                    // after them, so images always come first.
                    List<SystemMedia> list = new ArrayList<>(imageList);
                    if (viewModel.getMediaType() == 2 ||
                            viewModel.getMediaType() == 0) {
                        List<SystemVideo> videoList = new LinkedList<>();
                        Cursor expressionCursor2 = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                null, null, null, null);
                        if (expressionCursor2.moveToFirst()) {
                            int columnCount = expressionCursor2.getColumnCount();
                            if (columnCount > 0) {
                                do {
                                    JsonBuilder.ObjectBuilder builder = JsonBuilder.forObject();
                                    for (int i = 0; i < columnCount; i++) {
                                        String columnName = expressionCursor2.getColumnName(i);
                                        switch (expressionCursor2.getType(i)) {
                                            case Cursor.FIELD_TYPE_STRING:
                                                String value = expressionCursor2.getString(i);
                                                builder.with(columnName, String.valueOf(value));
                                                break;
                                            case Cursor.FIELD_TYPE_INTEGER:
                                                long longVal = expressionCursor2.getLong(i);
                                                builder.with(columnName, String.valueOf(longVal));
                                                break;
                                            case Cursor.FIELD_TYPE_FLOAT:
                                                double doubleVal = expressionCursor2.getDouble(i);
                                                builder.with(columnName, String.valueOf(doubleVal));
                                                break;
                                            case Cursor.FIELD_TYPE_NULL:
                                            case Cursor.FIELD_TYPE_BLOB:
                                            default:
                                                break;
                                        }
                                    }
                                    SystemVideo sv = AppContext.getGson().fromJson(builder.toJsonObject(), SystemVideo.class);
                                    // Unlike images, videos are added without any path filter.
                                    videoList.add(sv);

                                    List<SystemMedia> mediaList = Optional.ofNullable(mediaMap.get(sv.getBucketDisplayName())).orElseGet(ArrayList::new);
                                    mediaList.add(sv);
                                    mediaMap.put(sv.getBucketDisplayName(), mediaList);
                                } while (expressionCursor2.moveToNext());
                            }
                        }
                        expressionCursor2.close();
                        list.addAll(videoList);
                    }
                    // The combined list is stored under the "paa:allType" key.
                    mediaMap.put("paa:allType", list);
                    // postData is called from the IO thread, and the current album is then set to
                    // the combined key so the full list is the one selected.
                    viewModel.getMediaMapData().postData(mediaMap);
                    viewModel.setCurrentAlbum("paa:allType");
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_album;
    }
}
