/*
 * Loads animated GIFs into GifImageView widgets and keeps a disk copy of each URL in a "gif_cache"
 * directory. load tags the view with its URL under a caller-supplied tag id and registers it in a
 * static list of weak references. It then either decodes the cached file or first downloads it
 * through DownloadManager. After a download, the target is looked up again by URL tag, so the GIF
 * goes to whichever tracked view still carries that URL. View updates and callbacks are posted to
 * the main looper, and the static list and cacheDir are shared by every call.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.context.AppHolder;
import com.app.base.net.DownloadManager;
import app.util2.CacheDirs;
import app.util2.FileUtils;
import app.util2.ValidationUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

import pl.droidsonroids.gif.GifImageView;

public class GifLoader {
    /**
     * Weak references let tracked views be garbage-collected. Cleared entries are pruned lazily by
     * findCachedView and untrackView, and the list is created on the first trackView.
     */
    private static ArrayList<WeakReference<GifImageView>> gifViews;
    public static final String TAG = "GifLoader";

    /**
     * Returns the most recently tracked live view whose tag under id equals url, or null.
     */
    public static GifImageView getCachedView(String url, int id) {
        return findCachedView(url, id);
    }

    /**
     * Removing any earlier entry for the same view before adding keeps each view in the list at
     * most once. The tag written here is what findCachedView matches against.
     */
    private static void trackView(String url, GifImageView view, int id) {
        if (gifViews == null) {
            gifViews = new ArrayList<>();
        }
        untrackView(view);
        view.setTag(id, url);
        WeakReference<GifImageView> ref = new WeakReference<>(view);
        gifViews.add(ref);
    }

    /**
     * Resolved lazily on the first load that reaches the cache step, from the legacy application
     * context, and then reused by every later call.
     */
    public static File cacheDir;

    /**
     * res is a background drawable, applied only when the view has no background yet. callback may
     * be null.
     */
    public static void load(Context context, String url, GifImageView view, int id, int res, LoadCallback callback) {
        Thread.currentThread().getName();
        // A null or empty URL reports failure asynchronously on the main thread and leaves the
        // view untouched.
        if (TextUtils.isEmpty(url)) {
            final LoadCallback finalCallback = callback;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (finalCallback != null) {
                        finalCallback.onFailure();
                    }
                }
            });
            return;
        }
        String curUrl = (String) view.getTag(id);
        Drawable d = view.getDrawable();
        // When the same URL is already tagged and a GifDrawable is showing, all work is skipped
        // and the callback is not invoked at all.
        boolean gifLoaded = TextUtils.equals(url, curUrl) &&
                (d instanceof GifDrawable);
        if (gifLoaded) {
            return;
        }
        // Clearing the tag and any old GIF first means a stale animation is not shown meanwhile
        // and the view no longer matches its previous URL.
        view.setTag(id, null);
        d = view.getDrawable();
        if (d instanceof GifDrawable) {
            view.setImageDrawable(null);
        }
        if (view.getBackground() == null) {
            view.setBackgroundResource(res);
        }
        trackView(url, view, id);
        if (cacheDir == null) {
            cacheDir = CacheDirs.getDiskCacheDir(AppHolder.getLegacyApplication(), "gif_cache");
        }
        String md5 = FileUtils.toFileName(url);
        final File cache = new File(cacheDir, md5);
        // On a cache hit, decoding happens on the calling thread. The result is posted onto the
        // view passed in, with no tracked lookup.
        if (cache.exists()) {
            try {
                final GifDrawable gif = new pl.droidsonroids.gif.GifDrawableBuilder().from(cache).build();
                final LoadCallback finalCallback1 = callback;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageDrawable(gif);
                        if (finalCallback1 != null) {
                            finalCallback1.onSuccess();
                        }
                    }
                });
            } catch (Exception ex) {
                // A cached file that fails to decode reports failure, and the file is not deleted
                // here.
                ex.printStackTrace();
                final LoadCallback finalCallback2 = callback;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCallback2 != null) {
                            finalCallback2.onFailure();
                        }
                    }
                });
            }
        } else {
            // On a cache miss, the download is written straight to the cache path, so a later load
            // of the same URL takes the cache branch.
            DownloadManager.getInstance().downloadWithListener(url, cache.getAbsolutePath(), new DownloadManager.DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    try {
                        // Decoding runs on whatever thread DownloadManager calls back on; only the
                        // view update and the callback are posted to the main thread.
                        final GifDrawable gif = new pl.droidsonroids.gif.GifDrawableBuilder().from(file).build();
                        // The view may have been reused for another url while downloading
                        final GifImageView tracked = getCachedView(url, id);
                        // If no live view is still tagged with this URL, the GIF is dropped and
                        // the callback gets onFailure, even though the file is now cached.
                        if (tracked != null) {
                            final LoadCallback finalCallback = callback;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    tracked.setImageDrawable(gif);
                                    if (finalCallback != null) {
                                        finalCallback.onSuccess();
                                    }
                                }
                            });

                        } else {
                            final LoadCallback finalCallback = callback;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalCallback != null) {
                                        finalCallback.onFailure();
                                    }
                                }
                            });

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        final LoadCallback finalCallback = callback;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (finalCallback != null) {
                                    finalCallback.onFailure();
                                }
                            }
                        });

                    }
                }

                @Override
                public void onFailure() {
                    final LoadCallback finalCallback = callback;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (finalCallback != null) {
                                finalCallback.onFailure();
                            }
                        }
                    });

                }

                // Download progress is ignored.
                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }

    /**
     * Walks from newest to oldest and removes cleared references on the way. Going backward keeps
     * the remaining indices valid after each removal.
     */
    private static GifImageView findCachedView(String url, int id) {
        if (ValidationUtil.isCollectionNotEmpty
                (gifViews)) {
            for (int i = gifViews.size() - 1; i >= 0; i--) {
                GifImageView v = gifViews.get(i).get();
                if (v == null) {
                    gifViews.remove(i);
                } else {
                    if (TextUtils.equals(url, (String) v.getTag(id))) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes every entry for this view and every cleared reference, and does nothing before the
     * first trackView. view must be non-null because equals is called on it.
     */
    public static void untrackView(GifImageView view) {
        if (gifViews != null) {
            for (int i = gifViews.size() - 1; i >= 0; i--) {
                if (gifViews.get(i).get() == null) {
                    gifViews.remove(i);
                } else {
                    if (view.equals(gifViews.get(i).get())) {
                        gifViews.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Both methods are only invoked on the main thread by load.
     */
    public interface LoadCallback {
        void onFailure();

        void onSuccess();
    }
}
