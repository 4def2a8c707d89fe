// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// the types that CameraView.startRecording takes and answers with (where to save the video, what
// was saved, and the callback).
package androidx.camera.core;

import java.io.File;

public final class VideoCapture {
    /** The clip could not be written. */
    public static final int ERROR_FILE_IO = 2;

    private VideoCapture() {
    }

    /** Where the video is saved. */
    public static final class OutputFileOptions {
        public final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /**
     * In this stub the results hold nothing, unlike CameraX, whose OutputFileResults gives the
     * saved Uri.
     */
    public static class OutputFileResults {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
