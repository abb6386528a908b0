/*
 * Wraps Firebase Remote Config as a lazily created singleton that hands out string values parsed
 * by fastjson into config classes. Construction applies a minimum fetch interval, registers the
 * XML defaults with Firebase, reads the same XML into a local map, and starts a
 * fetch-and-activate. Until Firebase reports either that the defaults are set or that values are
 * activated, reads come from the local map; after that they come from Firebase. Every result is
 * paired with the activated flag, which CacheClient uses to decide whether to keep it.
 */
package app.config.client;

import app.core.context.AppHolder;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torsalio.video.R;
import com.alibaba.fastjson.JSON;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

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

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile RemoteConfigClient instance;

    /**
     * 远程配置Client
     */
    @NonNull
    private FirebaseRemoteConfig firebaseConfig;

    /**
     * 标识默认配置设置状态
     */
    private boolean fetched;

    /**
     * 标识配置文件加载状态
     */
    private boolean activated;

    /**
     * Parsed synchronously from the same XML given to Firebase, so reads made before
     * setDefaultsAsync completes still see default values.
     */
    private final Map<String, String> defaults;

    private RemoteConfigClient() {
        firebaseConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL)
                .build();
        firebaseConfig.setConfigSettingsAsync(configSettings);

        defaults = DefaultsXmlParser.getDefaultsFromXml(AppHolder.getAppContext(), R.xml.remote_config_defaults);
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            fetched = true;
                        }
                    }
                });

        // Started last, after the defaults are registered. When it succeeds it sets activated and
        // clears CacheClient.
        this.fetchAndActivate();
    }

    public static RemoteConfigClient getInstance() {
        if (instance == null) {
            synchronized(RemoteConfigClient.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one client.
                if (instance == null) {
                    instance = new RemoteConfigClient();
                }
            }
        }
        return instance;
    }


    @NonNull
    private Pair<Boolean, String> getCachedValue(@NonNull String key) {
        // Either flag means Firebase can answer. The returned Boolean is activated alone, so
        // values read after the defaults are applied but before activation are still flagged
        // false, and CacheClient does not keep them.
        if (fetched || activated) {
            firebaseConfig.getString(key);
            return new Pair<>(activated, firebaseConfig.getString(key));
        } else {
            // A key missing from the XML defaults becomes an empty string rather than null.
            String defValue = defaults.get(key);
            return new Pair<>(false, defValue == null ? "" : defValue);
        }
    }

    /**
     * 加载配置文件
     */
    public void fetchAndActivate() {
        firebaseConfig.fetchAndActivate()
                      .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                          @Override
                          public void onComplete(@NonNull Task<Boolean> task) {
                              if (task.isSuccessful()) {
                                  // Clearing CacheClient makes the next getter calls parse the
                                  // newly activated values instead of returning objects built from
                                  // earlier ones.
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
    @NonNull
    public <T> Pair<Boolean, T> getObject(@NonNull String key,
                                         @NonNull Class<T> cls) {
        cls.getSimpleName();
        Pair<Boolean, String> pair;
        pair = getCachedValue(key);
        // The first element passes the activation flag through unchanged; fastjson turns the
        // string into an instance of cls.
        return new Pair<>(pair.first, JSON.parseObject(pair.second, cls));
    }

    /**
     * 获取配置值
     *
     * @param key 配置key值
     * @param cls 配置类的Class对象
     * @return 配置值列表
     */
    @NonNull
    public <T> Pair<Boolean, List<T>> getList(@NonNull String key,
                                             @NonNull Class<T> cls) {
        cls.getSimpleName();
        Pair<Boolean, String> pair;
        pair = getCachedValue(key);
        // Works like getObject, except that the value must be a JSON array and each element is
        // parsed into cls.
        return new Pair<>(pair.first, JSON.parseArray(pair.second, cls));
    }
}
