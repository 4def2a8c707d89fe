// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// the types that CameraView.takePicture takes and answers with (where to save the picture, what
// was saved, and the callback).
package androidx.camera.core;

import android.net.Uri;

import java.io.File;

public final class ImageCapture {

    /**
     * No ImageCapture can be created in this stub, unlike CameraX, where ImageCapture is a use
     * case built with its Builder.
     */
    private ImageCapture() {
    }

    /** Where the picture is saved. */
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

    public interface OutputFileResults {
        /** Where the picture went. */
        Uri getSavedUri();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
