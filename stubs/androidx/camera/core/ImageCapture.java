// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// the types that CameraView.takePicture takes and answers with (where to save the picture, what
// was saved, and the callback).
package androidx.camera.core;

import android.net.Uri;

import java.io.File;

public final class ImageCapture {

    private ImageCapture() {
    }

    /** Where a picture would be saved; with no camera, none is. */
    public static final class OutputFileOptions {

        public static final class Builder {
            public Builder(File file) {
            }

            public OutputFileOptions build() {
                return new OutputFileOptions();
            }
        }
    }

    public interface OutputFileResults {
        /** Where the picture went, or null when the camera did not say. */
        Uri getSavedUri();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
