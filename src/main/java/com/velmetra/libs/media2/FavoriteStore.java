/*
 * Keeps a process-wide set of favorite item names backed by SharedPreferences. getInstance lazily
 * builds a single store from the first context's application context, and the constructor loads
 * the saved names into an in-memory set. addFavorite and removeFavorite change that set and then
 * write a copy back. Items are matched only by getName(), so two items with the same name share
 * one favorite state.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.HashSet;
import java.util.Set;

public class FavoriteStore {

    public static final String PREFS_NAME = "favorite_pref";
    public static final String KEY_FAVORITE_NAMES = "favorite_names"; // 用于存储名称列表的Key

    public static volatile FavoriteStore instance;

    public final SharedPreferences prefs;
    public final Set<String> names;

    public FavoriteStore(Context context) {
        this.prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The loaded set is copied because SharedPreferences forbids modifying the instance that
        // getStringSet returns.
        names = new HashSet<>(prefs.getStringSet(KEY_FAVORITE_NAMES, new HashSet<>()));
    }

    // 解码成对字符编码的字符串（滚动异或）
    public static String decodeString(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int low = "".indexOf(chars[pos + 1]);
                bytes[index] = (byte) ("".indexOf(chars[pos]) << 4 | low);
            }
            byte key = (byte) (seed ^ 0x6b);
            byte current = (byte) (bytes[0] ^ 0x33);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static FavoriteStore getInstance(Context context) {
        // Double-checked locking on the volatile field. Later calls return the existing store and
        // ignore their context argument.
        if (instance == null) {
            synchronized (FavoriteStore.class) {
                if (instance == null) {
                    instance = new FavoriteStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取所有已收藏对象的名称集合
     * @return 一个包含所有收藏对象名称的Set
     */
    public Set<String> getFavoriteNames() {
        return new HashSet<>(names);
    }

    public void addFavorite(FunctionItem item) {
        if (item == null || item.getName() == null) {
            return;
        }
        // Adding a name that is already present leaves the set unchanged but still triggers a
        // save.
        names.add(item.getName());
        saveNames();
    }

    public void removeFavorite(FunctionItem item) {
        if (item == null || item.getName() == null) {
            return;
        }
        names.remove(item.getName());
        saveNames();
    }

    public boolean isFavorite(FunctionItem item) {
        if (item == null || item.getName() == null) {
            return false;
        }
        return names.contains(item.getName());
    }

    public final void saveNames() {
        // A fresh set is written each time, so the live names object is never handed to the
        // editor. apply() updates memory at once and writes to disk asynchronously.
        prefs.edit().putStringSet(KEY_FAVORITE_NAMES, new HashSet<>(names)).apply();
    }
}
