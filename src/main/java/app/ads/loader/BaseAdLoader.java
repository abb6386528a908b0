/*
 * Base for ad loaders. The constructor starts initialization at once, and subclasses expose single
 * and repeated loads for a placement as observables, with an enabled flag held alongside.
 */
package app.ads.loader;

import app.bean.AdBean;
import app.ad.type.EventType;
import app.ad.type.PageType;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class BaseAdLoader {

    public static final String TAG = new StringBuilder().append("ad@").append(BaseAdLoader.class.getSimpleName()).toString();

    public boolean enabled = false;

    // 构造的时候进行初始化
    public BaseAdLoader() {
        // This subscribes during construction, so initialize runs before subclass field
        // initializers, and its results and errors are discarded. Subclass fields with initializer
        // expressions would overwrite what it sets.
        initialize()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract Observable<Boolean> initialize();

    public abstract Observable<AdBean> load(@NonNull PageType placement, @NonNull EventType eventType);

    public abstract Observable<AdBean> loadRepeated(@NonNull PageType placement, int amount, @NonNull EventType eventType);

}
