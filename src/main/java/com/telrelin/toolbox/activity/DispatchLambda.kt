/*
 * Packs many zero-argument callbacks into one class. In invoke, caseIndex picks a branch, and
 * target and data hold that branch's two inputs, which are cast back to the types the branch
 * expects. Most branches forward data to a callback held in target, or write into a Compose
 * MutableState held in data. Two branches start view intents. Every branch returns Unit, and an
 * index outside 0 to 13 throws IllegalArgumentException.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.compose.ArtistItem
import com.telrelin.toolbox.compose.MusicPlaylistSong
import com.telrelin.toolbox.compose.SelectionStates
import kotlin.jvm.internal.Ref
import java.io.IOException

/**
 * The field types are not checked at construction, so a target or data of the wrong type for
 * caseIndex fails with a ClassCastException only when invoke runs.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val data: Any?
) : () -> Any? {
    /**
     * A shortcut for branch 1 that puts config in target and the Context in data, matching the
     * casts that branch makes.
     */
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
                // startActivity returns Unit, so the first intent that starts without throwing
                // ends the search with a non-null value. Only when both starts throw is result
                // false and the toast shown.
                if (!result) {
                    Toast.makeText(context, "未安装QQ或无法发起会话", Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            1 -> {
                val config = target as? AppConfigBean
                // Nothing happens when config, its otherConfig or the link is null or the link is
                // empty, and a failed start is caught and dropped.
                config?.otherConfig?.officialLink?.takeIf { it.isNotEmpty() }?.let { runCatching { (data as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
                Unit
            }

            2 -> {
                val onClick = target as (FunctionItem, ToolItemAction) -> Any?
                val action = ToolItemAction(3)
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
                val state = data as MutableState<Boolean>
                // The flag is set before the callback runs, so the callback already sees true.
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
                val state = data as MutableState<Any?>
                state.value = it
            }

            8 -> {
                val callback = target as (ArtistItem) -> Any?
                callback.invoke(data as ArtistItem)
                Unit
            }

            9 -> {
                // Branches 9 and 10 differ only in the cast: 10 needs an IOException and 9 accepts
                // any Exception. Both pass null plus the prefixed message, and a null message
                // appears as the text null.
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
                (data as MutableState<Boolean>).value = false
                // The flag in data is cleared before the song becomes the selected item.
                SelectionStates.setSelectedItem(song)
                Unit
            }

            12 -> {
                // The element is read when invoke runs, so the callback gets whatever the ref
                // holds at that moment, not at construction.
                val onClick = target as (Any?) -> Any?
                onClick.invoke((data as Ref.ObjectRef<*>).element)
                Unit
            }

            13 -> {
                val callback = target as (ArrayList<*>) -> Any?
                callback.invoke(data as ArrayList<*>)
                Unit
            }

            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }
}
