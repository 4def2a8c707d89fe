/*
 * Backs the main screen with an unread message count and a downloadable background image.
 * refreshUnreadMsg fetches the count and posts it. refreshBackground fetches the background info,
 * stores a new image as a JPEG file and records its path and id in the sp-background preferences,
 * which optBackground reads back.
 */
package com.dorlelor.ddup.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.model.ModelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class MainViewModel extends ViewModel {

    public final RxLiveData<Integer> unreadMsgCount = new RxLiveData<>();

    public MainViewModel() {
        unreadMsgCount.postData(0);
    }

    public RxLiveData<Integer> getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void refreshUnreadMsg() {
        ModelManager.getNetUserModel().getUnReadNum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(numberResponse -> {
                    // A response without a body counts as 0 unread messages. Request errors are
                    // only printed and leave the count unchanged.
                    int num = numberResponse.optResponse().orElse(0);
                    unreadMsgCount.postData(num);
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the stored file path, or empty when the stored value is empty, which includes the
     * state after refreshBackground clears the preferences.
     */
    public Optional<String> optBackground() {
        return Optional.ofNullable(CoreKit.preference("sp-background").get("main_bg_path", ""))
                .filter(StringUtils::isNotEmpty);
    }

    public void refreshBackground() {
        ModelManager.getNetAppModel()
                .getBackground(1)
                .observeOn(Schedulers.io())
                .subscribe(backgroundInfoResponse -> {
                    if (BaseResponse.isSuccess(backgroundInfoResponse)) {
                        IPreferenceClient preference = CoreKit.preference("sp-background");
                        if (backgroundInfoResponse.optResponse().isPresent()) {
                            backgroundInfoResponse.optResponse().ifPresent(info -> {
                                try {
                                    // The image is downloaded only when the served id differs from
                                    // the stored one. For example, stored id a and served id a
                                    // skip all of this, while served id b fetches and writes
                                    // background-b.jpg.
                                    if (!Objects.equals(preference.get("main_bg_id", ""), info.getId())) {
                                        RequestBuilder<Bitmap> requestBuilder = Glide.with(AppContext.getInstance()).asBitmap();
                                        requestBuilder.load(info.getUrl());
                                        Bitmap bitmap = requestBuilder.submit().get();
                                        File backgroundDir = new File(AppContext.getInstance().getFilesDir(), "background");
                                        FileUtils.createOrExistsDir(backgroundDir);
                                        File bgFile = new File(backgroundDir, "background-" + info.getId() + ".jpg");
                                        FileOutputStream fos = new FileOutputStream(bgFile);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.flush();
                                        fos.close();
                                        // The new path and id are stored before the previous file
                                        // is deleted, so readers see the new path before the old
                                        // file goes away. An exception during download or writing
                                        // is reported and leaves the stored preferences as they
                                        // were.
                                        if (bgFile.exists()) {
                                            String lastBgPath = preference.get("main_bg_path", "");
                                            preference.set("main_bg_path", bgFile.getAbsolutePath());
                                            preference.set("main_bg_id", info.getId());
                                            FileUtils.delete(lastBgPath);
                                        }
                                    }
                                } catch (Exception e) {
                                    AppContext.reportUnhandledException(e);
                                }
                            });
                        } else {
                            // A successful response with no background clears the whole
                            // sp-background store, so optBackground then returns empty.
                            preference.clear();
                        }
                    }
                }, Throwable::printStackTrace);
    }
}
