/*
 * Prefetches the first 500 KiB of each requested URL into the disk cache owned by
 * PlaybackController, on the io scheduler. Concurrent prefetches are ordered through a
 * PriorityTaskManager: each request gets a priority one below the previous one, so earlier
 * requests proceed first, and cancelAll flags the pending ones and unregisters them. Requested
 * URLs are tracked in a 20-entry LruCache, which is restored from shared preferences when the
 * instance is created and written back only when persistCache is called.
 */
package app.player.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.DataSpec;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;

public class VideoCacheManager {
  private static final String TAG = "VideoCache";
  private static final String PREFS_NAME = "video_cache_sharedPreferences_file";
  private static final String PREFS_KEY = "video_cache_key";

  private final PriorityTaskManager taskManager;
  /**
   * Index i of this list belongs to priority 9 - i; a flag set to true means the task finished or
   * was cancelled.
   */
  private final List<AtomicBoolean> activeTasks;
  private final LruCache<String, Boolean> lruCache;

  private static VideoCacheManager instance;

  private VideoCacheManager() {
    taskManager = new PriorityTaskManager();
    activeTasks = new ArrayList<>();
    // Each entry counts as 1 toward the size limit, so the 21st distinct URL evicts the least
    // recently used one.
    lruCache = new LruCache<>(20);
    restoreCache();
  }

  public static void resetInstance() {
    // The next getInstance builds a fresh instance that reads the preferences again; tasks of the
    // old instance are not cancelled.
    instance = null;
  }

  public static VideoCacheManager getInstance() {
    if (instance == null) {
      synchronized (VideoCacheManager.class) {
        if (instance == null) {
          instance = new VideoCacheManager();
        }
      }
    }
    return instance;
  }

  private void restoreCache() {
    String value = PrefsUtil.getString(PREFS_NAME, PREFS_KEY, "");
    if (!TextUtils.isEmpty(value)) {
      // The URLs are put in string order, so the last one in the saved string becomes the most
      // recently used.
      for (String url : value.split(",")) {
        lruCache.put(url, true);
      }
    }
  }

  public static void persistCache() {
    // Static and a no-op until getInstance has created an instance.
    VideoCacheManager current = instance;
    if (current != null) {
      PrefsUtil.putString(PREFS_NAME, PREFS_KEY, current.serializeCache());
    }
  }

  private String serializeCache() {
    // The snapshot lists keys from least to most recently used, so restoreCache rebuilds the same
    // order; for example "a" then "b" is saved as "a,b".
    Map<String, Boolean> cacheSnapshot = lruCache.snapshot();
    StringBuilder stringBuilder = new StringBuilder();
    for (String key : cacheSnapshot.keySet()) {
      stringBuilder.append(key);
      stringBuilder.append(",");
    }
    if (stringBuilder.length() > 0) {
      stringBuilder.deleteCharAt(stringBuilder.length() - 1);
    }
    return stringBuilder.toString();
  }

  public void cancelAll() {
    synchronized (activeTasks) {
      for (int index = 0; index < activeTasks.size(); index++) {
        AtomicBoolean status = activeTasks.get(index);
        // getAndSet makes sure each priority is removed once, either here or in preload's finally
        // block.
        boolean finished = status.getAndSet(true);
        if (!finished) {
          // For example, the first task, at index 0, was registered with priority 10 - 1 = 9.
          taskManager.remove(9 - index);
        }
      }
      activeTasks.clear();
    }
  }

  public LruCache<String, Boolean> getCacheMap() {
    return lruCache;
  }

  /**
   * Fire-and-forget: the subscription is not kept, so only cancelAll can stop the work.
   */
  public void preload(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(url);
        emitter.onComplete();
      }
    }).subscribeOn(AppSchedulers.io()).doOnNext(new Consumer<String>() {
      @Override
      public void accept(String s) throws Exception {
        AtomicBoolean status = new AtomicBoolean(false);
        int priority;
        synchronized (activeTasks) {
          activeTasks.add(status);
          // With an empty list the first task gets priority 9, the next one 8, and so on.
          priority = 10 - activeTasks.size();
          // Registered under the same lock, so cancelAll cannot run between add and register.
          taskManager.add(priority);
        }
        // Requests bytes 0 through 511,999 (500 * 1024) of the URL.
        DataSpec dataSpec = new DataSpec(Uri.parse(s), 0, 500 * 1024, null);
        try {
          // Waits until no higher-priority task is registered; cancelAll's flag stops the writer.
          taskManager.proceed(priority);
          final CacheWriter[] writer = new CacheWriter[1];
          writer[0] = new CacheWriter(
                  PlaybackController.getInstance().getCacheDataSourceFactory().createDataSource(),
                  dataSpec,
                  new byte[128 * 1024],
                  new CacheWriter.ProgressListener() {
                    @Override
                    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
                      // The cancel flag is checked on each progress callback, so a cancelled
                      // writer stops at its next progress report.
                      if (status.get()) {
                        writer[0].cancel();
                      }
                    }
                  }
          );
          writer[0].cache();
        } catch (Exception ignored) {

        } finally {
          if (!status.getAndSet(true)) {
            taskManager.remove(priority);
          }
          // The URL is recorded whether the caching finished, failed or was cancelled.
          lruCache.put(s, true);
        }
      }
    }).doOnError(new Consumer<Throwable>() {
      // Errors are dropped here; failures inside the task are already caught above.
      @Override
      public void accept(Throwable throwable) throws Exception {

      }
    }).subscribe();
  }
}
