/*
 * Serves as one callback with two behaviours chosen at construction: mode 0 lays out a rank grid,
 * and any other mode hands a song list to a dialog action. The four generic fields hold different
 * types in each mode. Each secondary constructor fixes the order they are stored in, so the casts
 * in invoke hold only for objects built through those constructors.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class RankListContent private constructor(
    private val mode: Int,
    private val itemsOrHandler: Any,
    private val loadingOrOriginUrl: Any,
    private val hasMoreOrJson: Any,
    private val onSelectOrPos: Any
) : (Any?) -> Unit {

    // fields: items, onSelect, isLoadingMore, hasMore
    constructor(
        items: MutableState<List<MusicRankItem>>,
        onSelect: (MusicRankItem) -> Unit,
        isLoadingMore: MutableState<Boolean>,
        hasMore: MutableState<Boolean>
    ) : this(0, items, isLoadingMore, hasMore, onSelect)

    // fields: parseJson, originUrl, json, pos
    constructor(
        parseJson: (Any?, Any?) -> Unit,
        originUrl: Ref.ObjectRef<String?>,
        json: Ref.ObjectRef<String?>,
        pos: Ref.ObjectRef<*>
    ) : this(1, parseJson, originUrl, json, pos)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a LazyGridScope, or the cast throws
                // ClassCastException.
                val components = value as LazyGridScope
                // The list is read once per call, so the grid shows whatever the state held when
                // the scope was built.
                val items = (itemsOrHandler as MutableState<List<MusicRankItem>>).value
                val itemContent = RankItemComposable(items, onSelectOrPos as (MusicRankItem) -> Unit)
                components.items(
                    count = items.size,
                    key = IndexedItemContent(items),
                    span = null,
                    itemContent = { index -> itemContent(this, index) }
                )
                val footer = GridLoadMoreFooter(
                    loadingOrOriginUrl as MutableState<Boolean>,
                    hasMoreOrJson as MutableState<Boolean>
                )
                // A single footer follows the rank items under the fixed key rank_footer. It is
                // built from the loading and has-more states.
                components.item(
                    key = "rank_footer",
                    span = null,
                    contentType = null,
                    content = { footer(this) }
                )
            }

            else -> {
                // In the other mode the argument must be a List. It goes to DialogActionHandler
                // together with the handler, the three refs and the constant 2, and the handler is
                // passed to PlaylistScreen.runOnMainThread.
                val songs = value as List<*>
                PlaylistScreen.runOnMainThread(
                    DialogActionHandler(
                        itemsOrHandler as (Any?, Any?) -> Unit,
                        loadingOrOriginUrl as Ref.ObjectRef<*>,
                        hasMoreOrJson as Ref.ObjectRef<*>,
                        onSelectOrPos as Ref.ObjectRef<*>,
                        songs,
                        2
                    )
                )
            }
        }
    }
}
