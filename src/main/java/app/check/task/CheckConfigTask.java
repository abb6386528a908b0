/*
 * Imports a bundled default configuration once per app version. It reads the defaultConfig.txt
 * asset, parses it with fastjson into AppConfig, saves it through EagleDao, and then stores the
 * current version code in preferences. The stream emits one Result and completes: 200 on success,
 * 500 when the asset is empty, parses to null or cannot be read. The class also holds a static
 * concurrent map from task name to a completion flag, which CheckMemoryTask uses.
 */
package app.check.task;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.context.AppHolder;
import app.prefs.PrefsUtil;
import app.tasks.BaseTask;
import app.tasks.Result;
import app.rx.AppSchedulers;
import app.eagle.db.EagleDao;
import app.config.bean.AppConfig;
import app.util.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class CheckConfigTask extends BaseTask {

    public final static String CONFIG_TASK_NAME = "CheckConfig";

    public final static String ASSETS_VERSION_KEY = "assets_form_client_version";

    /**
     * Shared by every instance and thread. CheckMemoryTask puts true under its own name when it
     * completes and reads the entry back in its isEnabled.
     */
    @NonNull
    private static ConcurrentHashMap<String, Boolean> checkResults = new ConcurrentHashMap<>();

    // 当前版本尚未从assets导入过默认配置时执行
    @Override
    public boolean isEnabled() {
        // On a fresh install the stored value is the default 0, so with version code 42 the task
        // is enabled. After a successful import stores 42, the values match and the task stays
        // disabled until the version code changes.
        return PrefsUtil.getInt2("eagle_SharedPreferences_file", ASSETS_VERSION_KEY, 0)
                != DeviceInfo.getVersionCode();
    }

    @Override
    public Observable<Result> toObservable() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Result> emitter) throws Exception {
                try {
                    InputStream inputStream = AppHolder.getAppContext().getAssets().open("defaultConfig.txt");
                    byte[] buff = new byte[inputStream.available()];
                    inputStream.read(buff);
                    inputStream.close();

                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    String configJsonString = new String(buff);
                    boolean isConfigParsed = true;

                    if (!TextUtils.isEmpty(configJsonString)) {
                        AppConfig config = com.alibaba.fastjson.JSON.parseObject(configJsonString, AppConfig.class);
                        if (config != null) {
                            EagleDao.getInstance().saveConfig(config);

                            // Written only after the save, so a null parse leaves the old value
                            // and the import runs again the next time isEnabled is checked.
                            PrefsUtil.putInt("eagle_SharedPreferences_file", ASSETS_VERSION_KEY, DeviceInfo.getVersionCode());
                        } else {
                            isConfigParsed = false;
                        }
                    } else {
                        isConfigParsed = false;
                    }

                    if (isConfigParsed) {
                        emitter.onNext(new Result(200, CONFIG_TASK_NAME));
                        emitter.onComplete();
                    } else {
                        emitter.onNext(new Result(500, CONFIG_TASK_NAME));
                        emitter.onComplete();
                    }
                } catch (IOException e) {
                    emitter.onNext(new Result(500, CONFIG_TASK_NAME));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(AppSchedulers.io()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Both the 200 and the 500 paths complete, so the task is marked skipped either
                // way.
                CheckConfigTask.this.skipped = true;
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    @NonNull
    public static ConcurrentHashMap<String, Boolean> getCheckResults() {
        return checkResults;
    }

    @Override
    public void prepare(Activity activity) {

    }

    @Override
    public String getName() {
        return CONFIG_TASK_NAME;
    }
}
