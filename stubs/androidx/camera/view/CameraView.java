// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it.
// A camera is a device, so this CameraView stands for a phone's camera that sees a plain grey
// scene: a picture is a plain frame of the preview's size, written as a JPEG where the app asks;
// a recording is a short clip written there as an MP4 as long as the recording ran, which holds a
// timed-text track and no pictures (there is no video encoder here). Each result reaches the
// callback on the caller's executor. Binding, the capture mode and switching cameras have nothing
// to act on.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.tracks.TextTrackImpl;

public class CameraView extends FrameLayout {
    private static final int SCENE = Color.rgb(128, 128, 128);

    private VideoCapture.OutputFileOptions recording;
    private Executor recordingExecutor;
    private VideoCapture.OnVideoSavedCallback recordingCallback;
    private long recordingStart;

    public enum CaptureMode {
        IMAGE,
        VIDEO
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SCENE);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public void setCaptureMode(CaptureMode captureMode) {
    }

    public void toggleCamera() {
    }

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        // Before layout the frame is 1080 by 1440. CameraX takes a picture at the camera's capture
        // size, whatever the view's size.
        int width = getWidth() > 0 ? getWidth() : 1080;
        int height = getHeight() > 0 ? getHeight() : 1440;
        executor.execute(() -> {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(SCENE);
            try (FileOutputStream out = new FileOutputStream(outputFileOptions.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(e.getMessage()));
                return;
            }
            callback.onImageSaved(() -> Uri.fromFile(outputFileOptions.file));
        });
    }

    public void startRecording(VideoCapture.OutputFileOptions outputFileOptions, Executor executor,
                               VideoCapture.OnVideoSavedCallback callback) {
        recording = outputFileOptions;
        recordingExecutor = executor;
        recordingCallback = callback;
        recordingStart = SystemClock.uptimeMillis();
    }

    public void stopRecording() {
        if (recording == null) {
            return;
        }
        VideoCapture.OutputFileOptions options = recording;
        VideoCapture.OnVideoSavedCallback callback = recordingCallback;
        long millis = Math.max(1, SystemClock.uptimeMillis() - recordingStart);
        recording = null;
        recordingExecutor.execute(() -> {
            Movie movie = new Movie();
            TextTrackImpl track = new TextTrackImpl();
            track.getSubs().add(new TextTrackImpl.Line(0, millis, ""));
            movie.addTrack(track);
            Container clip = new DefaultMp4Builder().build(movie);
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                clip.writeContainer(out.getChannel());
            } catch (IOException e) {
                callback.onError(VideoCapture.ERROR_FILE_IO, e.getMessage(), e);
                return;
            }
            callback.onVideoSaved(new VideoCapture.OutputFileResults());
        });
    }
}
