/*
 * Dispatches one-argument callbacks by an integer kind, using the captured object as context:
 * album comparison, a toast, forwarding a banner title, player seeking, parsing a lyric response
 * and installing lyrics. Kind 11 hands its parsed lines to a captured ActionLambda, and a
 * fallback-kind instance capturing a Song writes them into the shared MusicPlayback state.
 */
package app.common

import android.widget.Toast
import com.velmetra.libs.model.SongInfo
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.compose.LyricLine
import com.telrelin.toolbox.compose.parseLrc
import com.telrelin.toolbox.compose.MovieBannerItem
import com.telrelin.toolbox.compose.MusicPlayback
import com.telrelin.toolbox.compose.Song
import com.telrelin.toolbox.player.VideoPlayerHelper
import org.json.JSONObject

/**
 * 按 kind 分派的单参数 lambda,capture 为捕获的对象。
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val capture: Any?) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Yields a Boolean that is true when both songs share an album; a wrong argument or
        // capture type throws ClassCastException.
        0 -> (p1 as SongInfo).album == (capture as SongInfo).album
        8 -> {
            val msg = p1 as String
            val context = (capture as MainActivity).context
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            Unit
        }
        9 -> {
            val item = p1 as MovieBannerItem
            (capture as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(item.title)
            Unit
        }
        10 -> {
            val floatValue = p1 as Float
            (capture as VideoPlayerHelper?)?.player?.seekTo(floatValue.toLong())
            Unit
        }
        11 -> {
            val raw = p1 as String
            var lrcStr = ""
            try {
                val json = JSONObject(raw)
                // A missing lrc object leaves lrcStr empty, and malformed JSON is caught below
                // with the same result.
                val lyric = json.optJSONObject("lrc")?.optString("lyric")
                if (lyric != null) {
                    lrcStr = lyric
                }
            } catch (e: Exception) {
                // 响应无法解析时按无歌词处理
            }
            // Blank text still produces a list, so the receiver always gets a value and can end
            // the loading state.
            val lines = if (lrcStr.isBlank()) emptyList<Any?>() else parseLrc(lrcStr)
            (capture as ActionLambda).invoke(lines)
            Unit
        }
        // 仍是同一首歌时才写入歌词
        else -> {
            val lines = p1 as List<*>
            val song = capture as Song
            // Both id and source must match. A response that arrives after a track switch is
            // dropped, and lyricsLoading is left unchanged.
            if (MusicPlayback.getCurrentSong()?.id == song.id) {
                if (MusicPlayback.getCurrentSong()?.source == song.source) {
                    MusicPlayback.lyrics.value = lines as List<LyricLine>
                    MusicPlayback.lyricsLoading.value = false
                    MusicPlayback.refreshLyrics()
                }
            }
            Unit
        }
    }
}
