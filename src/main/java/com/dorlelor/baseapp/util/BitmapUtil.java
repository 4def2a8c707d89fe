package com.dorlelor.baseapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap compression, rotation and scaling for picked or shot images.
 */
public class BitmapUtil {

    private BitmapUtil() {

    }

    /**
     * Re-encodes as JPEG until the data is at most 500 KB or quality 0 has been tried, using
     * integer KB, so up to 512,999 bytes passes. Decodes the result back to a Bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 30, baos);// 以质量30压缩，把压缩后的数据存放到baos中
        int options = 30;
        while ((baos.toByteArray().length / 1024) > 500 && options >= 0) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 以质量options压缩，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        // The returned bitmap carries the JPEG loss, but its memory size depends only on its
        // dimensions.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * Downsamples so the long side is about 1080 (landscape) or 1920 (portrait), then applies
     * compressImage.
     */
    public static Bitmap compressScale(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果不到1M,不进行压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 以质量80压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // First pass reads only the dimensions; no pixels are allocated.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 1920f;
        float ww = 1080f;
        int be = 1;
        // Example: 4000x3000 gives 4000 / 1080 = 3.7, so be = 3. 3000x4000 gives 4000 / 1920 =
        // 2.08, so be = 2. Square images are never downsampled.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }

        if (be <= 0) {
            be = 1;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 acts as 2.
        newOpts.inSampleSize = be;
        // RGB_565 drops alpha and halves the memory of ARGB_8888.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        // A new stream is needed because the bounds pass consumed the first one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressImage(bitmap);
    }


    /**
     * Overwrites the file with a quality-100 JPEG. Returns its absolute path, or "" on an I/O
     * error.
     */
    public static String saveBitmap(Bitmap bitmap, File file) {
        String path;
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            path = file.getAbsolutePath();
            return path;
        } catch (IOException e) {
            path = "";
        }
        return path;
    }

    /**
     * The clockwise rotation, 0, 90, 180 or 270, that the file's EXIF orientation asks for. A file
     * that cannot be read, or has no orientation, gives 0.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A new bitmap turned clockwise by angle degrees; the source is left as it is.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A new bitmap of exactly newWidth x newHeight; the aspect ratio is the caller's concern.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
