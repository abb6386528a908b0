/*
 * Keeps playback records in a process-wide LRU cache keyed by record key. put records the play url
 * and type, updateProgress records position and duration, and the other methods read, clear or
 * drop an entry. Each method first rejects a null or empty key, then works under a lock on the
 * cache so get-then-create steps stay atomic.
 */
package app.video.record;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

/**
 * 记录信息的缓存
 */
public class RecordCache {

    /**
     * Beyond 200 entries the least recently used record is dropped, and every get here, including
     * those in contains and reset, counts as a use.
     */
    private static final LruCache<String, RecordInfo> CACHE = new LruCache<>(200);

    public static boolean contains(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        synchronized (CACHE) {
            return CACHE.get(key) != null;
        }
    }

    @Nullable
    public static RecordInfo get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        synchronized (CACHE) {
            return CACHE.get(key);
        }
    }

    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        synchronized (CACHE) {
            CACHE.remove(key);
        }
    }

    public static void reset(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        synchronized (CACHE) {
            RecordInfo info = CACHE.get(key);
            if (info != null) {
                info.mCurrentPos = 0;
                info.mDuration = 0;
            }
        }
    }

    public static boolean put(String key, String url, int type) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        synchronized (CACHE) {
            RecordInfo info = CACHE.get(key);
            // An existing entry keeps its saved progress; only url and type are overwritten.
            if (info == null) {
                info = new RecordInfo();
                info.mRecordKey = key;
                CACHE.put(key, info);
            }

            info.mPlayUrl = url;
            info.mType = type;

            return true;
        }
    }

    public static boolean updateProgress(String key, long current, long duration) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        synchronized (CACHE) {
            RecordInfo info = CACHE.get(key);
            if (info == null) {
                info = new RecordInfo();
                info.mRecordKey = key;
                CACHE.put(key, info);
            }

            // The entry is still created, but a negative position or non-positive duration leaves
            // stored progress untouched while reporting success.
            if (current < 0 || duration <= 0) {
                return true;
            }

            // E.g. current 5000 of duration 5000 is stored as position 0, which hasValidProgress
            // treats as no resumable position.
            if (current >= duration) {
                info.mCurrentPos = 0;
            } else {
                info.mCurrentPos = current;
            }

            info.mDuration = duration;

            return true;
        }
    }
}
