// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// the types that CameraView.startRecording takes and answers with (where to save the video, what
// was saved, and the callback).
package androidx.camera.core;

import java.io.File;

public final class VideoCapture {
    /** The camera is not open (or, on a device without one, not there). */
    public static final int ERROR_CAMERA_CLOSED = 3;

    private VideoCapture() {
    }

    /** Where a video would be saved; with no camera, none is. */
    public static final class OutputFileOptions {

        public static final class Builder {
            public Builder(File file) {
            }

            public OutputFileOptions build() {
                return new OutputFileOptions();
            }
        }
    }

    public static class OutputFileResults {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
