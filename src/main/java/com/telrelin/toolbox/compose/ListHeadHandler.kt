/*
 * Two-argument callback that passes a header triple and an item list to
 * PlaylistScreen.importPlaylist, adding the stored repository, context, source URL and keyword in
 * that call's parameter order.
 */
package com.telrelin.toolbox.compose

import android.content.Context

internal class ListHeadHandler(
    private val keyword: String,
    private val repository: LoadResultHandler,
    private val context: Context,
    private val sourceUrl: String,
) : (Triple<*, *, *>, List<*>) -> Unit {

    override fun invoke(head: Triple<*, *, *>, list: List<*>) {
        PlaylistScreen.importPlaylist(
            repository,
            context,
            sourceUrl,
            keyword,
            head,
            list,
        )
    }
}
