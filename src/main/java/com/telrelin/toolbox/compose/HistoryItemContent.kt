/*
 * Renders one row of a lazy list as a MovieCard for items[index], with the subtitle chosen by the
 * tab value in tabIndexDelegate. Tab 0 builds a watch line from the song's label, position and
 * duration. Any other tab shows when the song was favourited. The click handler, a
 * SongClickAction, is kept in the composer and rebuilt only when a composer.l check on song or
 * context returns true or nothing is stored yet.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import com.velmetra.libs.model.SongInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryItemContent(
    private val items: List<SongInfo>,
    private val context: Context,
    private val tabIndexDelegate: androidx.compose.runtime.i0_2,
) : kotlin.jvm.internal.Lambda<Any?>(4),
    (androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        var `$dirty` = changed
        if ((changed and 6) == 0) {
            `$dirty` = `$dirty` or (if (composer.K(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (composer.i(index)) 32 else 16)
        }
        // The row is drawn when composer.C accepts the low bit and whether the scope and index
        // slots are not both at their lower values; otherwise composer.v() runs.
        if (composer.C(`$dirty` and 1, (`$dirty` and 0x93) != 0x92)) {
            val song = items[index]
            composer.L(-417216638)
            // The value is read as a Number, so any non-zero number selects the favourites
            // subtitle.
            val isLoveTab = (tabIndexDelegate.value as Number).toInt() != 0
            val subText =
                if (!isLoveTab) {
                    // "label · position / duration", each part only when present
                    val builder = StringBuilder()
                    val label = song.watchLabel ?: ""
                    if (label.isNotEmpty()) {
                        builder.append(label)
                    }
                    val position = song.position
                    val duration = song.duration
                    // With an empty label, a position of 0 and a duration of 120000, the text is
                    // just formatDuration(120000) with no separator. If all three are absent, 已观看
                    // is shown.
                    if (position > 0L) {
                        if (builder.isNotEmpty()) {
                            builder.append(" · ")
                        }
                        builder.append(formatDuration(position))
                    }
                    if (duration > 0L) {
                        if (builder.isNotEmpty()) {
                            builder.append(" / ")
                        }
                        builder.append(formatDuration(duration))
                    }
                    if (builder.isEmpty()) "已观看" else builder.toString()
                } else {
                    val loveTime = song.loveTime
                    val time =
                        if (loveTime <= 0L) {
                            "已收藏"
                        } else {
                            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(loveTime))
                        }
                    "收藏于 " + time
                }
            composer.L(-1814567524)
            val invalid =
                composer.l(song) or composer.l(context)
            var `it$iv` = composer.g()
            // A fresh SongClickAction is created and stored with composer.E when either check is
            // true or the stored value is the i_2.a_2.a marker.
            if (invalid || `it$iv` === androidx.compose.runtime.i_2.a_2.a) {
                `it$iv` = SongClickAction(1, song, context)
                composer.E(`it$iv`)
            }
            val onClick = `it$iv` as () -> Unit
            composer.D()
            MovieCard(song, subText, onClick, composer, 0)
            composer.D()
            return
        } else {
            composer.v()
        }
    }
}
