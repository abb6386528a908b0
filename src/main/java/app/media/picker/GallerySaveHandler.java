/*
 * Takes the URI produced by the crop step and runs GallerySaveTask on the IO scheduler. It then
 * forwards the resulting path or error to the gallery picker on the main thread.
 */
package app.media.picker;

import android.app.Activity;
import android.net.Uri;

import app.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class GallerySaveHandler implements Consumer<Uri> {
    public final GalleryResultListener resultListener;
    public final Activity activity;

    public GallerySaveHandler(GalleryResultListener resultListener, Activity activity) {
        this.resultListener = resultListener;
        this.activity = activity;
    }

    @Override
    public void accept(Uri uri) throws Exception {
        // subscribeOn moves compression off the main thread, and observeOn makes the subject's
        // subscribers get the path on the main thread.
        Observable.create(new GallerySaveTask(this, uri))
                .subscribeOn(AppSchedulers.getIoScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .doOnNext(new GallerySavedConsumer(this))
                .doOnError(new GallerySaveErrorHandler(this))
                .subscribe();
    }
}
