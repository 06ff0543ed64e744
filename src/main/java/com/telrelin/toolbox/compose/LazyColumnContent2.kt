/*
 * Builds the lazy column. First comes one header item whose content receives the query, loading,
 * end, page and list states. Then comes one item per entry of banners.value, each drawn by
 * ListItemContent with that list, its state holder and header.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * LazyColumn content: a header item followed by one item per entry of the list
 * held in [banners].
 */
class LazyColumnContent2(
    val prefix: MutableState<String>,
    val category: MutableState<String>,
    val loading: MutableState<Boolean>,
    val end: MutableState<Boolean>,
    val page: MutableState<Int>,
    val banners: MutableState<List<Any?>>,
    val header: MutableState<Any>,
) : (Any?) -> Any? {

    override fun invoke(lazyListScope: Any?): Any? {
        val scopeIt = lazyListScope as LazyListScope
        val category = this.category
        val prefix = this.prefix
        val loading = this.loading
        val end = this.end
        val page = this.page
        val banners = this.banners
        val headerContent = ListHeaderContent(prefix, category, loading, end, page, banners)
        // A null key leaves the header keyed by its position.
        scopeIt.item(
            key = null,
            content = j0.c_2(579032325, headerContent, true)
        )
        // The list is read once here. The count, the content type and the item content all use
        // this same list, so they agree on its size even if banners is replaced later.
        val entries = banners.value
        val itemCount = entries.size
        val contentType = ListItemContentType(entries)
        val header = this.header
        val itemContent = ListItemContent(entries, banners, header)
        scopeIt.items(
            count = itemCount,
            key = null,
            contentType = contentType,
            itemContent = j0.c_2(-1091073711, itemContent, true)
        )
        return Unit
    }
}
