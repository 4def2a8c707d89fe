/*
 * Camera screen that shows a live CameraView bound to the fragment's lifecycle, with buttons to
 * switch lenses and take a photo. A capture writes a JPEG named from the current time into the
 * photo cache directory, with callbacks on cameraExecutor. Once saved, the file is registered with
 * the media scanner, and the activity's UI thread navigates to the preview screen with a
 * SystemImage holding the file path. cameraExecutor is created in initView and shut down in
 * onDestroy, so initView must run first.
 */
package com.dorlelor.ddup.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.FileUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.SystemImage;
import com.dorlelor.ddup.data.bean.SystemMedia;
import com.dorlelor.ddup.databinding.FragmentIconCameraBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IconCameraFragment extends BaseFragment<FragmentIconCameraBinding> {

    /**
     * Used twice: the white flash appears 50 ms after the tap and is cleared 50 ms after that.
     */
    private static final long ANIMATION_FAST_MILLIS = 50L;
    /**
     * SimpleDateFormat pattern for photo names; the millisecond field keeps two captures in the
     * same second from sharing a name.
     */
    private static final String FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS";
    private static final String PHOTO_EXTENSION = ".jpg";

    private final Handler handler;
    private ExecutorService cameraExecutor;
    private Optional<Disposable> disposableOpt;
    private File outputDirectory;
    private NavController navController;

    public static IconCameraFragment newInstance() {
        return new IconCameraFragment();
    }

    public IconCameraFragment() {
        super();
        handler = new Handler(Looper.getMainLooper());
        disposableOpt = Optional.empty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets already submitted save callbacks finish but accepts no new tasks.
        cameraExecutor.shutdown();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void initView(FragmentIconCameraBinding fragmentIconCameraBinding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        getBinding().ivClose.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        // Capture callbacks run on this pool, not the main thread, which is why navigation below
        // goes through runOnUiThread.
        cameraExecutor = Executors.newCachedThreadPool();
        outputDirectory = getOutputDirectory();
        // Camera opening and closing follow this fragment's lifecycle.
        getBinding().cameraView.bindToLifecycle(this);
        getBinding().cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        getBinding().cameraSwitchButton.setOnClickListener(v -> {
            getBinding().cameraView.toggleCamera();
        });
        getBinding().cameraCaptureButton.setOnClickListener(v -> {
            // Create output file to hold the image
            File photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION);
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            getBinding().cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
            getBinding().cameraView.takePicture(outputOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
                    // When the save result carries no URI, the file URI of photoFile is used
                    // instead.
                    Uri savedUri = Optional.ofNullable(output.getSavedUri()).orElse(Uri.fromFile(photoFile));
                    AppLog.d("XYKDDUP", "CameraFragment : onImageSaved => " + savedUri);
                    // If the folder selected is an external media directory, this is
                    // unnecessary but otherwise other apps will not be able to access our
                    // images unless we scan them using [MediaScannerConnection]
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Below API 24 the new-picture broadcast is sent in addition to the scan
                        // below.
                        Intent mediaScanIntent = new Intent("android.hardware.action.NEW_PICTURE", savedUri);
                        requireActivity().sendBroadcast(mediaScanIntent);
                    }
                    String filePath = new File(savedUri.getPath()).getAbsolutePath();
                    // Extension after the last dot picks the MIME type, e.g. "…-042.jpg" gives
                    // "jpg" and so "image/jpeg".
                    int dotPos = filePath.lastIndexOf('.');
                    // Get mime type by extension name
                    if (dotPos >= 0 && dotPos < filePath.length()) {
                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(dotPos + 1));
                        MediaScannerConnection.scanFile(
                                getContext(),
                                new String[]{filePath},
                                new String[]{mime},
                                (path, mediaUri) -> {
                                    AppLog.d("XYKDDUP", "Image capture scanned into media store: " + mediaUri);
                                }
                        );
                    }
                    // Navigation must happen on the main thread; if the fragment no longer has an
                    // activity, nothing is shown.
                    optActivity().ifPresent(activity -> activity.runOnUiThread(() -> {
                        // Only the file path is set; the preview receives a bean with no other
                        // media fields.
                        SystemMedia systemImage = new SystemImage();
                        systemImage.setData(filePath);
                        Bundle args = new Bundle();
                        args.putSerializable("media_data", systemImage);
                        navController.navigate(R.id.mediaPreviewFragment, args);
                    }));
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    // A failed capture is only logged; the screen stays on the camera.
                    AppLog.w("XYKDDUP", "CameraFragment : onError => ", exception);
                }
            });

            // We can only change the foreground Drawable using API level 23+ API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Display flash animation to indicate that photo was captured
                getBinding().clRoot.postDelayed(() -> {
                    getBinding().clRoot.setForeground(new ColorDrawable(Color.WHITE));
                    // Second delay clears the overlay, so white shows from about 50 to 100 ms
                    // after the tap.
                    getBinding().clRoot.postDelayed(
                            () -> getBinding().clRoot.setForeground(null), ANIMATION_FAST_MILLIS
                    );
                }, ANIMATION_FAST_MILLIS);
            }
        });
    }

    private File getOutputDirectory() {
        File mediaDir = AppConfig.getPhotoCacheDir();
        // Creates the directory if missing so the capture has somewhere to write; its result is
        // not checked.
        FileUtils.createOrExistsDir(mediaDir);
        return mediaDir;
    }

    private File createFile(File baseFolder, String format, String extension) {
        // Name is the capture time formatted as year-month-day-hour-minute-second-millisecond,
        // dash separated, plus ".jpg".
        return new File(baseFolder, new SimpleDateFormat(format, Locale.CHINA)
                .format(System.currentTimeMillis()) + extension);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icon_camera;
    }
}
