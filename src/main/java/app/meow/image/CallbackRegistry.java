/*
 * Runs a Glide file download on the I/O scheduler and delivers the result on the UI scheduler to
 * the callback stored under its url in a shared map. loadFile registers the callback before
 * starting work, each completion looks the callback up again by url, and cancel removes the entry
 * so a finished load finds nothing to notify. The map is shared between callers and the result
 * handlers, hence the synchronized wrapper.
 */
package app.meow.image;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.bumptech.glide.Glide;
import app.rx.AppSchedulers;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    private Map<String, FileCallback> callbacks = Collections.synchronizedMap(new HashMap<String, FileCallback>());

    /**
     * Removes by value so a finished load drops its own callback; holding the map lock keeps the
     * check and the removal together.
     */
    private void removeCallbackValue(FileCallback callback) {
        synchronized (this.callbacks) {
            if (this.callbacks.size() > 0 && this.callbacks.containsValue(callback)) {
                this.callbacks.values().remove(callback);
            }
        }
    }

    // Fetches the file in the background and reports to the callback registered for the url
    public void loadFile(Context context, String url, FileCallback callback) {
        if (context == null || TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }

        // Delivery reads the map by url, so a later load of the same url replaces this callback
        // and that newer callback also receives this load's result.
        callbacks.put(url, callback);
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<File> emitter) throws Exception {
                // get() blocks until the download ends, which is why this runs on the I/O
                // scheduler; Integer.MIN_VALUE for both sizes is Glide's original-size value.
                emitter.onNext(Glide.with(context).load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(AppSchedulers.uiScheduler())
                .subscribe(new Consumer<File> () {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        // A null lookup means cancel ran first, so nothing is reported; a missing,
                        // absent or zero-length file counts as a failure.
                        if (callbacks.get(url) != null) {
                            if (file == null || !file.exists() || file.length() <= 0) {
                                callbacks.get(url).onFailure();
                            } else {
                                callbacks.get(url).onSuccess(file);
                            }
                        }
                        removeCallbackValue(callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (callbacks.get(url) != null) {
                            callbacks.get(url).onFailure();
                        }
                        removeCallbackValue(callback);
                    }
                });
    }

    public void cancel(final String url) {
        if (callbacks.size() > 0 && callbacks.containsKey(url)) {
            callbacks.remove(url);
        }
    }

}
