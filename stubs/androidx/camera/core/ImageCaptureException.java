// Stand-in for the old CameraX camera-view API, which no registry serves at a version that has it:
// why a picture could not be taken or saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    /**
     * This exception carries only a message, unlike CameraX, whose ImageCaptureException also
     * carries an error code and a cause.
     */
    public ImageCaptureException(String message) {
        super(message);
    }
}
