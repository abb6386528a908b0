package app.meow.image;

import android.content.Context;
import android.text.TextUtils;

import g.b.b0;
import g.b.d0;
import g.b.e0;
import g.b.t0.f_2;
import g.b.x0.g_2;

import f.f.a.b_2;
import app.base.rx.scheduler.RxSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one callback per url; a later loadFile for the same url replaces the earlier entry.
 */
public class CallbackRegistry {

    private Map<String, FileCallback> callbacks = new HashMap<>();

    private void removeCallbackValue(FileCallback callback) {
        if (this.callbacks.size() > 0 && this.callbacks.containsValue(callback)) {
            this.callbacks.values().remove(callback);
        }
    }

    // Fetches the file in the background and reports to the callback registered for the url
    public void loadFile(Context context, String url, FileCallback callback) {
        // Reported at once on the calling thread, so callback must not be null.
        if (context == null || TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }

        b0.create(new e0<File>() {
            @Override
            public void a(@f_2 d0<File> emitter) throws Exception {
                callbacks.put(url, callback);
                emitter.onNext(b_2.D(context).q(url)
                        .Z0(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                emitter.onComplete();
            }
        }).subscribeOn(RxSchedulers.ioScheduler())
                .observeOn(RxSchedulers.uiScheduler())
                .subscribe(new g_2<File> () {
                    @Override
                    public void accept(@f_2 File file) throws Exception {
                        // No entry means cancel(url) ran first; the result is then dropped without
                        // any callback.
                        if (callbacks.get(url) != null) {
                            // A missing or zero-length file counts as failure.
                            if (file == null || !file.exists() || file.length() <= 0) {
                                callbacks.get(url).onFailure();
                            } else {
                                callbacks.get(url).onSuccess(file);
                            }
                        }
                        // Removed by value, so the entry goes whether the result was reported or
                        // dropped.
                        removeCallbackValue(callback);
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(@f_2 Throwable throwable) throws Exception {
                        if (callbacks.get(url) != null) {
                            callbacks.get(url).onFailure();
                        }
                        removeCallbackValue(callback);
                    }
                });
    }

    /**
     * Only unregisters the callback; the load keeps running and its result is discarded.
     */
    public void cancel(final String url) {
        if (callbacks.size() > 0 && callbacks.containsKey(url)) {
            callbacks.remove(url);
        }
    }

}
