package com.telrelin.toolbox.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.compose.ArtistItem
import com.telrelin.toolbox.compose.MusicPlaylistSong
import com.telrelin.toolbox.compose.SelectionStates
import kotlin.jvm.internal.Ref
import java.io.IOException

/**
 * Single callable whose behaviour is picked by caseIndex; target and data are cast per case, so a
 * mismatched pair throws ClassCastException on invoke.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val data: Any?
) : () -> Any? {
    constructor(context: Context, config: AppConfigBean?) : this(
        caseIndex = 1,
        target = config,
        data = context
    )

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val qq = target as String
                val context = data as Context
                // Try each QQ intent in turn until one can be started
                val result = listOf(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1&src_type=web&web_src=officialsite")
                    ),
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qq&card_type=person")
                    )
                ).firstNotNullOfOrNull { intent ->
                    runCatching { context.startActivity(intent) }.getOrNull()
                } != null
                // Each intent gets a new start only if the previous one threw, so the toast
                // appears only when both starts failed.
                if (!result) {
                    Toast.makeText(context, "未安装QQ或无法发起会话", Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            1 -> {
                // A missing or mistyped config passes a null link on to openUrl.
                val config = target as? AppConfigBean
                config?.otherConfig?.officialLink?.takeIf { it.isNotEmpty() }?.let { runCatching { (data as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
                Unit
            }

            2 -> {
                val onClick = target as (FunctionItem, S2.a_2) -> Any?
                val action = S2.a_2(3)
                onClick(data as FunctionItem, action)
                Unit
            }

            3 -> {
                val onClick = target as (FunctionItem) -> Any?
                onClick.invoke(data as FunctionItem)
                Unit
            }

            4 -> {
                val callback = target as (AppConfigBean.MusicBanner) -> Any?
                callback.invoke(data as AppConfigBean.MusicBanner)
                Unit
            }

            5 -> {
                val state = data as androidx.compose.runtime.i0_2<Boolean>
                // The state is set before the callback runs, so the callback already sees true.
                state.value = true
                val callback = target as () -> Any?
                callback.invoke()
                Unit
            }

            6 -> {
                val onClick = target as (PlaylistEntity) -> Any?
                onClick.invoke(data as PlaylistEntity)
                Unit
            }

            7 -> {
                val it = target as ArtistItem
                val state = data as androidx.compose.runtime.i0_2<Any?>
                state.value = it
            }

            8 -> {
                val callback = target as (ArtistItem) -> Any?
                callback.invoke(data as ArtistItem)
                Unit
            }

            9 -> {
                val onError = target as (Any?, String) -> Any?
                onError(null, "解析失败：${(data as Exception).message}")
                Unit
            }

            10 -> {
                val onError = target as (Any?, String) -> Any?
                onError(null, "解析失败：${(data as IOException).message}")
                Unit
            }

            11 -> {
                val song = target as MusicPlaylistSong
                (data as androidx.compose.runtime.i0_2<Boolean>).value = false
                SelectionStates.setSelectedItem(song)
                Unit
            }

            12 -> {
                val onClick = target as (Any?) -> Any?
                // The element is read at invoke time, so the latest value put in the ref is
                // passed.
                onClick.invoke((data as Ref.ObjectRef<*>).element)
                Unit
            }

            13 -> {
                val callback = target as (ArrayList<*>) -> Any?
                callback.invoke(data as ArrayList<*>)
                Unit
            }

            else -> {
                val composable = (target as l0.d_2).p
                if (!composable.C) {
                    emptyList<Any?>()
                } else {
                    val slots = composable.c
                    val reader = slots.g()
                    // Find the first group whose object key, or one of whose slots, holds data
                    val firstKey = try {
                        var key: l0.i_2? = null
                        // The scan stops at the first hit, so a group-level match wins over any
                        // slot match in the same group.
                        search@ for (i in 0 until slots.q) {
                            if (reader.l(i)) {
                                val value = reader.n(i)
                                // Matching is by identity, and an I0_2 wrapper matches when its a
                                // field is data; an equal but distinct object is not found.
                                if (value === data || (value as? I0_2)?.a === data) {
                                    key = l0.i_2(i, null)
                                    break
                                }
                            }
                            val dataStart = O0_2.c(reader.b, i)
                            val rootSlots =
                                if (i + 1 < reader.c) reader.b[(i + 1) * 5 + 4] else reader.e
                            for (j in 0 until rootSlots - dataStart) {
                                val entry = reader.h(i, j)
                                if (entry === data || (entry as? I0_2)?.a === data) {
                                    key = l0.i_2(i, j)
                                    break@search
                                }
                            }
                        }
                        key
                    } finally {
                        // The reader is closed even if the scan throws.
                        reader.c()
                    }
                    firstKey?.let {
                        val builder = if (composable.C) {
                            val currentReader = slots.g()
                            try {
                                // A new reader is opened because the one used for the search is
                                // already closed.
                                l0.a_2.c(currentReader, it.a, it.b)
                            } finally {
                                currentReader.c()
                            }
                        } else {
                            emptyList<Any>()
                        }
                        // The result lists the entries for the found key first, then g0().
                        builder + composable.g0()
                    } ?: emptyList<Any>()
                }
            }
        }
    }
}
