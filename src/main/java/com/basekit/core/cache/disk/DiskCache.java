package com.basekit.core.cache.disk;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * A size-bounded disk cache of string entries, kept in a DiskLruCache.
 */
public final class DiskCache {

    private final DiskLruCache cache;

    private DiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    /**
     * Opens the cache in directory, creating it if needed; a different appVersion clears it.
     */
    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        return new DiskCache(DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    /**
     * The entry for key, or null when there is none.
     */
    public Snapshot get(String key) throws IOException {
        DiskLruCache.Value value = cache.get(key);
        return value != null ? new Snapshot(value) : null;
    }

    public boolean remove(String key) throws IOException {
        return cache.remove(key);
    }

    public static final class Snapshot {

        private final DiskLruCache.Value value;

        private Snapshot(DiskLruCache.Value value) {
            this.value = value;
        }

        public String getString(int index) throws IOException {
            return value.getString(index);
        }
    }
}
