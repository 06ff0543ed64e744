/*
 * Holds one process-wide playback session as Compose state the UI can observe: queue, index,
 * current song, progress, mode, volume, sleep timer and lyrics. playList, playNext and addToNext
 * change the queue or index, and most then call playSong. playSong sets the current song, saves a
 * snapshot, starts a lyrics fetch chosen by the song's source, and hands URL lookup to
 * MusicUrlResolver3. saveSession writes the snapshot as JSON to the music_player_session
 * preferences and does nothing while appContext is null. Two main-thread runnables repost
 * themselves: one mirrors progress every 500ms and autosaves, the other counts the sleep timer
 * down in one-second steps.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import kotlin.random.Random

/**
 * 音乐播放会话管理（单例模式）：维护播放列表、当前索引、播放模式等状态，
 * 提供 playSong/stopAndClearSession/saveSession/playNext 等播放操作入口。
 */
object MusicPlayback {
    val mainHandler = Handler(Looper.getMainLooper())
    val currentSong = mutableStateOf<MusicPlaylistSong?>(null)
    // 播放列表数据源
    val playlist = mutableStateOf<List<MusicPlaylistSong>>(emptyList())
    /**
     * -1 means nothing is selected. playSong returns early when the index falls outside the
     * playlist.
     */
    val queueIndex = mutableIntStateOf(-1)
    // 播放状态
    val isPlaying = mutableStateOf(false)
    val position = mutableLongStateOf(0L)
    val duration = mutableLongStateOf(0L)
    val playMode = mutableStateOf(PlayMode.ORDER)
    val volume = mutableFloatStateOf(1f)
    val sleepTimerRemaining = mutableLongStateOf(0L)
    val lyrics = mutableStateOf<List<LyricLine>>(emptyList())
    val lyricsLoading = mutableStateOf(false)
    var player: androidx.media3.exoplayer.ExoPlayer? = null
    /**
     * Set by playSong to the application context, so later saves and clears can reach
     * SharedPreferences without a Context from the caller.
     */
    var appContext: Context? = null
    /**
     * Starting at 0 makes the first progressUpdater run save at once.
     */
    var lastSaveTime = 0L
    var ready = false
    var sleepTimerActive = false

    /**
     * 播放当前队列索引处的歌曲：更新当前歌曲与位置 → 保存会话 → 加载歌词 → 解析播放地址。
     * @param context Android Context
     * @param startPosition 起始播放位置（毫秒），0 表示从头播放
     */
    fun playSong(context: Context, startPosition: Long) {
        // Returns silently for -1 or an index past the end, and leaves all state unchanged.
        val song = getPlaylist().getOrNull(queueIndex.intValue) ?: return
        appContext = context.applicationContext
        currentSong.value = song
        position.value = startPosition
        // Lyrics are cleared before saveSession, so the stored snapshot carries no lyrics from the
        // previous song.
        lyrics.value = emptyList()
        lyricsLoading.value = true
        saveSession()
        val onLyrics: (List<LyricLine>) -> Unit = { lines ->
            mainHandler.post {
                // Lyrics may arrive late from background threads. This check runs on the main
                // thread and drops lines for a song that is no longer current, for example after a
                // quick playNext.
                if (getCurrentSong() == song) {
                    lyrics.value = lines
                    lyricsLoading.value = false
                }
            }
        }
        val source = song.source
        val id = song.id
        // 按歌曲来源选择歌词接口
        if (source.startsWith("QQ")) {
            HttpUtil.get(
                "https://c.y.qq.com/lyric/fcgi-bin/fcg_query_lyric_new.fcg?format=json&nobase64=1&songmid=$id",
                mapOf(
                    "Referer" to "https://y.qq.com/",
                    "User-Agent" to "Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36"
                )
            ) { body -> parseQqLyrics(body, onLyrics) }
        } else if (source.startsWith("酷我")) {
            // An id of MUSIC_12345 becomes 12345. An id that is not numeric after the prefix gets
            // empty lyrics without any request.
            val musicId = id.removePrefix("MUSIC_").toLongOrNull()
            if (musicId == null) {
                onLyrics(emptyList())
            } else {
                // The fetcher runs on a new plain thread. onLyrics posts its result back to
                // mainHandler, so state is written on the main thread.
                Thread { fetchKuwoLyrics(musicId, onLyrics) }.start()
            }
        } else if (source.startsWith("网易云")) {
            HttpUtil.get(
                "https://interface3.music.163.com/api/song/lyric?id=" + id + "&lv=-1&kv=-1&tv=-1",
                mapOf(
                    "User-Agent" to "Mozilla/5.0 (Linux; Android 12; EBG-AN10 Build/HUAWEIEBG-AN10; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/91.0.4472.114 Mobile Safari/537.36"
                )
            ) { body -> parseNeteaseLyrics(body, onLyrics) }
        } else if (source.startsWith("酷狗")) {
            Thread { fetchKugouLyrics(song, onLyrics) }.start()
        } else {
            // Unknown sources get an empty list at once, which also clears lyricsLoading through
            // the posted callback.
            onLyrics(emptyList())
        }
        // URL resolution starts right after the lyrics request and does not wait for it or depend
        // on its result.
        MusicUrlResolver3.playSong(PlayUrlAction(context, startPosition), source, id)
    }

    /**
     * 按播放模式切换到下一首并从头播放。
     */
    fun playNext(context: Context) {
        if (getPlaylist().isEmpty()) return
        // Shuffle draws random indices until one differs from the current index. With one song the
        // index stays the same, so that song restarts. Other modes wrap around: with 5 songs,
        // index 4 goes to 0.
        val next = when (getPlayMode()) {
            PlayMode.SHUFFLE -> {
                if (getPlaylist().size <= 1) queueIndex.intValue
                else {
                    var index: Int
                    do {
                        index = Random.nextInt(getPlaylist().size)
                    } while (index == queueIndex.intValue)
                    index
                }
            }
            else -> (queueIndex.intValue + 1) % getPlaylist().size
        }
        setQueueIndex(next)
        playSong(context, 0)
    }

    /**
     * 将歌曲插入到当前歌曲之后；队列为空或无当前索引时直接播放该歌曲。
     */
    fun addToNext(context: Context, song: MusicPlaylistSong) {
        // With no queue or no selection, the song becomes a one-item queue and starts playing
        // instead of being inserted.
        if (getPlaylist().isEmpty() || queueIndex.intValue < 0) {
            playList(context, listOf(song), 0)
            return
        }
        // minOf clamps a stale index. With 3 songs and current index 2, the song goes at position
        // 3, the end of the list.
        val insertIndex = minOf(queueIndex.intValue + 1, getPlaylist().size)
        // A new list is built and assigned, so the playlist state receives a new value. The
        // current index is unchanged, so the current song stays selected.
        val mutableList = ArrayList(getPlaylist())
        mutableList.add(insertIndex, song)
        playlist.value = mutableList
        saveSession()
        Toast.makeText(context, "已加入下一首播放", Toast.LENGTH_SHORT).show()
    }

    /**
     * 将整个播放列表替换为指定列表，并从 startIndex 开始播放。
     */
    fun playList(context: Context, songs: List<MusicPlaylistSong>, startIndex: Int) {
        // An empty list is ignored and the current session stays as it was.
        if (songs.isEmpty()) return
        playlist.value = songs
        // startIndex is clamped: -2 becomes 0, and 10 on a 3-song list becomes 2.
        setQueueIndex(startIndex.coerceIn(0, songs.size - 1))
        playSong(context, 0)
    }

    /**
     * 停止播放并清空会话状态及已保存的会话数据。
     */
    fun stopAndClearSession() {
        releasePlayer()
        sleepTimerActive = false
        setSleepTimerRemaining(0L)
        // The pending timer tick is removed along with its flag and remaining time, so it cannot
        // pause a later session.
        mainHandler.removeCallbacks(sleepTimerTask)
        currentSong.value = null
        playlist.value = emptyList()
        setQueueIndex(-1)
        lyrics.value = emptyList()
        lyricsLoading.value = false
        try {
            // Clears the stored session directly. Nothing happens if appContext was never set.
            val sp = appContext?.getSharedPreferences("music_player_session", Context.MODE_PRIVATE)
            sp?.edit()?.clear()?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存完整播放会话到 SharedPreferences（含歌词快照）。
     * 保存：当前歌曲、播放列表、队列索引、播放位置、时长、模式、音量、歌词快照。
     * 无当前歌曲时清空已保存的数据。
     */
    /** Saves the snapshot after a change of play mode, position or lyrics (the leftovers' name for [saveSession]). */
    @JvmStatic
    fun refresh() = saveSession()

    fun refreshLyrics() = saveSession()

    fun saveSession() {
        // Nothing is saved until appContext is known.
        val prefs = appContext?.getSharedPreferences("music_player_session", Context.MODE_PRIVATE) ?: return
        try {
            val song = getCurrentSong()
            // With no current song, the stored session is wiped instead of being saved as an empty
            // snapshot.
            if (song == null) {
                prefs.edit().clear().apply()
                return
            }
            // Each song, current or queued, is stored as its title, artist, pic, id and source.
            val songObj = JSONObject()
                .put("title", song.title)
                .put("artist", song.artist)
                .put("pic", song.pic)
                .put("id", song.id)
                .put("source", song.source)

            val listArr = JSONArray()
            for (item in getPlaylist()) {
                listArr.put(JSONObject()
                    .put("title", item.title)
                    .put("artist", item.artist)
                    .put("pic", item.pic)
                    .put("id", item.id)
                    .put("source", item.source))
            }

            val lyricsArr = JSONArray()
            for (line in lyrics.value) {
                lyricsArr.put(JSONObject().put("time", line.timeMs).put("text", line.text))
            }

            // All keys go through one editor and one apply(), so they are written together in the
            // background. Any exception while building or writing is only logged.
            prefs.edit()
                .putString("song", songObj.toString())
                .putString("queue", listArr.toString())
                .putInt("queue_index", queueIndex.intValue)
                .putLong("position", position.value)
                .putLong("duration", duration.value)
                .putString("play_mode", getPlayMode().name)
                .putFloat("volume", volume.value)
                .putString("lyrics", lyricsArr.toString())
                .apply()
        } catch (e: Exception) { e.printStackTrace() }
    }
    /**
     * Reposts itself every 500ms until releasePlayer removes it. Position and duration update only
     * while playing, and a negative (unknown) duration is stored as 0.
     */
    val progressUpdater = object : Runnable {
        override fun run() {
            val p = player
            if (p != null && p.isPlaying) {
                position.value = p.currentPosition
                duration.value = p.duration.coerceAtLeast(0L)
            }
            // Auto-save every 5 seconds
            val now = System.currentTimeMillis()
            // Throttled: at 500ms ticks, about every tenth run saves, including while paused.
            if (now - lastSaveTime >= 5000) {
                lastSaveTime = now
                saveSession()
            }
            mainHandler.postDelayed(this, 500)
        }
    }
    val sleepTimerTask = object : Runnable {
        override fun run() {
            // A run with nothing left to count stops without reposting.
            if (sleepTimerRemaining.value <= 0) return
            setSleepTimerRemaining(sleepTimerRemaining.value - 1000)
            // Each run subtracts 1000ms. Starting from 3000, the runs leave 2000, then 1000, then
            // 0, which pauses the player and ends the reposting.
            if (sleepTimerRemaining.value <= 0) {
                setSleepTimerRemaining(0L)
                sleepTimerActive = false
                player?.pause()
            } else {
                mainHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * 释放播放器资源：移除进度回调 → 重置播放状态 → 停止并释放播放器。
     */
    fun releasePlayer() {
        // The progress callback is removed first, so it cannot read a player that is being
        // released.
        mainHandler.removeCallbacks(progressUpdater)
        val p = player
        // player is set to null before stop and release, so a later togglePlayPause takes the
        // replay path. Errors from stop or release are swallowed.
        player = null
        isPlaying.value = false
        position.value = 0L
        duration.value = 0L
        if (p != null) {
            try {
                p.stop()
                p.release()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 切换播放/暂停；播放器尚未创建时从已保存的位置重新播放当前歌曲。
     */
    fun togglePlayPause() {
        val p = player
        if (p != null) {
            // With a live player, this only flips between pause and play.
            if (p.isPlaying) p.pause() else p.play()
        } else {
            val context = appContext
            if (context != null && getCurrentSong() != null) {
                // Restored from persistence but player not yet recreated — trigger playback
                val current = player
                if (current != null) current.play()
                else if (getCurrentSong() != null && getPlaylist().isNotEmpty() && queueIndex.intValue in getPlaylist().indices) {
                    appContext = context.applicationContext
                    playSong(context, position.value.coerceAtLeast(0L))
                }
            }
        }
    }

    fun getCurrentSong(): MusicPlaylistSong? = currentSong.value

    fun getPlaylist(): List<MusicPlaylistSong> = playlist.value

    fun getPlayMode(): PlayMode = playMode.value

    fun setQueueIndex(value: Int) { queueIndex.intValue = value }

    fun setSleepTimerRemaining(value: Long) { sleepTimerRemaining.value = value }
}
