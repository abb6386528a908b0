/*
 * with creates a compressor and load collects paths on it; get then passes each path in turn to
 * compress. compress reads the image size, picks a sample size, decodes, rotates using getRotation
 * and writes the file. An IOException from any image stops get, and the files already written stay
 * in the cache directory.
 */
package app.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks images for upload: each loaded image is decoded at a power-of-two scale that keeps its
 * longer side at least MAX_SIDE pixels (when it was larger), turned upright from its EXIF
 * orientation, and written as a JPEG into the cache directory.
 * Usage: ImageCompressor.with(context).load(path).get().
 */
public class ImageCompressor {

    /**
     * The lower bound for the longer side while halving. A larger image is decoded at no less than
     * this and at most about twice it.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    private final Context context;
    /**
     * Never cleared, so calling get again compresses every path again into new files.
     */
    private final List<String> paths = new ArrayList<>();

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    /**
     * Adds an image file; a null path is skipped.
     */
    public ImageCompressor load(String path) {
        if (path != null) {
            paths.add(path);
        }
        return this;
    }

    /**
     * The compressed files, in load order; empty when nothing was loaded.
     */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            // The running count gives each file an index 0, 1, 2 and so on, which keeps names
            // apart when several are written in the same millisecond.
            files.add(compress(path, files.size()));
        }
        return files;
    }

    public List<File> compressToFiles() throws IOException {
        return get();
    }

    private File compress(String path, int index) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header to fill outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file the decoder cannot parse leaves no positive size, so it fails here before any
        // pixel decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a readable image: " + path);
        }
        int sampleSize = 1;
        // Doubles while the halved side would still reach MAX_SIDE. For 5000x3000: 5000/2 = 2500 ≥
        // 1280 gives 2, then 5000/4 = 1250 < 1280 stops, so the decode is about 2500x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off and the real pixel decode happens.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + path);
        }
        int degrees = getRotation(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // filter true smooths the rotated pixels. createBitmap may hand back the same bitmap,
            // hence the identity check before recycling.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = new File(context.getCacheDir(), "image_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Name is the current time in milliseconds, then the index, for example
        // 1700000000000_2.jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Only the three plain rotations map to degrees. Mirrored orientations, a missing tag or
     * unreadable EXIF give 0, leaving the image as decoded.
     */
    private static int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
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
}
