/*
 * Scales a bitmap until it covers a target size and crops the overflow, keeping it centred
 * horizontally and placing it vertically by an alignment. Every constructor funnels into the
 * four-argument one, which fixes the pool, target size and alignment. transform draws the scaled
 * source onto a pooled bitmap, and updateDiskCacheKey folds the same three settings into Glide's
 * cache key.
 */
package app.meow.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 自定义实现，用于对图片进行裁剪处理
 */
public class CropTransformation implements Transformation<Bitmap> {

    public enum Alignment {
        TOP, CENTER, BOTTOM
    }

    private static final String ID = "com.torsalio.video.base.image.CropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes();

    private BitmapPool bitmapPool;
    private int targetWidth;
    private int targetHeight;
    private Alignment gravity = Alignment.CENTER;

    /**
     * Returns the vertical offset of the scaled image: with a 100-pixel target and a 200-pixel
     * scaled height, TOP gives 0, CENTER -50 and BOTTOM -100, so a negative offset pushes the
     * overflow above the canvas.
     */
    private float computeTop(float scaledHeight, int targetHeight) {
        float top = 0;
        switch (gravity) {
            case TOP:
                top = 0;
                break;
            case CENTER:
                top = (targetHeight - scaledHeight) / 2;
                break;
            case BOTTOM:
                top = targetHeight - scaledHeight;
                break;
            default:
                break;
        }
        return top;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Width, height and alignment go into the key so differently configured crops of one image
        // are cached apart.
        messageDigest.update((targetWidth + "x" + targetHeight + "-" + gravity).getBytes());
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context,
                       @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        // A zero in either dimension is replaced by the source's size in that dimension, so the
        // pool-only constructors produce an unscaled copy.
        int targetWidth = this.targetWidth == 0 ? source.getWidth() : this.targetWidth;
        int targetHeight = this.targetHeight == 0 ? source.getHeight() : this.targetHeight;

        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, config);
        }
        // The larger ratio makes the scaled image cover the target in both directions: a 200x100
        // source in a 100x100 target gives ratios 0.5 and 1.0, so it is drawn at 200x100 with left
        // at -50, cutting 50 pixels off each side.
        float max = Math.max((float)targetWidth / source.getWidth(),
                (float) targetHeight / source.getHeight());
        float scaledWidth = max * source.getWidth();
        float scaledHeight = max * source.getHeight();
        float left = (targetWidth - scaledWidth) / 2;
        float top = computeTop(scaledHeight, targetHeight);
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, null, targetRect, null);
        // Wrapping with the pool lets Glide return the bitmap to it when the resource is released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    public CropTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropTransformation(BitmapPool pool) {
        this(pool, 0, 0);
    }

    public CropTransformation(Context context, int width, int height) {
        this(Glide.get(context).getBitmapPool(), width, height);
    }

    public CropTransformation(BitmapPool pool, int width, int height) {
        this(pool, width, height, Alignment.CENTER);
    }

    public CropTransformation(Context context, int width, int height, Alignment gravity) {
        this(Glide.get(context).getBitmapPool(), width, height, gravity);
    }

    public CropTransformation(BitmapPool pool, int width, int height, Alignment gravity) {
        this.bitmapPool = pool;
        this.targetWidth = width;
        this.targetHeight = height;
        this.gravity = gravity;
    }
}
