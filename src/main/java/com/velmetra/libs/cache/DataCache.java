package com.velmetra.libs.cache;

import java.util.HashMap;

/**
 * Written from its callers (the music lists): an in-memory key to JSON-text store that hands a
 * song list from one screen to the next (put before navigating with the key, get and remove on
 * the other side). The same store is named DataStore and StorageHelper elsewhere in the section.
 */
public class DataCache {
    private static DataCache instance;

    private final HashMap<String, Object> values = new HashMap<>();

    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
