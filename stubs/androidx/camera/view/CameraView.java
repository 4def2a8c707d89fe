// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it.
// A camera is a device, so this CameraView is the view of a device without one: a black preview,
// and every picture or recording asked for answers, on the caller's executor, with the error a
// closed camera gives. Switching cameras and stopping a recording have nothing to act on.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {

    public enum CaptureMode {
        IMAGE,
        VIDEO
    }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private LifecycleOwner lifecycleOwner;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The camera would open and close with this owner; without one there is nothing to open. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public void toggleCamera() {
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        String message = "No camera on this device to take " + outputFileOptions.getFile();
        executor.execute(() -> callback.onError(
                new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, message, null)));
    }

    public void startRecording(VideoCapture.OutputFileOptions outputFileOptions, Executor executor,
                               VideoCapture.OnVideoSavedCallback callback) {
        String message = "No camera on this device to record " + outputFileOptions.getFile();
        executor.execute(() -> callback.onError(VideoCapture.ERROR_CAMERA_CLOSED, message, null));
    }

    public void stopRecording() {
    }
}
