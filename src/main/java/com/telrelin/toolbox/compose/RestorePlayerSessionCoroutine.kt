/*
 * Restores the last saved player session from the private "music_player_session" preferences into
 * the MusicPlayer state holders without starting playback. The current song, queue and lyrics are
 * JSON strings and are all parsed before any state is assigned. Position, duration, play mode and
 * volume are read directly and then clamped or given a fallback.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import org.json.JSONObject

//******************************
// 恢复上次播放会话
//******************************
fun restorePlayerSession(context: Context) {
    val appCtx = context.applicationContext
    // 仅在未恢复过且当前无歌曲时执行
    if (MusicPlayer.isRestored || MusicPlayer.getCurrentSong() != null) return
    // The flag is set before the try, so a blank, empty or malformed session still counts as
    // restored and later calls do not retry.
    MusicPlayer.isRestored = true

    try {
        val prefs = appCtx.getSharedPreferences("music_player_session", Context.MODE_PRIVATE)

        val songStr = prefs.getString("song", "") ?: ""
        if (songStr.isBlank()) return

        // 解析当前歌曲
        val songJson = JSONObject(songStr)
        // optString yields an empty string for missing keys, so partial JSON still builds a Song.
        val song = Song(
            title = songJson.optString("title"),
            artist = songJson.optString("artist"),
            pic = songJson.optString("pic"),
            id = songJson.optString("id"),
            source = songJson.optString("source")
        )

        // 解析播放队列
        val queueStr = prefs.getString("queue", "[]") ?: "[]"
        val queueArr = org.json.JSONArray(queueStr)
        val queue = mutableListOf<Song>()
        for (i in 0 until queueArr.length()) {
            val o = queueArr.getJSONObject(i)
            queue.add(Song(o.optString("title"), o.optString("artist"), o.optString("pic"), o.optString("id"), o.optString("source")))
        }
        // This guard is required because coerceIn(0, -1) below would throw on an empty range.
        if (queue.isEmpty()) return

        // For example, a stored 7 with 3 songs becomes 2, and -1 becomes 0.
        val index = prefs.getInt("queue_index", 0).coerceIn(0, queue.size - 1)

        // 解析歌词
        val lyricsStr = prefs.getString("lyrics", "[]") ?: "[]"
        val lyricsArr = org.json.JSONArray(lyricsStr)
        val lyrics = mutableListOf<LyricLine>()
        for (i in 0 until lyricsArr.length()) {
            val o = lyricsArr.getJSONObject(i)
            // An entry without "time" gets timestamp 0.
            lyrics.add(LyricLine(o.optLong("time", 0), o.optString("text")))
        }

        // 恢复到内存状态（不自动播放，加载状态设为 false）
        MusicPlayer.appContext = appCtx.applicationContext
        // All JSON parsing is already done, so a malformed string throws before this point and
        // leaves the in-memory state untouched.
        MusicPlayer.songState.value = song
        MusicPlayer.queueState.value = queue
        MusicPlayer.setIndex(index)
        MusicPlayer.positionState.longValue = prefs.getLong("position", 0).coerceAtLeast(0)
        MusicPlayer.durationState.longValue = prefs.getLong("duration", 0).coerceAtLeast(0)

        // 恢复播放模式
        val modeStr = prefs.getString("play_mode", PlayMode.ORDER.name) ?: PlayMode.ORDER.name
        // An unknown or renamed mode name falls back to ORDER instead of failing the restore.
        MusicPlayer.playModeState.value = try { PlayMode.valueOf(modeStr) } catch (_: Exception) { PlayMode.ORDER }

        // 恢复音量
        val vol = prefs.getFloat("volume", 1f).coerceIn(0f, 1f)
        // For example, a stored 1.5 becomes 1.0.
        MusicPlayer.volumeState.floatValue = vol

        // 恢复歌词
        MusicPlayer.lyricsState.value = lyrics

        // 加载状态设为 false
        MusicPlayer.loadingState.value = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
