// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it.
// A camera is a device, so this CameraView is the view of a device without one: a black preview,
// and every picture or recording asked for ends, on the caller's executor, in the callback's
// onError. Binding, the capture mode, switching cameras and stopping a recording have nothing to
// act on.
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

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public void setCaptureMode(CaptureMode captureMode) {
    }

    public void toggleCamera() {
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException("No camera on this device")));
    }

    public void startRecording(VideoCapture.OutputFileOptions outputFileOptions, Executor executor,
                               VideoCapture.OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(VideoCapture.ERROR_CAMERA_CLOSED, "No camera on this device", null));
    }

    public void stopRecording() {
    }
}
