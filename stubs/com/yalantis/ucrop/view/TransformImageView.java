// Stand-in for outside code no registry serves: uCrop's TransformImageView, an ImageView that
// shows a bitmap loaded from a file Uri (scaled down to at most the max bitmap size and turned upright
// by its EXIF orientation) through a matrix that can be moved, scaled and rotated, telling its
// listener when the image has loaded or failed and how it is scaled and rotated.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri outputUri;
    private int maxBitmapSize;
    private boolean imageLaidOut;
    private final float[] matrixValues = new float[9];

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    /** The longest side a loaded bitmap may have; 0 or less means the screen's diagonal. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    private int maxBitmapSize() {
        if (maxBitmapSize > 0) {
            return maxBitmapSize;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) Math.hypot(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Loads and shows the image at inputUri (a file); a crop is later written to outputUri (a
     * file). A failure goes to the listener and is thrown.
     */
    public void setImageUri(@NonNull Uri inputUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        try {
            // This stub decodes on the calling thread, opens only file paths through getPath() and
            // throws as well as reporting; uCrop loads in the background, also reads content Uris,
            // and reports a failure only through the listener.
            bitmap = decode(inputUri);
        } catch (Exception e) {
            transformImageListener.onLoadFailure(e);
            throw e;
        }
        imageLaidOut = false;
        setImageBitmap(bitmap);
        if (getWidth() > 0 && getHeight() > 0) {
            imageLaidOut = true;
            onImageLaidOut();
        }
        transformImageListener.onLoadComplete();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(uri.getPath())) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int max = maxBitmapSize();
        int sampleSize = 1;
        while (options.outWidth / sampleSize > max || options.outHeight / sampleSize > max) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded;
        try (InputStream in = new FileInputStream(uri.getPath())) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Not an image: " + uri);
        }
        int degrees;
        try (InputStream in = new FileInputStream(uri.getPath())) {
            // Only the rotation of the EXIF orientation is applied in this stub; uCrop also
            // mirrors images whose orientation is flipped.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
        }
        return decoded;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && (changed || !imageLaidOut)) {
            imageLaidOut = true;
            onImageLaidOut();
        }
    }

    /** Places the image once both it and the view's size are known: here centred, fitting the view. */
    protected void onImageLaidOut() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        currentImageMatrix.reset();
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(currentImageMatrix);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        currentImageMatrix.set(matrix);
        // There is no listener check in this stub, so every matrix change throws a
        // NullPointerException when no listener is set; uCrop skips the call.
        transformImageListener.onScale(getCurrentScale());
        transformImageListener.onRotate(getCurrentAngle());
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /** Degrees the image is turned clockwise, between -180 and 180. */
    public float getCurrentAngle() {
        currentImageMatrix.getValues(matrixValues);
        return (float) Math.toDegrees(Math.atan2(matrixValues[Matrix.MSKEW_Y], matrixValues[Matrix.MSCALE_X]));
    }

    public void postScale(float deltaScale, float px, float py) {
        currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(currentImageMatrix);
    }

    public void postTranslate(float deltaX, float deltaY) {
        currentImageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(currentImageMatrix);
    }

    public void postRotate(float deltaAngle, float px, float py) {
        currentImageMatrix.postRotate(deltaAngle, px, py);
        setImageMatrix(currentImageMatrix);
    }
}
