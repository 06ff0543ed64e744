/*
 * Keeps the user's collected playlists as a single JSON array under one key in a private
 * SharedPreferences file. Each public operation is queued on one shared single-thread executor,
 * which runs the load, change and save steps for one call before starting the next, so two adds or
 * removes never interleave. Results are always posted to the main thread, and a null listener is
 * tolerated. New entries go to the front of the list, and an entry whose id is already stored is
 * refused.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelin.music.bean.CommonPlaylist;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description : 本地音乐收藏歌单
 */
public abstract class PlaylistCollectUtil {

    /**
     * Nibble-pair decoding followed by a chained XOR with this class's own constants. It returns
     * "" on any exception, such as empty input.
     */
    public static String decryptString(String encoded, int key) {
        try {
            int len = encoded.length() / 2; 
            char[] charArray = encoded.toCharArray(); 
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int j = i * 2; 
                bytes[i] = (byte) ((("".indexOf(charArray[j]) << 4)
                        | ("".indexOf(charArray[j + 1]))));
            }
            byte xor = (byte) (0x02 ^ key);
            byte prev = (byte) (0x38 ^ bytes[0]);
            bytes[0] = prev; 
            for (int i = 1; i < len; i++) {
                byte curr = bytes[i]; 
                prev = (byte) (prev ^ curr ^ xor); 
                bytes[i] = prev;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Name of the private SharedPreferences file that holds the list.
     */
    public static final String PREFS_NAME = "music_playlist_collect_sp";

    /**
     * Holds the entire list serialized by Gson as one JSON array.
     */
    public static final String KEY_COLLECT_PLAYLIST_LIST = "key_collect_playlist_list";

    /**
     * One worker thread serializes every read-modify-write. Because apply() updates the in-memory
     * preferences at once, the next queued task already sees the previous save.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Gson GSON = new Gson();

    /**
     * Invoked on the main thread with whether the id is in the stored list.
     */
    public interface OnCheckListener {
        void onCheckResult(boolean isCollected);
    }

    /**
     * Invoked on the main thread. False covers an empty id, a duplicate on add, or no match on
     * remove.
     */
    public interface OnCollectListener {
        void onCollectResult(boolean success);
    }

    /**
     * Invoked on the main thread with a freshly parsed list. Changing that list does not change
     * the stored data.
     */
    public interface OnListListener {
        void onListLoaded(List<CommonPlaylist> playlistList);
    }

    /**
     * 添加歌单到本地收藏
     */
    public static void addCollectPlaylist(String playlistId, String playlistName, String playlistCoverUrl, Context context, OnCollectListener listener) {
        // An empty or null id fails at once without reading preferences.
        EXECUTOR.execute(() -> {
            if (TextUtils.isEmpty(playlistId)) {
                notifyCollectResult(listener, false);
                return;
            }
            List<CommonPlaylist> playlistList = loadCollectPlaylists(context);
            // Ids are compared with TextUtils.equals, which handles nulls. A match rejects the add
            // and writes nothing.
            for (CommonPlaylist item : playlistList) {
                if (TextUtils.equals(item.getId(), playlistId)) {
                    notifyCollectResult(listener, false);
                    return;
                }
            }
            CommonPlaylist playlist = new CommonPlaylist(playlistId, playlistName, playlistCoverUrl);
            // The unique id is the current time in milliseconds at the moment of adding.
            playlist.setUniqueId(System.currentTimeMillis());
            // Inserting at index 0 keeps the list ordered newest first.
            playlistList.add(0, playlist);
            saveCollectPlaylists(context, playlistList);
            notifyCollectResult(listener, true);
        });
    }

    /**
     * 删除本地收藏歌单
     */
    public static void removeCollectPlaylist(String playlistId, Context context, OnCollectListener listener) {
        EXECUTOR.execute(() -> {
            if (TextUtils.isEmpty(playlistId)) {
                notifyCollectResult(listener, false);
                return;
            }
            List<CommonPlaylist> playlistList = loadCollectPlaylists(context);
            boolean removed = false;
            Iterator<CommonPlaylist> iterator = playlistList.iterator();
            while (iterator.hasNext()) {
                CommonPlaylist item = iterator.next();
                // Only the first entry with a matching id is removed, since the loop breaks after
                // it.
                if (TextUtils.equals(item.getId(), playlistId)) {
                    iterator.remove();
                    removed = true;
                    break;
                }
            }
            // Nothing is written when no entry matched.
            if (removed) {
                saveCollectPlaylists(context, playlistList);
            }
            notifyCollectResult(listener, removed);
        });
    }

    /**
     * 检查歌单是否已收藏
     */
    public static void checkPlaylistCollected(String playlistId, Context context, OnCheckListener listener) {
        EXECUTOR.execute(() -> {
            if (TextUtils.isEmpty(playlistId)) {
                notifyCheckResult(listener, false);
                return;
            }
            // The stored list is reread for each check, so the result reflects every earlier
            // queued add or remove.
            List<CommonPlaylist> playlistList = loadCollectPlaylists(context);
            boolean collected = false;
            for (CommonPlaylist item : playlistList) {
                if (TextUtils.equals(item.getId(), playlistId)) {
                    collected = true;
                    break;
                }
            }
            notifyCheckResult(listener, collected);
        });
    }

    /**
     * 获取本地收藏歌单
     */
    public static void getCollectedPlaylists(Context context, OnListListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonPlaylist> playlistList = loadCollectPlaylists(context);
            // The list is built on the worker thread and handed to the listener on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onListLoaded(playlistList);
                }
            });
        });
    }

    public static SharedPreferences getPrefs(Context context) {
        // The application context is used so the preferences are always opened from it, whatever
        // Context the caller passed.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static List<CommonPlaylist> loadCollectPlaylists(Context context) {
        String json = getPrefs(context).getString(KEY_COLLECT_PLAYLIST_LIST, null);
        // A missing key (null) or an empty string both yield a new, empty, mutable list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CommonPlaylist objects rather than plain maps.
        Type listType = new TypeToken<ArrayList<CommonPlaylist>>() {
        }.getType();
        List<CommonPlaylist> playlistList = GSON.fromJson(json, listType);
        // Gson returns null for the JSON literal null, and that case becomes an empty list here.
        return playlistList != null ? playlistList : new ArrayList<>();
    }

    public static void saveCollectPlaylists(Context context, List<CommonPlaylist> playlistList) {
        String json = GSON.toJson(playlistList);
        // apply() changes the in-memory preferences at once and writes to disk in the background.
        getPrefs(context).edit().putString(KEY_COLLECT_PLAYLIST_LIST, json).apply();
    }

    public static void notifyCollectResult(OnCollectListener listener, boolean success) {
        // A fresh main-looper Handler per call moves the callback onto the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCollectResult(success);
            }
        });
    }

    public static void notifyCheckResult(OnCheckListener listener, boolean collected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCheckResult(collected);
            }
        });
    }
}
