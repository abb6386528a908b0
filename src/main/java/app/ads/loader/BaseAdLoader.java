package app.ads.loader;

import app.bean.AdBean;
import app.ad.type.EventType;
import app.ad.type.PageType;

import c.b.j0;

import g.b.b0;
import g.b.x0.g_2;

/**
 * Subclass initialize() runs inside this constructor, before the subclass's own field
 * initializers. A subclass field with an initializer would overwrite what initialize() set.
 */
public abstract class BaseAdLoader {

    public static final String TAG = f.c.c.a.a_2.A("ad@").append(BaseAdLoader.class.getSimpleName()).toString();

    /**
     * Starts false and is never set by initialization.
     */
    public boolean enabled = false;

    // 构造的时候进行初始化
    public BaseAdLoader() {
        // Both the result and any error are dropped, and enabled is left unchanged.
        initialize()
                .subscribe(new g_2<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                    }
                }, new g_2<Throwable>() {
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

    public abstract b0<Boolean> initialize();

    public abstract b0<AdBean> load(@j0 PageType placement, @j0 EventType eventType);

    public abstract b0<AdBean> loadRepeated(@j0 PageType placement, int amount, @j0 EventType eventType);

}
