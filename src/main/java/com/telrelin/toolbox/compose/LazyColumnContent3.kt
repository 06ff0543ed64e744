/*
 * Emits one lazy-column entry per element of items, and the kind value picks the entry content.
 * Kind 0 uses ChecklistItemContent with ContentTypeByIndex, and any other value uses
 * CheckableSongRow with ContentTypeIndexLambda. Both branches hand items, itemContent and keys
 * through to the row content unchanged.
 */
package com.telrelin.toolbox.compose

/** Fills a LazyColumn with one row per item; [kind] selects which row content is used. */
class LazyColumnContent3(
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<*, *>,
    @JvmField val keys: Set<*>,
    @JvmField val kind: Int,
) : (androidx.compose.foundation.lazy.D_2) -> Unit {
    override operator fun invoke(scope: androidx.compose.foundation.lazy.D_2) {
        when (kind) {
            0 -> {
                val items = this.items
                val size = items.size
                val contentType = ContentTypeByIndex(items)
                val content = ChecklistItemContent(items, itemContent, keys)
                // The entry count is fixed by the list size at this call. The key slot gets null,
                // and both branches wrap their content under the same group key.
                scope.a(size, null, contentType, j0.c_2(-632812321, content, true))
            }

            else -> {
                val items = this.items
                val size = items.size
                val contentType = ContentTypeIndexLambda(items)
                val content = CheckableSongRow(items, itemContent, keys)
                scope.a(size, null, contentType, j0.c_2(-632812321, content, true))
            }
        }
    }
}
