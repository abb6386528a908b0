/*
 * Routes image requests for views through the parent loader with preset placeholders, fallbacks
 * and flags, so callers pick a method instead of assembling the twelve-argument call. Most methods
 * forward a url string to loadBitmap. The Uri methods use loadImage, which takes one argument
 * fewer and accepts a Drawable listener. loadResource skips the parent and calls Glide directly.
 * The forwarding methods differ in the placeholder and fallback drawables, the sizes, the
 * transform, the listener and which boolean flag is set.
 */
package app.meow.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.torsalio.video.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import app.core.context.AppHolder;
import app.util2.AppUtil;

/**
 * Thin wrappers over app.image.ImageLoader.loadBitmap and loadImage that fix the size, placeholder,
 * fallback, transform and flag arguments. Unless noted, both sizes and the fallback are passed as
 * -1 and the flags as false.
 */
public class ImageLoader extends app.image.ImageLoader {

    public static void loadWithListener(Context context, String url,
                                        ImageView target, int placehold, RequestListener<Bitmap> listener) {
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, placehold,
                -1, null, false, false, listener, false);

    }

    public static void loadDefault(Context context, String url, ImageView target) {
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.meow_loading_default,
                -1, null, false, false, null, false);
    }

    public static void loadWithPlaceholder(Context context, String url,
            int placehold, ImageView target) {
        // Same as loadDefault apart from the caller's placeholder and true in the last flag
        // position.
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, placehold,
                -1, null, false, false, null, true);
    }

    public static void loadWithDefaultListener(Context context, String url,
                                               ImageView target, RequestListener<Bitmap> listener) {
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.meow_loading_default,
                -1, null, false, false, listener, false);

    }

    public static void loadWithDefaultListenerAnimated(Context context, String url,
                                               ImageView target, RequestListener<Bitmap> listener, boolean animate) {
        // Like loadWithDefaultListener, with the caller's value in the last flag position.
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.meow_loading_default,
                -1, null, false, false, listener, animate);

    }

    public static void loadDefaultAnimated(Context context, String url, ImageView target, boolean animated) {
        // Unlike the other animated variants, the caller's value goes into the first of the three
        // flags, not the last.
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.meow_loading_default,
                -1, null, animated, false, null, false);
    }
    public static void loadWithTransform(Context context, String url,
            ImageView target, Transformation<Bitmap> transform, int placehold) {
            // Passes the transform in place of null; sizes, fallback and flags keep the defaults.
            app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, placehold,
                    -1, transform, false, false, null, false);

    }
    public static void loadTransformed(Context context, String url,
            ImageView target, int imageWidth, int imageHeight,
            int placeHold, int fallBack, Transformation<Bitmap> transform, RequestListener<Bitmap> listener) {
        // Forwards the caller's sizes, fallback, transform and listener; all three flags stay
        // false.
        app.image.ImageLoader.loadBitmap(context, url, target, imageWidth, imageHeight, placeHold,
                fallBack, transform, false, false, listener, false);

    }
    public static void loadTransformedAnimated(Context context, String url,
                                      ImageView target, int imageWidth, int imageHeight,
                                      int placeHold, int fallBack, Transformation<Bitmap> transform, RequestListener<Bitmap> listener, boolean animated) {
        // Same as loadTransformed but with the caller's value in the last flag position.
        app.image.ImageLoader.loadBitmap(context, url, target, imageWidth, imageHeight, placeHold,
                fallBack, transform, false, false, listener, animated);

    }

    public static void loadResource(Context context, int source, ImageView target) {
        // Loads only when called on the main thread; on any other thread the call does nothing.
        // Glide is bound to the application context instead of the given one, and centerInside
        // scales the drawable to fit within the view.
        if (AppUtil.isMainThread()) {
            Glide.with(AppHolder.getAppContext()).load(source).centerInside().into(target);
        }
    }

    public static void loadUserIcon(Context context, Uri url,
                                    ImageView target) {
        // Uses the default user icon as both placeholder and fallback and sets the second flag, as
        // the other user-icon methods also do.
        app.image.ImageLoader.loadImage(context, url, target, -1, -1, R.drawable.user_icon_default,
                R.drawable.user_icon_default, null, false, true, null);
    }

    public static void loadUserIconFromUrl(Context context, String url,
                                    ImageView target) {
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.user_icon_default,
                R.drawable.user_icon_default, null, false, true, null, false);
    }

    public static void loadUserIconAnimated(Context context, String url,
                                           ImageView target, boolean animated) {
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.user_icon_default,
                R.drawable.user_icon_default, null, false, true, null, animated);
    }

    public static void loadTeamLogo(Context context, String url,
            ImageView target) {
        // Uses the team logo placeholder with no fallback; otherwise the same as loadDefault.
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1,
                R.drawable.team_default_logo,
                -1, null, false, false, null, false);

    }

    public static void loadPlaceholder(Context context, String url, ImageView target) {
        // Passes the same arguments as loadDefault.
        app.image.ImageLoader.loadBitmap(context, url, target, -1, -1, R.drawable.meow_loading_default,
                -1, null, false, false, null, false);
    }

    public static void loadUriWithListener(Context context, Uri url,
                                              int placeHold, int fallBack, ImageView target, RequestListener<Drawable> listener) {
        // Forwards the caller's placeholder, fallback and Drawable listener through loadImage,
        // with both flags false.
        app.image.ImageLoader.loadImage(context, url, target, -1, -1, placeHold,
                fallBack, null, false, false, listener);
    }

    public static void init(Context context) {

    }

    public static void release(Context context) {

    }
}
