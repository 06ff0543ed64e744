/*
 * Keeps the app's playlists, a music map and each playlist's song list in memory. They are loaded
 * once from SharedPreferences when the singleton is first built and written back as Gson JSON
 * after each change. Public methods change the in-memory state on the calling thread, save the
 * affected blobs, and then post the result to the main thread through the shared Handler. Loading
 * must use the same keys and TypeToken types that the save methods write.
 */
package playlist

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.telrelin.music.bean.CommonMusic
import com.telrelin.music.bean.PlaylistEntity
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PlaylistManager private constructor(context: Context) {
    
    companion object {
        @JvmField
        var instance: PlaylistManager? = null
        
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
        
        /**
         * Synchronized so that concurrent first calls build only one instance. The context passed
         * on later calls is ignored.
         */
        @Synchronized
        @JvmStatic
        @JvmName("getInstance")
        fun getInstance(context: Context): PlaylistManager {
            if (instance == null) {
                instance = PlaylistManager(context)
            }
            return instance!!
        }
    }
    
    /**
     * applicationContext keeps the long-lived singleton from holding an Activity or another
     * short-lived context.
     */
    private val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences("music_playlist_sp", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()
    
    private var playlists: MutableList<PlaylistEntity> = mutableListOf()
    private var musicMap: MutableMap<String, CommonMusic> = HashMap()
    /**
     * Maps a playlistId to its song keys. removePlaylist and createPlaylist keep it in step with
     * playlists.
     */
    private var playlistSongsMap: MutableMap<String, List<String>> = HashMap()
    
    init {
        // Load playlists from SharedPreferences
        val playlistsJson = prefs.getString("key_playlists", null)
        if (playlistsJson != null) {
            try {
                val type = PlaylistListType().type
                // Any parse exception leaves the empty list in place.
                playlists = gson.fromJson(playlistsJson, type)
            } catch (e: Exception) {
                // If parsing fails, start with empty list
            }
        }
        
        // If no playlists exist, create default playlist
        if (playlists.isEmpty()) {
            // Guarantees at least one playlist after startup, and saves it right away so the next
            // launch loads it.
            playlists.add(PlaylistEntity("default_playlist", "默认歌单"))
            savePlaylists()
        }
        
        // Load music map from SharedPreferences
        val musicMapJson = prefs.getString("key_music_map", null)
        if (musicMapJson != null) {
            try {
                val type = MusicMapType().type
                musicMap = gson.fromJson(musicMapJson, type)
            } catch (e: Exception) {
                // If parsing fails, start with empty map
            }
        }
        
        // Load playlist songs map from SharedPreferences
        val playlistSongsMapJson = prefs.getString("key_playlist_songs_map", null)
        if (playlistSongsMapJson != null) {
            try {
                val type = PlaylistSongsMapType().type
                playlistSongsMap = gson.fromJson(playlistSongsMapJson, type)
            } catch (e: Exception) {
                // If parsing fails, start with empty map
            }
        }
    }
    
    interface PlaylistsCallback<T> {
        fun onResult(result: T)
    }
    
    interface RemoveCallback {
        fun onRemoved(success: Boolean)
    }
    
    fun getSortedPlaylists(callback: PlaylistsCallback<MutableList<PlaylistEntity>?>?) {
        // Sort playlists by creation time in descending order (newest first)
        val sortedList = ArrayList(playlists)
        // Sorting a copy leaves the stored order untouched, and the callback receives that copy
        // rather than the live list.
        sortedList.sortWith { p1, p2 -> p2.creationTime.compareTo(p1.creationTime) }
        mainHandler.post { callback?.onResult(sortedList) }
    }
    
    fun removePlaylist(playlistId: String, callback: RemoveCallback?) {
        // Remove every playlist with the given id
        val removed = playlists.removeIf { it.playlistId == playlistId }
        
        // Nothing is saved when no playlist matched, and the callback then receives false.
        if (removed) {
            playlistSongsMap.remove(playlistId)
            
            // Save all data
            savePlaylists()
            savePlaylistSongsMap()
        }
        
        mainHandler.post { callback?.onRemoved(removed) }
    }
    
    /**
     * Makes a playlist named [name] (first in the stored order, with no songs), stores it and hands
     * it to [callback] on the main thread.
     */
    fun createPlaylist(name: String, cover: String, callback: PlaylistsCallback<Any>?) {
        // The id comes from PlaylistEntity and is read back below to key the new empty song list.
        val playlist = PlaylistEntity(null, name, cover)
        playlists.add(0, playlist)
        playlistSongsMap[playlist.playlistId] = ArrayList()
        savePlaylists()
        savePlaylistSongsMap()
        mainHandler.post { callback?.onResult(playlist) }
    }

    @Synchronized
    fun savePlaylists() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The whole list is serialized again on every save.
        prefs.edit().putString("key_playlists", gson.toJson(playlists)).apply()
    }
    
    @Synchronized
    fun saveMusicMap() {
        prefs.edit().putString("key_music_map", gson.toJson(musicMap)).apply()
    }
    
    @Synchronized
    fun savePlaylistSongsMap() {
        prefs.edit().putString("key_playlist_songs_map", gson.toJson(playlistSongsMap)).apply()
    }
}
