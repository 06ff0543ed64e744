/*
 * Keeps a process-wide playlist store made of three in-memory structures mirrored to
 * SharedPreferences as JSON: the playlist list, a map from track unique key to track, and a map
 * from playlist id to an ordered list of track keys. The constructor loads all three once,
 * creating a default playlist if none exist. The public async methods hand work to one
 * single-thread executor; each changes memory, saves the changed structures and posts the result
 * to MAIN_HANDLER. A track is stored once in the key map and referenced by key from any number of
 * playlists, and neither removing a track nor deleting a playlist removes its entry from that map.
 */
package com.telrelin.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.bean.PlaylistEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlaylistManager {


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
            byte xor = (byte) (0x38 ^ key);
            byte prev = (byte) (0x26 ^ bytes[0]);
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

    // ==========================================
    // 定义类常量
    // ==========================================
    public static final String KEY_PLAYLISTS = "key_playlists";
    /**
     * Preference key for the JSON object that maps track unique keys to CommonMusic.
     */
    public static final String KEY_MUSIC_MAP = "key_music_map";
    /**
     * Preference key for the JSON object that maps playlist ids to ordered lists of track keys.
     */
    public static final String KEY_PLAYLIST_SONGS_MAP = "key_playlist_songs_map";

    public static final String PREFS_NAME = "music_playlist_sp";

    /**
     * Opened from the application context in the constructor and shared by all three save methods.
     */
    public final SharedPreferences prefs;
    public final Gson gson;

    // ==========================================
    // 异步线程池
    // ==========================================
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * All listener results are posted through this handler, so callbacks run on the main thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // ==========================================
    // 内部缓存结构
    // ==========================================
    public List<PlaylistEntity> playlists;
    /**
     * Keyed by CommonMusic.getUniqueKey(). It is shared by every playlist that references a key.
     */
    public Map<String, CommonMusic> musicMap;
    /**
     * Each list keeps keys in insertion order, and getPlaylistSongsInternal returns tracks in that
     * order.
     */
    public Map<String, List<String>> playlistSongsMap;

    // ==========================================
    // 回调接口
    // ==========================================
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    public interface OnBooleanListener {
        void onBooleanResult(boolean success);
    }

    /**
     * Set on first use by getInstance and then reused for the life of the process.
     */
    public static PlaylistManager instance;

    /**
     * Synchronized so two threads cannot build two instances. Only the first caller's context is
     * used; later contexts are ignored.
     */
    public static synchronized PlaylistManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistManager(context);
        }
        return instance;
    }

    /**
     * Reads all three stored structures synchronously on the calling thread.
     */
    public PlaylistManager(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.gson = new Gson();
        loadState();
    }

    // ==========================================
    // 初始化和状态维护
    // ==========================================
    public final void loadState() {
        String plJson = prefs.getString(KEY_PLAYLISTS, null);
        if (plJson != null) {
            try {
                Type type = new TypeToken<List<PlaylistEntity>>() {
                }.getType();
                // A parse failure is swallowed and leaves the field null, and the null check below
                // then falls back to an empty list.
                playlists = gson.fromJson(plJson, type);
            } catch (Exception ignored) {
            }
        }
        if (playlists == null) playlists = new ArrayList<>();

        // 初始化默认歌单
        if (playlists.isEmpty()) {
            // With an empty or missing list, a single default playlist is added and saved at once,
            // so a freshly loaded manager always has at least one playlist.
            PlaylistEntity defaultPlaylist = new PlaylistEntity("default_playlist", "");
            playlists.add(defaultPlaylist);
            savePlaylists();
        }

        String songsJson = prefs.getString(KEY_MUSIC_MAP, null);
        if (songsJson != null) {
            try {
                Type mapType = new TypeToken<Map<String, CommonMusic>>() {
                }.getType();
                musicMap = gson.fromJson(songsJson, mapType);
            } catch (Exception ignored) {
            }
        }
        // Missing or unparsable data becomes an empty map, so later lookups never hit a null map.
        if (musicMap == null) musicMap = new HashMap<>();


        String relJson = prefs.getString(KEY_PLAYLIST_SONGS_MAP, null);
        if (relJson != null) {
            try {
                Type relType = new TypeToken<Map<String, List<String>>>() {
                }.getType();
                playlistSongsMap = gson.fromJson(relJson, relType);
            } catch (Exception ignored) {
            }
        }
        if (playlistSongsMap == null) playlistSongsMap = new HashMap<>();
    }

    public final synchronized void savePlaylists() {
        // Synchronized on this manager. Each call serializes the whole list again.
        prefs.edit().putString(KEY_PLAYLISTS, gson.toJson(playlists)).apply();
    }

    public final synchronized void saveMusicMap() {
        prefs.edit().putString(KEY_MUSIC_MAP, gson.toJson(musicMap)).apply();
    }

    public final synchronized void savePlaylistSongs() {
        prefs.edit().putString(KEY_PLAYLIST_SONGS_MAP, gson.toJson(playlistSongsMap)).apply();
    }


    public void getPlaylists(OnResultListener<List<PlaylistEntity>> listener) {
        // Sorting and copying happen on the executor, behind any mutations queued before this
        // call.
        EXECUTOR.execute(() -> loadSortedPlaylists(listener));
    }

    public final void loadSortedPlaylists(OnResultListener<List<PlaylistEntity>> listener) {
        // The copy is shallow: the caller gets its own list but the same PlaylistEntity objects.
        List<PlaylistEntity> copy = new ArrayList<>(playlists);
        // Descending by create time: times 100 and 200 sort as 200 then 100.
        copy.sort((p1, p2) -> Long.compare(p2.getCreateTime(), p1.getCreateTime()));
        MAIN_HANDLER.post(() -> listener.onResult(copy));
    }

    public void getPlaylistSongs(String playlistId, OnResultListener<List<CommonMusic>> listener) {
        EXECUTOR.execute(() -> getPlaylistSongsInternal(playlistId, listener));
    }

    /**
     * Builds the track list from the playlist's key list. An unknown playlist id gives an empty
     * list, and keys with no musicMap entry are skipped.
     */
    public final void getPlaylistSongsInternal(String playlistId, OnResultListener<List<CommonMusic>> listener) {
        List<CommonMusic> list = new ArrayList<>();
        List<String> musicUniqueKeys = playlistSongsMap.get(playlistId);
        if (musicUniqueKeys != null) {
            for (String musicUniqueKey : musicUniqueKeys) {
                CommonMusic music = musicMap.get(musicUniqueKey);
                if (music != null) {
                    list.add(music);
                }
            }
        }
        MAIN_HANDLER.post(() -> listener.onResult(list));
    }


    public void addMusicToPlaylist(String playlistId, CommonMusic music, OnBooleanListener listener) {
        EXECUTOR.execute(() -> addMusicToPlaylistInternal(music, playlistId, listener));
    }

    public void addMusicsToPlaylist(String playlistId, List<CommonMusic> musics, OnResultListener<Integer> listener) {
        EXECUTOR.execute(() -> addMusicsToPlaylistInternal(musics, playlistId, listener));
    }

    public final void addMusicsToPlaylistInternal(List<CommonMusic> musics, String playlistId, OnResultListener<Integer> listener) {
        // Returns 0 without touching state for an empty track list or an empty id. The playlist id
        // itself is not checked against the playlists list.
        if (musics.isEmpty() || playlistId.isEmpty()) {
            MAIN_HANDLER.post(() -> listener.onResult(0));
            return;
        }

        // Every track with a non-null key is written, replacing any stored track with that key.
        // The map is saved even if no key ends up added to the playlist.
        for (CommonMusic m : musics) {
            String uniqueKey = m.getUniqueKey();
            if (uniqueKey != null) {
                musicMap.put(uniqueKey, m);
            }
        }
        saveMusicMap();

        // computeIfAbsent creates the key list for an id that has none yet.
        List<String> musicUniqueKeys = playlistSongsMap.computeIfAbsent(playlistId, k -> new ArrayList<>());
        int addedCount = 0;

        // Deduplicates both against existing keys and within the input: adding [A, B, A] to [B]
        // appends only A, so the count is 1.
        for (CommonMusic m : musics) {
            if (!musicUniqueKeys.contains(m.getUniqueKey())) {
                musicUniqueKeys.add(m.getUniqueKey());
                addedCount++;
            }
        }

        // The playlist-song map is saved only when something changed.
        if (addedCount > 0) {
            savePlaylistSongs();
        }

        final int finalCount = addedCount;
        MAIN_HANDLER.post(() -> listener.onResult(finalCount));
    }

    /**
     * Unlike the bulk add, an existing stored track is kept and not overwritten. Adding an already
     * present key still reports true. Any exception is printed and reported as false.
     */
    public final void addMusicToPlaylistInternal(CommonMusic music, String playlistId, OnBooleanListener listener) {
        boolean success = true;
        try {
            if (!musicMap.containsKey(music.getUniqueKey())) {
                musicMap.put(music.getUniqueKey(), music);
                saveMusicMap();
            }
            List<String> musicUniqueKeys = playlistSongsMap.computeIfAbsent(playlistId, k -> new ArrayList<>());
            if (!musicUniqueKeys.contains(music.getUniqueKey())) {
                musicUniqueKeys.add(music.getUniqueKey());
                savePlaylistSongs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        final boolean finalSuccess = success;
        MAIN_HANDLER.post(() -> listener.onBooleanResult(finalSuccess));
    }

    public void removeMusicFromPlaylist(String playlistId, String musicUniqueKey, OnBooleanListener listener) {
        EXECUTOR.execute(() -> removeMusicFromPlaylistInternal(playlistId, musicUniqueKey, listener));
    }

    public final void removeMusicFromPlaylistInternal(String playlistId, String musicUniqueKey, OnBooleanListener listener) {
        List<String> musicUniqueKeys = playlistSongsMap.get(playlistId);
        boolean removed = false;
        // List.remove(Object) drops only the first equal key and returns false when the key is
        // absent, so nothing is saved in that case.
        if (musicUniqueKeys != null && musicUniqueKeys.remove(musicUniqueKey)) {
            savePlaylistSongs();
            removed = true;
        }
        final boolean finalResult = removed;
        MAIN_HANDLER.post(() -> listener.onBooleanResult(finalResult));
    }

    public void createPlaylistNamed(String playlistName, OnResultListener<PlaylistEntity> listener) {
        // A name-only playlist is created with an empty cover URL.
        createPlaylist(playlistName, "", listener);
    }

    public void createPlaylist(String playlistName, String playlistCoverUrl, OnResultListener<PlaylistEntity> listener) {
        EXECUTOR.execute(() -> createPlaylistInternal(playlistName, playlistCoverUrl, listener));
    }

    public final void createPlaylistInternal(String playlistName, String playlistCoverUrl, OnResultListener<PlaylistEntity> listener) {
        PlaylistEntity playlist = new PlaylistEntity(null, playlistName, playlistCoverUrl);
        // Index 0 puts the new playlist first in the stored order.
        playlists.add(0, playlist);
        // 为新歌单初始化一个空的歌曲集合
        playlistSongsMap.put(playlist.getId(), new ArrayList<>());
        savePlaylists();
        savePlaylistSongs();
        MAIN_HANDLER.post(() -> listener.onResult(playlist));
    }

    public void deletePlaylist(String playlistId, OnBooleanListener listener) {
        EXECUTOR.execute(() -> deletePlaylistInternal(playlistId, listener));
    }

    public final void deletePlaylistInternal(String playlistId, OnBooleanListener listener) {
        // removeIf drops every playlist with this id. Its key list goes too, but the tracks stay
        // in musicMap for other playlists.
        boolean removed = playlists.removeIf(it -> it.getId().equals(playlistId));
        if (removed) {
            // 1. 删除该歌单下的所有的歌曲
            playlistSongsMap.remove(playlistId);
            savePlaylists();
            // 2. 同步保存到本地
            savePlaylistSongs();
        }
        // Reports false, without saving anything, when no playlist had the id.
        MAIN_HANDLER.post(() -> listener.onBooleanResult(removed));
    }


}
