/*
 * For each hot rank, picks a fetcher by the rank's platform label and stores the first three songs
 * under the rank id in rankTop3Delegate, then requests singers and hot playlists, each into its
 * own state.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState

fun loadRecommendations(
    hotRanks: List<MusicRankItem>,
    context: Context,
    rankTop3Delegate: MutableState<Map<String, List<MusicRankSong>>>,
    singersDelegate: MutableState<List<ArtistItem>>,
    playlistsDelegate: MutableState<List<PlaylistItem>>
) {
    for (rank in hotRanks) {
        val rankId = rank.id
        // Each callback adds one pair to the current map, so results from different ranks build
        // up, a repeated rank id keeps the later result, and any other platform label is skipped.
        when (rank.platform) {
            "网易云" -> fetchNeteasePlaylist(rankId) { songs ->
                rankTop3Delegate.value = rankTop3Delegate.value + (rank.id to songs.take(3))
            }
            "酷狗" -> fetchKugouRank(rankId) { songs ->
                rankTop3Delegate.value = rankTop3Delegate.value + (rank.id to songs.take(3))
            }
            "QQ" -> fetchQqToplist(
                rankId,
                { },
                { songs ->
                    rankTop3Delegate.value = rankTop3Delegate.value + (rank.id to songs.take(3))
                }
            )
        }
    }
    loadSingers("0", "", 1) { artists ->
        singersDelegate.value = artists
    }
    loadPlaylists("hot", 1) { items ->
        playlistsDelegate.value = items
    }
}
