/*
 * Wraps Glide requests that load a Uri as a Drawable or a string key as a Bitmap into an
 * ImageView. Both methods silently drop the request when called off the main thread, or with an
 * Activity context that ValidationUtil reports as not alive. Each option is added only when its
 * argument differs from the NO_RESOURCE or NO_SIZE sentinel or is non-null. into then starts the
 * load.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util2.AppUtil;
import app.util2.ValidationUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

public abstract class ImageLoader {
    /**
     * Sentinel for placeHolder and errorImage, meaning no drawable resource is set.
     */
    public final static int NO_RESOURCE = -1;
    /**
     * Sentinel for width and height. override is applied only when both differ from it, so a
     * single -1 leaves sizing to Glide.
     */
    public final static int NO_SIZE = -1;
    public static final String TAG = "ImageLoader";

    @SuppressLint("CheckResult")
    public static void loadImage(Context context, Uri uri, ImageView imageView, int width, int height, int placeHolder, int errorImage, Transformation<Bitmap> mTransform, boolean withNoTransition, boolean asThumbnail, RequestListener<Drawable> appLoadingListener) {
        // A null or empty Uri returns without touching the view, so whatever image it showed
        // stays.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }
        if (!AppUtil.isMainThread()) {
            return;
        }
        if (context instanceof Activity) {
            if (!ValidationUtil.isActivityAlive(((Activity) context))) {
                return;
            }
        }
        // Each option call below is made on this builder and its return value is dropped, which is
        // why CheckResult is suppressed.
        RequestBuilder<Drawable> requester = Glide.with(context).load(uri);
        if (NO_RESOURCE != placeHolder) {
            requester.placeholder(placeHolder);
        }

        if (NO_RESOURCE != errorImage) {
            requester.error(errorImage);
        }

        if (appLoadingListener != null) {
            requester.listener(appLoadingListener);
        }

        if (mTransform != null) {
            requester.transform(mTransform);
        }

        if (width != NO_SIZE && height != NO_SIZE) {
            requester.override(width, height);
        }

        // asThumbnail and withNoTransition each set a scaling option. When both are true,
        // centerCrop is applied after centerInside.
        if (asThumbnail) {
            requester.centerInside();
        }

        if (withNoTransition) {
            requester.centerCrop();
        }

        requester.into(imageView);
    }

    /**
     * Unlike loadImage, keyUrl is not checked for null or empty. withNoTransition and noTransition
     * are separate flags. Only noTransition decides between dontAnimate() and crossFade() on transitionOptions, and
     * transitionOptions is always set.
     */
    @SuppressLint("CheckResult")
    public static void loadBitmap(Context context, String keyUrl, ImageView imageView, int width, int height, int placeHolder, int errorImage, Transformation<Bitmap> mTransform, boolean withNoTransition, boolean asThumbnail, RequestListener<Bitmap> appLoadingListener, boolean noTransition) {
        if (!AppUtil.isMainThread()) {
            return;
        }
        if (context instanceof Activity) {
            if (!ValidationUtil.isActivityAlive(((Activity) context))) {
                return;
            }
        }
        // keyUrl is passed straight to load as a String, and Glide decides how to resolve it.
        RequestBuilder<Bitmap> requester = Glide.with(context).asBitmap().load(keyUrl);
        if (NO_RESOURCE != placeHolder) {
            requester.placeholder(placeHolder);
        }

        if (NO_RESOURCE != errorImage) {
            requester.error(errorImage);
        }

        if (appLoadingListener != null) {
            requester.listener(appLoadingListener);
        }

        if (mTransform != null) {
            requester.transform(mTransform);
        }

        if (width != NO_SIZE && height != NO_SIZE) {
            requester.override(width, height);
        }

        if (asThumbnail) {
            requester.centerInside();
        }

        if (withNoTransition) {
            requester.centerCrop();
        }

        com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions();
        if (noTransition) {
            requester.dontAnimate();
        } else {
            transitionOptions.crossFade();
        }

        requester.transition(transitionOptions)
                .into(imageView);
    }


}
