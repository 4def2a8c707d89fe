/*
 * Runs a camera screen where a tap takes a photo and a long press records a video of up to 60
 * seconds. Both paths process the media off the main thread and then navigate to the same preview
 * destination with a "media_data" bundle. A photo is saved to a timestamped file, announced to the
 * media store, then rotated and compressed into a SystemImage. A press held past RECORD_THRESHOLD
 * starts videoRecordStarter through the main handler, and releasing stops recording. The saved
 * video is trimmed when it is too long and wrapped in a SystemVideo. The shared state is
 * cameraExecutor, created in initView and shut down in onDestroy, plus disposableOpt for the
 * progress timer.
 */
package com.dorlelor.ddup.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.FileUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.BitmapUtil;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.VideoUtil;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemVideo;
import com.dorlelor.ddup.databinding.FragmentCameraBinding;
import com.dorlelor.ddup.viewmodel.CameraViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CameraFragment extends BaseFragment<FragmentCameraBinding> {
    /**
     * SimpleDateFormat pattern used by createFile; it runs down to milliseconds so two photos
     * taken in the same second still get distinct file names.
     */
    private final static String FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS";
    private final static String PHOTO_EXTENSION = ".jpg";
    /**
     * The flash turns the root white after ANIMATION_SLOW_MILLIS and clears it
     * ANIMATION_FAST_MILLIS later: a 50 ms flash starting 100 ms after the tap.
     */
    private final static long ANIMATION_FAST_MILLIS = 50L;
    private final static long ANIMATION_SLOW_MILLIS = 100L;

    private NavController navController;
    /**
     * Receives the CameraView save callbacks for both photos and videos, so those callbacks run
     * off the UI thread and must hop back before touching views.
     */
    private ExecutorService cameraExecutor;
    private File outputDirectory;
    /**
     * Bound to the main looper so videoRecordStarter, posted from the touch listener, runs on the
     * UI thread where it changes views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 录屏的时候长按时长防误触
    private static final long RECORD_THRESHOLD = 600L;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already submitted finish but rejects new ones, so no capture may
        // start after this point.
        cameraExecutor.shutdown();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initView(FragmentCameraBinding binding) {
        // Looked up from the activity's container view; both the photo and the video path use it
        // to reach the preview destination.
        navController = Navigation.findNavController(getActivity(), R.id.container);
        // Scoped to the activity, so the video-support flag read in onTouch is the same instance
        // other activity-scoped users see.
        CameraViewModel cameraViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);

        getBinding().ivClose.setOnClickListener(v -> getActivity().onBackPressed());
        // A cached pool creates threads on demand and reuses idle ones for the save callbacks.
        cameraExecutor = Executors.newCachedThreadPool();
        outputDirectory = getOutputDirectory();

        // Ties camera open and close to this fragment's lifecycle.
        getBinding().cameraView.bindToLifecycle(this);
        // Image mode is the starting state; videoRecordStarter switches to VIDEO, which is why the
        // capture click sets IMAGE again.
        getBinding().cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);

        // Listener for button used to switch cameras
        getBinding().cameraSwitchButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(), "camera_switch_face");
            getBinding().cameraView.toggleCamera();
        });

        // Listener for button used to capture photo
        getBinding().cameraCaptureButton.setOnClickListener(v -> {
            // Create time-stamped output file to hold the image
            File photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION);
            // The photo is written straight into photoFile, which the later decode step reads back
            // by path.
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();

            // Needed because a previous long press may have left the view in VIDEO mode.
            getBinding().cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
            getBinding().cameraView.takePicture(outputOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                    // Falls back to the Uri of photoFile when the result carries no saved Uri, so
                    // savedUri is never null below.
                    Uri savedUri = Optional.ofNullable(output.getSavedUri()).orElse(Uri.fromFile(photoFile));
                    AppLog.d("XYKDDUP", "CameraFragment : onImageSaved => " + savedUri);

                    // Below API 24 a new-picture broadcast is sent so other apps notice the photo.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Suppress deprecated Camera usage needed for API level 23 and below
                        @SuppressWarnings("deprecation")
                        Intent intent = new Intent(Camera.ACTION_NEW_PICTURE, savedUri);
                        requireActivity().sendBroadcast(intent);
                    }

                    String savedPath = new File(savedUri.getPath()).getAbsolutePath();
                    // With no dot lastIndexOf returns -1 and the media scan is skipped.
                    int dotIndex = savedPath.lastIndexOf('.');
                    if (dotIndex >= 0 && dotIndex < savedPath.length()) {
                        // Use the file extension to guess the mime type of the file.
                        String fileExtension = savedPath.substring(dotIndex + 1);
                        // For the ".jpg" names made by createFile this resolves to image/jpeg.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                        MediaScannerConnection.scanFile(getContext(),
                                new String[]{savedPath},
                                new String[]{mimeType},
                                (path, uri) -> AppLog.d("XYKDDUP", "Image capture scanned into media store: " + uri));
                    }

                    // The callback is on a cameraExecutor thread, so the dialog and Rx chain start
                    // on the UI thread; if optActivity is empty, nothing further happens.
                    optActivity().ifPresent(activity -> activity.runOnUiThread(() -> {
                        StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.image_processing);
                        // Decoding, rotating and compressing run on the io scheduler, while the
                        // result is delivered on the main thread for navigation.
                        Observable.fromCallable(() -> {
                            File cacheDir = AppConfig.getPhotoCacheDir();
                            FileUtils.createOrExistsDir(cacheDir);
                            // A non-zero EXIF degree means the pixels are stored turned, so the
                            // bitmap is rotated before compressScale to come out upright.
                            int degree = BitmapUtil.readPictureDegree(photoFile.getAbsolutePath());
                            Bitmap bitmap;
                            if (degree == 0) {
                                bitmap = BitmapUtil.compressScale(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
                            } else {
                                bitmap = BitmapUtil.compressScale(BitmapUtil.rotaingImageView(degree, BitmapFactory.decodeFile(photoFile.getAbsolutePath())));
                            }
                            // The compressed copy goes to the same photo cache directory as
                            // photoFile, named by the current millisecond.
                            File saveFile = new File(cacheDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
                            String savePath = BitmapUtil.saveBitmap(bitmap, saveFile);
                            // 一个记录存储camera拍照的absolute path
                            SystemImage img = new SystemImage();
                            // data keeps the original capture path and compressedPath keeps the
                            // processed copy, so the preview receives both.
                            img.setData(savedPath);
                            img.setCompressedPath(savePath);
                            return img;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(dialog::dismiss)
                                .subscribe(sysImage -> {
                                            Bundle mediaBundle = new Bundle();
                                            mediaBundle.putSerializable("media_data", sysImage);
                                            navController.navigate(R.id.nav_video_issue_preview, mediaBundle);
                                        },
                                        Throwable::printStackTrace);
                    }));
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    // Save failures are only logged; no dialog was shown yet, so nothing needs
                    // closing.
                    AppLog.w("XYKDDUP", "CameraFragment : onError => ", exception);
                }
            });

            // We can only change the foreground Drawable using API level 23+ API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Display flash animation to indicate that photo was captured
                getBinding().clRoot.postDelayed(() -> {
                    getBinding().clRoot.setForeground(new ColorDrawable(Color.WHITE));
                    getBinding().clRoot.postDelayed(() -> getBinding().clRoot.setForeground(null), ANIMATION_FAST_MILLIS);
                }, ANIMATION_SLOW_MILLIS);
            }
        });

        // 第一次进入弹出启动引导
        IPreferenceClient preference = CoreKit.preference("sp-xyk-app");
        // Defaults to true when the key is absent; the flag is cleared at once, so the guide
        // appears on the first visit only, even if it is never dismissed.
        boolean isFirst = preference.get("first_camera", true);
        getBinding().setIsGuideMode(isFirst);
        if (isFirst) {
            preference.set("first_camera", false);
        }
        getBinding().ivIKnown.setOnClickListener(v -> getBinding().setIsGuideMode(false));

        // This listener decides between tap and long press and forwards short taps to the click
        // listener above.
        getBinding().cameraCaptureButton.setOnTouchListener(new View.OnTouchListener() {
            private final long threshold = RECORD_THRESHOLD;
            private long downTime;

            @SuppressLint("RestrictedApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //  视频开关, 关闭则不能长摁录制
                if (cameraViewModel.getSupportedVideoData().getValue()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Recording starts only if the finger stays down for threshold ms;
                            // releasing earlier removes the pending starter.
                            downTime = System.currentTimeMillis();
                            handler.postDelayed(videoRecordStarter, threshold);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 取消录制进度条
                            disposableOpt.filter(d -> !d.isDisposed()).ifPresent(Disposable::dispose);
                            disposableOpt = Optional.empty();
                            getBinding().ivClose.setVisibility(View.VISIBLE);

                            // A release at 400 ms is below 600, so the starter is cancelled and a
                            // photo is taken. A release at 1000 ms stops recording 500 ms later,
                            // so recording lasts about 900 ms. A release at 2000 ms stops at once.
                            long duration = System.currentTimeMillis() - downTime;
                            if (duration < threshold) {
                                handler.removeCallbacks(videoRecordStarter);
                                // ACTION_CANCEL only cancels; a click is fired only for a real
                                // ACTION_UP.
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.performClick();
                                }
                            } else if (duration < 1500L) {
                                getBinding().clRoot.postDelayed(() -> getBinding().cameraView.stopRecording(), 1500L - duration);
                            } else {
                                getBinding().cameraView.stopRecording();
                            }
                            break;
                    }
                    // Consuming every event means the click listener runs only through
                    // performClick.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Holds the progress-timer subscription; videoRecordStarter sets it and the touch listener
     * disposes and clears it on release.
     */
    private Optional<Disposable> disposableOpt = Optional.empty();
    @SuppressLint("RestrictedApi")
    private final Runnable videoRecordStarter = () -> {
        getBinding().ivClose.setVisibility(View.GONE);
        // intervalRange emits 1 through 600, first after 100 ms and then every 100 ms. Index 25
        // shows "2.5s", and index 600 at 60 s stops recording, which caps a clip at one minute.
        // observeOn moves the ticks to the main thread because interval emits on a background
        // scheduler.
        disposableOpt = Optional.of(Observable.intervalRange(1L, 600L, 100L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> {
                    getBinding().tvCaptureTime.setVisibility(View.VISIBLE);
                    getBinding().tvCaptureTime.setText(index / 10.0 + "s");
                    getBinding().cpvProgress.setProgress(index.intValue());
                    if (index == 600L) {
                        getBinding().cameraView.stopRecording();
                    }
                }));

        // 视频产出路径
        File cacheDir = AppConfig.getVideoCacheDir();
        FileUtils.createOrExistsDir(cacheDir);
        // Each recording gets a fresh millisecond-named file in the video cache directory.
        File saveFile = new File(cacheDir, System.currentTimeMillis() + ".mp4");

        VideoCapture.OutputFileOptions outputOptions = new VideoCapture.OutputFileOptions.Builder(saveFile).build();
        // The view has to be in VIDEO mode before startRecording.
        getBinding().cameraView.setCaptureMode(CameraView.CaptureMode.VIDEO);
        getBinding().cameraView.startRecording(outputOptions, cameraExecutor, new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                // The result is used only if the file exists; otherwise the callback does nothing.
                if (saveFile.exists()) {
                    optActivity().ifPresent(activity -> {
                        // 录屏成功后
                        SystemVideo video = new SystemVideo();
                        video.setData(saveFile.getAbsolutePath());

                        // The save callback runs on cameraExecutor, so the dialog, logging and Rx
                        // setup move to the UI thread.
                        activity.runOnUiThread(() -> {

                            StatusDialog dialog = StatusDialog.showLoading(activity, R.string.video_processing);
                            AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : before => " + video.getData() + " - " + FileUtils.getSize(video.getData()));
                            File cacheDir = AppConfig.getVideoCacheDir();
                            FileUtils.createOrExistsDir(cacheDir);
                            File outFile = new File(cacheDir, System.currentTimeMillis() + ".mp4");
                            // A missing duration becomes 0, which the next step treats like an
                            // over-long clip.
                            Single.fromCallable(() -> VideoUtil.getLocalVideoDuration(video.getData()).orElse(0))
                                    .flatMap(duration -> {
                                        AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : duration => " + String.valueOf(duration));
                                        // A duration above 1000 * 60 or equal to 0 is trimmed from
                                        // 0 to 1000 * 60 into a new "_split" file. For example
                                        // 75000 is trimmed, while 30000 passes through unchanged.
                                        if (duration > 1000 * 60 || duration == 0) {
                                            File outFile2 = new File(cacheDir, System.currentTimeMillis() + "_split" + ".mp4");
                                            return VideoUtil.trim(activity, video.getData(), outFile2.getAbsolutePath(), 0L, 1000 * 60L)
                                                    .doOnSuccess(out -> AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : split => " + FileUtils.getSize(out)));
                                        } else {
                                            return Single.just(video.getData());
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturnItem(video.getData())
                                    .doFinally(dialog::dismiss)
                                    .subscribe(out -> {
                                        // Resets the timer text and progress ring, which the touch
                                        // listener leaves showing after release.
                                        getBinding().tvCaptureTime.setVisibility(View.GONE);
                                        getBinding().tvCaptureTime.setText("");
                                        getBinding().cpvProgress.setProgress(0);
                                        AppLog.d("XYKDDUP", "VideoIssuePreviewFragment : after => " + out + " - " + FileUtils.getSize(out));
                                        // compressedPath holds the trimmed file or the original
                                        // path, while data always stays the original recording.
                                        video.setCompressedPath(out);
                                        Bundle mediaBundle = new Bundle();
                                        mediaBundle.putSerializable("media_data", video);
                                        navController.navigate(R.id.nav_video_issue_preview, mediaBundle);
                                    }, Throwable::printStackTrace);
                        });
                    });
                }
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable exc) {
                // Recording failures are only logged; the progress views keep their last state.
                AppLog.w("XYKDDUP", "CameraFragment : onError => " + message, exc);
            }
        });
    };

    /**
     * Returns the photo cache directory, creating it first if it is missing.
     */
    private File getOutputDirectory() {
        File cacheDir = AppConfig.getPhotoCacheDir();
        FileUtils.createOrExistsDir(cacheDir);
        return cacheDir;
    }

    private File createFile(File baseFolder, String format, String extension) {
        // The pattern yields only digits and dashes; the fixed locale keeps names independent of
        // the device locale.
        String timestamp = new SimpleDateFormat(format, Locale.CHINA).format(System.currentTimeMillis());
        return new File(baseFolder, timestamp + extension);
    }
}
