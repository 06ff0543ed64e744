/*
 * Stores favourite songs as one Gson JSON string in their own SharedPreferences file. Each
 * operation loads the whole list, changes it, and saves it on a single-thread executor, so these
 * operations never interleave their read-modify-write steps. Every result is posted to the main
 * thread. Songs are matched by uniqueKey throughout.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelin.music.bean.CommonMusic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Favourite songs, newest first, kept as a Gson list in their own preferences. Work runs on one
 * background thread; results come back on the main thread.
 */
public abstract class MusicCollectUtil {
    public static final String PREFS_NAME = "music_collect_sp";
    public static final String KEY_COLLECT_MUSIC_LIST = "key_collect_music_list";
    /**
     * A single thread runs tasks one after another, which keeps concurrent adds and removes from
     * losing each other's changes.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Gson GSON = new Gson();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface OnListListener {
        void onListLoaded(List<CommonMusic> list);
    }

    public interface OnResultListener {
        void onResult(boolean success);
    }

    /**
     * A stored list that is missing or unreadable arrives as an empty list, never null.
     */
    public static void loadMusicList(Context context, OnListListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonMusic> list = load(context);
            MAIN_HANDLER.post(() -> {
                if (listener != null) listener.onListLoaded(list);
            });
        });
    }

    /** Adds the song at the top; false when it is already collected. */
    public static void addMusic(Context context, CommonMusic music, OnResultListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonMusic> list = load(context);
            // A null song, or one whose key is already stored, is not added and reports false.
            boolean added = music != null && indexOf(list, music.getUniqueKey()) < 0;
            if (added) {
                // Inserted at index 0, which keeps the list newest first.
                list.add(0, music);
                save(context, list);
            }
            post(listener, added);
        });
    }

    /**
     * Removes every entry with the song's key, including duplicates, and reports true if any was
     * removed.
     */
    public static void removeMusic(Context context, CommonMusic music, OnResultListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonMusic> list = load(context);
            boolean removed = false;
            if (music != null) {
                Iterator<CommonMusic> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getUniqueKey(), music.getUniqueKey())) {
                        iterator.remove();
                        removed = true;
                    }
                }
            }
            // Writes only when something was removed.
            if (removed) save(context, list);
            post(listener, removed);
        });
    }

    public static void checkMusicCollected(Context context, CommonMusic music, OnResultListener listener) {
        EXECUTOR.execute(() -> post(listener, music != null && indexOf(load(context), music.getUniqueKey()) >= 0));
    }

    /**
     * TextUtils.equals is null-safe, so a null key matches a stored entry whose key is also null.
     */
    private static int indexOf(List<CommonMusic> list, String uniqueKey) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getUniqueKey(), uniqueKey)) return i;
        }
        return -1;
    }

    private static void post(OnResultListener listener, boolean result) {
        MAIN_HANDLER.post(() -> {
            if (listener != null) listener.onResult(result);
        });
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context so the preferences are never tied to an activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static List<CommonMusic> load(Context context) {
        String json = prefs(context).getString(KEY_COLLECT_MUSIC_LIST, null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<CommonMusic>>() {
            }.getType();
            List<CommonMusic> list = GSON.fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static void save(Context context, List<CommonMusic> list) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next load on the executor sees the new list.
        prefs(context).edit().putString(KEY_COLLECT_MUSIC_LIST, GSON.toJson(list)).apply();
    }
}
