/*
 * Holds news content per URL in a process-wide singleton with two layers: an in-memory LruCache
 * and a DiskCache opened lazily under the app's cache directory. getNews hashes the URL into a key
 * and checks memory first, then disk. A disk hit is copied into memory and removed from disk, so
 * an entry moves from disk to memory at most once. An empty URL, a miss or any error produces an
 * empty string instead of an error. Nothing in this class writes to disk, and invalidation has no
 * effect.
 */
package app.news.cache;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.basekit.core.cache.disk.DiskCache;
import app.core.context.AppHolder;
import app.util2.CacheDirs;
import app.util2.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 新闻缓存管理类
 * 使用磁盘+内存的缓存方式，磁盘主要采用DiskLruCache机制，
 * 内存主要采用LruCache机制。
 */

public class NewsCacheManager {

    public final static String TAG = "NewsCache";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile NewsCacheManager instance;

    private static final int APP_VERSION = 1;

    private static final String NEWS_CACHE_DIR = "news_cache";

    //disk cache的大小，最大支持10 MB
    private static final int MAX_DISK_SIZE = 10 * 1024 * 1024 ;

    /**
     * Null until the first getNews call that misses memory; guarded by the instance lock when
     * opened.
     */
    private DiskCache diskCache;

    private final static int MEMORY_CACHE_SIZE = 512 * 1024;

    /**
     * Each entry is sized by the length of its value, so this limits the total characters held
     * to 524288 rather than the number of entries.
     */
    private LruCache<String, String> memoryCache = new LruCache<String, String>(MEMORY_CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, String value) {
            return value.length();
        }
    };

    public static NewsCacheManager getInstance() {
        if (instance == null) {
            synchronized (NewsCacheManager.class) {
                if (instance == null) {
                    instance = new NewsCacheManager();
                }
            }
        }

        return instance;
    }

    private NewsCacheManager() {
        super();
    }

    /**
     * 添加到内存缓存中，键或值为空时忽略
     * @param key 键
     * @param value 值
     */
    private void putIntoMemory(@Nullable final String key, @Nullable final String value) {
        // An empty value read from disk is therefore not kept in memory.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        memoryCache.put(key, value);
    }

    /**
     * @param key cache's key
     */
    public void invalidate(@Nullable final String key){
        // Passes true to invalidateCache, whose body is empty, so neither cache changes.
        invalidateCache(key, true);
    }

    /**
     * @param key cache's key
     * @param isForceRefresh 可选true/false
     */
    public void invalidateCache(@Nullable final String key, boolean isForceRefresh) {
        // 目前不做任何处理
    }

    /**
     * 获取新闻相关信息。
     * 先查内存缓存，再查持久磁盘缓存，都未命中或出错时返回空字符串。
     * @param url URL
     * @return future observable
     */
    public Observable<String> getNews(@Nullable final String url) {

        // The Pair carries whether the URL is non-empty, so the branch below needs no further null
        // check.
        return Observable.just(new Pair<>(!TextUtils.isEmpty(url), url))
                .concatMap(new Function<Pair<Boolean, String>, ObservableSource<String>>() {

                    @Override
                    public ObservableSource<String> apply(@NonNull Pair<Boolean, String> parameters) throws Exception {
                        if (parameters.first)
                        {
                            // The hashed URL is the key in both layers, so memory and disk lookups
                            // agree.
                            final String key = FileUtils.hashKey(parameters.second);
                            String newContent = memoryCache.get(key);

                            if (newContent != null) {
                                return Observable.just(newContent);
                            }

                            // Locking on the instance ensures concurrent first misses open only
                            // one DiskCache. The open call asks for one value per entry, which is
                            // why the snapshot is read at index 0.
                            synchronized (NewsCacheManager.this) {
                                if (diskCache == null)
                                    diskCache = DiskCache.open(CacheDirs.getDiskCacheDir(AppHolder.getLegacyApplication(), NEWS_CACHE_DIR), APP_VERSION, 1, MAX_DISK_SIZE);
                            }

                            DiskCache.Snapshot snapshot = diskCache.get(key);
                            if (snapshot != null) {
                                newContent = snapshot.getString(0);
                                // Copied into memory first so the content survives the removal
                                // below.
                                putIntoMemory(key, newContent);
                                // 读入内存后从磁盘缓存中移除
                                diskCache.remove(key);
                                // A later call for the same URL after memory evicts it finds
                                // nothing on disk and returns an empty string.
                                return Observable.just(newContent);
                            } else {
                                return Observable.just("");
                            }
                        } else {
                            return Observable.just("");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                }).onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        return "";
                    }
                });
    }
}
