/*
 * Fills a lazy list for the tab chosen by an integer state. Tab 0 shows a banner header and the
 * full ranked song list, and each higher tab shows the songs stored under one key. Every song row
 * gets a one-based rank and the list it belongs to.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

private class LazyListBuilder(
    private val songs: List<MusicRankSong>,
    private val songsByKey: Map<String, List<MusicRankSong>>,
    private val keys: List<String>,
    private val listState: MutableIntState,
    private val banners: List<Banner>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(l: LazyListScope) {
                            // Tab 0 has no key, so the other tabs map to keys shifted down by one.
                            if (listState.intValue == 0) {

                                l.item {
                                    HomeBannerItem(context, banners)
                                }

                                if (songs.isNotEmpty()) {
                                    l.item { DownloadTitleItem() }
                                    l.items(songs.size) { idx ->
                                        SongRow(idx + 1, songs[idx], context, songs)
                                    }
                                }
                            } else {
                                // Example: intValue 3 reads keys[2], and a value past keys.size
                                // throws.
                                val listIdx = listState.intValue - 1
                                val key = keys[listIdx]
                                // A key with no map entry falls back to the empty placeholder.
                                val listSongs = songsByKey[key] ?: emptyList()
                                if (listSongs.isEmpty()) {
                                    l.item { EmptyContentItem() }
                                } else {
                                    l.items(listSongs.size) { idx ->
                                        SongRow(idx + 1, listSongs[idx], context, listSongs)
                                    }
                                }
                            }
                        }
}
