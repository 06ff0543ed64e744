/*
 * Builds lazy list and grid content, or stores a loaded page, with one class whose branch field
 * picks which of four bodies invoke runs. The four untyped fields are cast differently in each
 * branch. In branch 0, list, hasMore and filtered hold states and endReached holds a Context.
 * Branch 3 uses them for a state, a list, a callback and a Context. The two secondary constructors
 * only fix the argument order for branches 0 and 3, so branches 1 and 2 must use the primary
 * constructor, and a field of the wrong type for the chosen branch fails with ClassCastException
 * only when invoke runs.
 */
package com.telrelin.toolbox.compose

import android.content.Context

@Suppress("UNCHECKED_CAST")
class LazyListBuilder2(
    @JvmField val list: Any?,
    @JvmField val hasMore: Any?,
    @JvmField val filtered: Any?,
    @JvmField val endReached: Any?,
    @JvmField val branch: Int,
) : V6.l_2<Any?, Any?> {

    // Branch 0: paged song list
    constructor(
        context: Context,
        listState: androidx.compose.runtime.i0_2<Any?>,
        hasMore: androidx.compose.runtime.i0_2<Any?>,
        filtered: androidx.compose.runtime.i0_2<Any?>,
    ) : this(listState, hasMore, filtered, context, 0)

    // Branch 3: grid of the items held in a state
    constructor(
        listState: androidx.compose.runtime.i0_2<Any?>,
        playlistItems: List<*>,
        context: Context,
        callback: V6.a_2<*>,
    ) : this(listState, playlistItems, callback, context, 3)

    /**
     * Any branch value other than 0, 1 or 2 falls through to the grid body, so branch 3 and, for
     * example, branch 7 behave the same.
     */
    override fun invoke(obj: Any?): Any? {
        return when (branch) {
            0 -> invoke0(obj)
            1 -> invoke1(obj)
            2 -> invoke2(obj)
            else -> invoke3(obj)
        }
    }

    // === Branch 0: list with header ===
    private fun invoke0(obj: Any?): Any? {
        val lazyListScope = obj as androidx.compose.foundation.lazy.D_2
        val listState = list as androidx.compose.runtime.i0_2<Any?>

        // The header item is added only for a non-empty list; an empty list gets no header and
        // zero rows.
        if (!(listState.value as List<*>).isEmpty()) {
            val headerComposable = SongListHeader(listState)
            androidx.compose.foundation.lazy.D_2.b(
                lazyListScope, null,
                j0.c_2(364940435, headerComposable, true),
                3
            )
        }

        // The key lambda, the content lambda and itemCount all capture this one list, so they
        // agree on its size even if the state changes later.
        val displayList = listState.value as List<*>
        val itemCount = displayList.size

        val keyFactory = ListItemKeyLambda(displayList)
        val hasMoreState = hasMore as androidx.compose.runtime.i0_2<Any?>
        val filteredState = filtered as androidx.compose.runtime.i0_2<Any?>
        // In this branch endReached carries the Context passed first to the secondary constructor,
        // not an end flag.
        val context = endReached as Context
        val contentFactory = SongItemContent2(displayList, context, hasMoreState, listState, filteredState)

        lazyListScope.a(itemCount, null, keyFactory,
            j0.c_2(-1091073711, contentFactory, true))
        return Unit
    }

    // === Branch 1: selectable list ===
    private fun invoke1(obj: Any?): Any? {
        val lazyListScope = obj as androidx.compose.foundation.lazy.D_2
        val songs = list as List<*>
        val count = songs.size
        val keyFactory = ContentTypeLambda(songs)
        // In branch 1, filtered holds a one-argument callback, endReached holds the set of
        // selected ids and hasMore holds the snapshot state, so the field names do not match their
        // roles here.
        val selectAll = filtered as V6.l_2<Any?, Any?>
        val selectedIds = endReached as Set<String>
        val snapshotState = hasMore as androidx.compose.runtime.snapshots.t_2<*>
        val contentFactory = SelectableItemContent(songs, snapshotState, selectAll, selectedIds)

        lazyListScope.a(count, null, keyFactory,
            j0.c_2(-632812321, contentFactory, true))
        return Unit
    }

    // === Branch 2: stores a loaded page ===
    private fun invoke2(arg: Any?): Any? {
        val newList = arg as List<*>
        (list as androidx.compose.runtime.i0_2<Any?>).value = newList
        // A page shorter than 30 items sets hasMore to true; for example, 12 items set it and 30
        // items leave it unchanged, and an empty page counts because 0 is below 30.
        if (newList.isEmpty() || newList.size < 30) {
            (hasMore as androidx.compose.runtime.i0_2<Any?>).value = true
        }
        (filtered as androidx.compose.runtime.i0_2<Any?>).value = kotlin.collections.B_2.p
        (endReached as androidx.compose.runtime.i0_2<Any?>).value = false
        return Unit
    }

    // === Branch 3: grid ===
    private fun invoke3(obj: Any?): Any? {
        val lazyGridScope = obj as androidx.compose.foundation.lazy.grid.O_2
        // The state value is read once, so the count, the type mapper and the item content share
        // the same list.
        val displayList = (list as androidx.compose.runtime.i0_2<Any?>).value as List<*>
        val count = displayList.size
        val typeMapper = ItemContentTypeMapper(displayList)
        val playlistItems = hasMore as List<*>
        val context = endReached as Context
        val callback = filtered as V6.a_2<*>

        val contentFactory = PlaylistMenuComposable(displayList, playlistItems, context, callback)
        lazyGridScope.f(count, typeMapper,
            j0.c_2(699646206, contentFactory, true))
        return Unit
    }
}
