package app.config.client;

import app.core.context.AppHolder;
import c.b.j0;
import c.l.p.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torsalio.video.R;
import f.b.a.a_2;
import f.j.e.j0.l_2;
import f.j.e.j0.n;
import f.j.e.j0.v.q;

import java.util.List;
import java.util.Map;

public class RemoteConfigClient {

    /**
     * log info TAG
     */
    private static final String TAG = "FC@Client";

    /**
     * 配置文件缓存失效间隔时间
     */
    private static final long FETCH_INTERVAL = 3600L;

    private static volatile RemoteConfigClient instance;

    /**
     * 远程配置Client
     */
    @j0
    private l_2 firebaseConfig;

    /**
     * 标识默认配置设置状态
     */
    private boolean fetched;

    /**
     * 标识配置文件加载状态
     */
    private boolean activated;

    private final Map<String, String> defaults;

    /**
     * The same XML resource fills the local defaults map and is passed to firebaseConfig.C. Reads
     * made before either callback fires still get its values.
     */
    private RemoteConfigClient() {
        firebaseConfig = l_2.k();

        n configSettings = new n.b_2()
                .g(FETCH_INTERVAL)
                .c();
        firebaseConfig.B(configSettings);

        defaults = q.a(AppHolder.getAppContext(), R.xml.remote_config_defaults);
        firebaseConfig.C(R.xml.remote_config_defaults)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@j0 Task<Void> task) {
                        if (task.isSuccessful()) {
                            fetched = true;
                        }
                    }
                });

        this.fetchAndActivate();
    }

    /**
     * Double-checked locking. Because instance is volatile, the unlocked first check can skip the
     * lock once the instance exists.
     */
    public static RemoteConfigClient getInstance() {
        if (instance == null) {
            synchronized(RemoteConfigClient.class) {
                if (instance == null) {
                    instance = new RemoteConfigClient();
                }
            }
        }
        return instance;
    }


    @j0
    private f_2<Boolean, String> getCachedValue(@j0 String key) {
        // Until a callback sets either flag, values come from the parsed XML map. A key absent
        // from it yields "", never null.
        if (fetched || activated) {
            firebaseConfig.o(key);
            // The flag carries only activation. A value read while just fetched is true is paired
            // with false, so CacheClient will not keep it.
            return new f_2<>(activated, firebaseConfig.o(key));
        } else {
            String defValue = defaults.get(key);
            return new f_2<>(false, defValue == null ? "" : defValue);
        }
    }

    /**
     * 加载配置文件
     */
    public void fetchAndActivate() {
        firebaseConfig.f()
                      .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                          @Override
                          public void onComplete(@j0 Task<Boolean> task) {
                              // Nothing resets activated, so once true it stays true. Clearing
                              // CacheClient makes its getters pick up the new values.
                              if (task.isSuccessful()) {
                                  activated = true;
                                  CacheClient.clearCache();
                              }
                          }
                      });
    }

    /**
     * 获取配置值
     *
     * @param key 配置key值
     * @param cls 配置类的Class对象
     * @return 配置值
     */
    @j0
    public <T> f_2<Boolean, T> getObject(@j0 String key,
                                         @j0 Class<T> cls) {
        cls.getSimpleName();
        f_2<Boolean, String> pair;
        pair = getCachedValue(key);
        // The flag from getCachedValue is passed through unchanged, whatever the parse gives.
        return new f_2<>(pair.a, a_2.A(pair.b, cls));
    }

    /**
     * 获取配置值
     *
     * @param key 配置key值
     * @param cls 配置类的Class对象
     * @return 配置值列表
     */
    @j0
    public <T> f_2<Boolean, List<T>> getList(@j0 String key,
                                             @j0 Class<T> cls) {
        cls.getSimpleName();
        f_2<Boolean, String> pair;
        pair = getCachedValue(key);
        return new f_2<>(pair.a, a_2.t(pair.b, cls));
    }
}
