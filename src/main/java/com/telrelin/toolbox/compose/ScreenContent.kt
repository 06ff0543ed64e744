/*
 * Fills the lazy list of a search screen in a fixed order. A header comes first, then either the
 * pages item or an empty card, then the discover item, and last a loading item, an empty-result
 * item or the downloads item. Only pagesState, isRefreshing and downloads are read to choose
 * between these items. Every other state object is passed unchanged to the SearchComposables
 * factories that build the items.
 */
package com.telrelin.toolbox.compose

/**
 * The casts in invoke require pagesState and downloads to hold List values and isRefreshing to
 * hold a Boolean; any other value throws ClassCastException.
 */
class ScreenContent(
    @JvmField val viewModel: TagStyle,
    @JvmField val pagesState: androidx.compose.runtime.i0_2<*>,
    @JvmField val client: okhttp3.OkHttpClient,
    @JvmField val searchQuery: androidx.compose.runtime.i0_2<*>,
    @JvmField val selectedTab: androidx.compose.runtime.i0_2<*>,
    @JvmField val sortOrder: androidx.compose.runtime.i0_2<*>,
    @JvmField val filterState: androidx.compose.runtime.i0_2<*>,
    @JvmField val errorState: androidx.compose.runtime.i0_2<*>,
    @JvmField val favorites: androidx.compose.runtime.i0_2<*>,
    @JvmField val history: androidx.compose.runtime.i0_2<*>,
    @JvmField val selection: androidx.compose.runtime.i0_2<*>,
    @JvmField val drafts: androidx.compose.runtime.i0_2<*>,
    @JvmField val syncState: androidx.compose.runtime.i0_2<*>,
    @JvmField val progress: androidx.compose.runtime.i0_2<*>,
    @JvmField val expanded: androidx.compose.runtime.i0_2<*>,
    @JvmField val query: androidx.compose.runtime.i0_2<*>,
    @JvmField val cursor: androidx.compose.runtime.i0_2<*>,
    @JvmField val pinned: androidx.compose.runtime.i0_2<*>,
    @JvmField val checked: androidx.compose.runtime.i0_2<*>,
    @JvmField val isRefreshing: androidx.compose.runtime.i0_2<*>,
    @JvmField val downloads: androidx.compose.runtime.i0_2<*>
) : V6.l_2<androidx.compose.foundation.lazy.D_2, K6.u_2> {
    override fun invoke(
        lazyListScope: androidx.compose.foundation.lazy.D_2
    ): K6.u_2 {
        // The header is added whatever the state, and its factory receives only viewModel and
        // pagesState.
        val headerItem = SearchComposables.searchComposables3(viewModel, pagesState)
        androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, j0.c_2(1072952293, headerItem, true), 3)

        if ((pagesState.value as List<*>).isEmpty()) {
            androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, SearchComposables2.card2, 3)
        } else {
            // searchComposables6 receives nineteen values starting with pagesState; isRefreshing
            // and downloads are not among them.
            val pagesItem = SearchComposables.searchComposables6(
                pagesState, viewModel, client, searchQuery, selectedTab, sortOrder, filterState, errorState,
                favorites, history, selection, drafts, syncState, progress, expanded, query, cursor, pinned, checked
            )
            androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, j0.c_2(1793167041, pagesItem, true), 3)
        }

        // The discover item sits between the pages section and the downloads section on every
        // path.
        androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, SearchComposables2.searchDiscoverItem, 3)

        // isRefreshing takes precedence: while it is true the loading item is shown and downloads
        // is never read.
        if (isRefreshing.value as Boolean) {
            androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, SearchComposables2.loadingItem, 3)
        } else {
            val downloadsValue = downloads
            if ((downloadsValue.value as List<*>).isEmpty()) {
                androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, SearchComposables2.emptyResultItem, 3)
            } else {
                // searchComposables5 gets downloads first, then the same nineteen values as the
                // pages factory, with pagesState moved to just after client.
                val downloadsItem = SearchComposables.searchComposables5(
                    downloadsValue, viewModel, client, pagesState, searchQuery, selectedTab, sortOrder, filterState,
                    errorState, favorites, history, selection, drafts, syncState, progress, expanded, query, cursor,
                    pinned, checked
                )
                androidx.compose.foundation.lazy.D_2.b(lazyListScope, null, j0.c_2(863377450, downloadsItem, true), 3)
            }
        }
        return Unit
    }
}
