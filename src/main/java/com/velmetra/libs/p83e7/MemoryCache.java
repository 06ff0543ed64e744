/*
 * Lazily created shared instance wrapping an Android LruCache of at most five string-keyed
 * entries. Adding a sixth evicts the least recently used one.
 */
package com.velmetra.libs.p83e7;

import android.util.LruCache;

public class MemoryCache {

    public static volatile MemoryCache instance;
    public LruCache cache;

    public static MemoryCache getInstance() {
        // Double-checked locking, where volatile makes the fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null)
                    instance = new MemoryCache();
            }
        }
        return instance;
    }

    public MemoryCache() {
        cache = new LruCache(5);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void put(String key, Object data) {
        cache.put(key, data);
    }

    public void remove(String key) {
        cache.remove(key);
    }
}
