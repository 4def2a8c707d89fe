// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// the types that CameraView.takePicture takes and answers with (where to save the picture, what
// was saved, and the callback).
package androidx.camera.core;

import android.net.Uri;

import java.io.File;

public final class ImageCapture {
    /** The camera is not open (or, on a device without one, not there). */
    public static final int ERROR_CAMERA_CLOSED = 3;

    private ImageCapture() {
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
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

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        /** Where the picture went, or null when the camera did not say. */
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
