package app.common

import android.widget.Toast
import androidx.compose.material3.V3_2
import androidx.compose.material3.W3_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.h1_2
import androidx.compose.runtime.A_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.g0_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.draw.f_2
import androidx.compose.ui.graphics.G_2
import androidx.compose.ui.graphics.I_2
import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.z_2
import c0.r_2
import com.velmetra.libs.model.SongInfo
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.compose.KugouLyrics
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
        // Two null albums count as equal.
        0 -> (p1 as SongInfo).album == (capture as SongInfo).album
        1 -> {
            z_2.e(p1 as C_2, capture as String)
            Unit
        }
        // 形状轮廓与底部 downShift 高度的矩形合成路径后交给绘制
        2 -> {
            val drawScope = p1 as f_2
            val expanded = capture as h1_2
            val playlistHeight = expanded.P.d().p
            // Converts to pixels. Density 2.5 times 48 gives 120.
            val downShift = drawScope.density * playlistHeight
            val clipPath = j_2.a()
            val outline = (expanded.O ?: W3_2.a(i_2.a(expanded, W3_2.a) as V3_2, r_2.d))
                .a(drawScope.p.b(), drawScope.p.layoutDirection, drawScope)
            when (outline) {
                is G_2.b_2 -> I_2.k(clipPath, outline.a)
                is G_2.c_2 -> I_2.m(clipPath, outline.a)
                is G_2.a_2 -> clipPath.u(outline.a, 0L)
            }

            val menuClip = j_2.a()
            // Covers the full width and the bottom downShift pixels. The packed size holds the
            // width in its high 32 bits and the height in its low 32 bits. A height of 800 with
            // downShift 120 spans 680 to 800.
            I_2.k(
                menuClip,
                m0.c_2(
                    0f,
                    Float.fromBits((drawScope.p.b() and 0xffffffffL).toInt()) - downShift,
                    Float.fromBits((drawScope.p.b() shr 32).toInt()),
                    Float.fromBits((drawScope.p.b() and 0xffffffffL).toInt())
                )
            )

            val menuPath = j_2.a()
            // Only this combined path reaches the draw call. The separate clipPath and menuClip
            // are not drawn.
            menuPath.r(menuClip, clipPath, 1)
            drawScope.k(g1_2(0, menuPath, expanded))
        }
        // 取打包尺寸的高 32 位
        3 -> {
            val width = ((p1 as G0.l_2).a shr 32).toInt()
            (capture as g0_2).x(width)
            Unit
        }
        4 -> {
            (p1 as androidx.compose.ui.graphics.z_2).h(((capture as d1_2).value as Number).toFloat())
            Unit
        }
        5 -> {
            androidx.compose.ui.layout.g0_2.a_2.d(
                p1 as androidx.compose.ui.layout.g0_2.a_2,
                capture as androidx.compose.ui.layout.g0_2,
                0,
                0
            )
            Unit
        }
        6 -> (p1 as j0_2).b == (capture as d0_2)
        7 -> {
            (capture as A_2).a(p1)
            Unit
        }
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
            (capture as VideoPlayerHelper?)?.playerControl?.sendCommand(5, floatValue.toLong())
            Unit
        }
        11 -> {
            val raw = p1 as String
            var lrcStr = ""
            // Invalid JSON or a missing "lrc" object leaves lrcStr empty.
            try {
                val json = JSONObject(raw)
                val lyric = json.optJSONObject("lrc")?.optString("lyric")
                if (lyric != null) {
                    lrcStr = lyric
                }
            } catch (e: Exception) {
                // 响应无法解析时按无歌词处理
            }
            // Blank lyrics still produce an empty list, so the callback always runs.
            val lines = if (lrcStr.isBlank()) emptyList<Any?>() else KugouLyrics.parseLrc(lrcStr)
            (capture as ActionLambda).invoke(lines)
            Unit
        }
        // 仍是同一首歌时才写入歌词
        else -> {
            val lines = p1 as List<*>
            val song = capture as Song
            // Both id and source must match, so lyrics that arrive after a track change are
            // dropped. With no current song, nothing is written.
            if (MusicPlayback.currentSong()?.id == song.id) {
                if (MusicPlayback.currentSong()?.source == song.source) {
                    MusicPlayback.lyricLines.value = lines
                    MusicPlayback.lyricsLoading.value = false
                    MusicPlayback.refreshLyrics()
                }
            }
            Unit
        }
    }
}
