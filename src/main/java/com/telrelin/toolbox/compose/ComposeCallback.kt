/*
 * Packs two Compose callbacks into one two-argument function object, chosen by the private kind
 * code that each public constructor sets. The playlist constructor stores user id, url, listener
 * and context, and invoke forwards them with its two arguments to PlaylistScreen.importPlaylist.
 * The search constructor stores four states, and invoke writes a keyword, a source and a song list
 * into them. Both paths return Unit, and invoke throws ClassCastException if its arguments have
 * other types.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Compose 回调统一类。
 */
class ComposeCallback private constructor(
    private val kind: Int,
    private val field1: Any?,
    private val field2: Any?,
    private val field3: Any?,
    private val field4: Any?,
) : (Any?, Any?) -> Any? {
    // type=0: importPlaylist(listener, context, url, userId, head, list)
    constructor(
        userId: String, listener: LoadResultHandler,
        context: Context, url: String,
    ) : this(0, userId, url, listener, context)

    // type=1: (keyword, source) → state
    constructor(
        keywordState: MutableState<String>,
        sourceState: MutableState<String>,
        curSearchSongs: MutableState<List<Any>>,
        curSearchAlbums: MutableState<Set<Any>>,
    ) : this(1, keywordState, sourceState, curSearchSongs, curSearchAlbums)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The fields are read back in the order the playlist constructor stored them, and the
        // arguments must be a Triple and a List.
        0 -> {
            val userId = field1 as String
            val url = field2 as String
            val listener = field3 as LoadResultHandler
            val context = field4 as Context
            PlaylistScreen.importPlaylist(
                listener, context, url, userId,
                p1 as Triple<*, *, *>, p2 as List<*>,
            )
            Unit
        }
        else -> {
            val pair = p1 as Pair<*, *>
            val list = p2 as List<*>
            // 空关键字/来源时保留当前值
            var keyword = pair.first as CharSequence
            val keywordState = field1 as MutableState<String>
            // Example: the pair ("", "x") keeps the old keyword, sets the source to "x", replaces
            // the song list and clears the album set.
            if (keyword.length == 0) {
                keyword = keywordState.value
            }
            keywordState.value = keyword as String
            val source = pair.second as CharSequence
            val sourceState = field2 as MutableState<String>
            sourceState.value = (if (source.length == 0) sourceState.value else source) as String
            (field3 as MutableState<List<*>>).value = list
            (field4 as MutableState<Set<Any>>).value = emptySet()
            Unit
        }
    }
}
