/*
 * Renders the music main screen from state holders shared with the caller and picks one screen by
 * checking them in a fixed order: rank detail, playlist detail, artist detail, local playlist,
 * search, then the tab layout. Each detail screen gets a back callback that nulls its own state,
 * so the next recomposition falls through to the next case. Search callbacks write the playlist
 * and artist states. The top bar writes expandedState and collapsedState or opens the download
 * manager. Tab pages cross-fade whenever tabState changes.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telrelin.music.bean.PlaylistEntity

/**
 * Music main screen content: an open detail page takes precedence, then the search screen,
 * otherwise the top bar (search, announcement, downloads) above the cross-faded tab pages.
 */
class MainTabsContent(
    val modifier: Modifier,
    val firstState: MutableState<MusicRankItem?>,
    val secondState: MutableState<MusicPlaylistItem?>,
    val thirdState: MutableState<ArtistItem?>,
    val playlistState: MutableState<PlaylistEntity?>,
    expandedState: MutableState<Boolean>,
    val context: Context,
    val collapsedState: MutableState<Boolean>,
    val tabState: MutableState<TabDestination>,
    val tabHeight: Float
) {
    /**
     * Kept as a property so the search-bar click and the search close callback write the same
     * state object the caller passed in.
     */
    val expandedState: MutableState<Boolean> = expandedState

    /**
     * Each call re-reads all the states, so writing any of them from a callback recomposes into a
     * different branch.
     */
    @Composable
    operator fun invoke(showSearch: Boolean) {
        // Order decides precedence. If both firstState and thirdState are set, the rank detail
        // shows, and clearing it then reveals the artist detail.
        if (firstState.value != null) {
            // The back lambda nulls firstState, which removes this screen and lets the checks
            // below run.
            MusicRankDetailScreen(firstState.value!!, { firstState.value = null }, null)
        } else if (secondState.value != null) {
            MusicPlaylistDetailScreen(secondState.value!!, { secondState.value = null }, null)
        } else if (thirdState.value != null) {
            ArtistDetailScreen(thirdState.value!!, { thirdState.value = null }, null)
        } else if (playlistState.value != null) {
            LocalPlaylistScreen(playlistState.value!!, { playlistState.value = null }, null)
        } else if (showSearch) {
            MusicSearchScreen(
                { expandedState.value = false },
                { secondState.value = it },
                { thirdState.value = it }
            )
        } else {
            // The caller's modifier applies only to this tab layout, not to the detail or search
            // screens.
            Column(modifier.fillMaxSize()) {
                // The bar is 44dp tall below the status-bar inset, matching the 44dp controls
                // inside it so they fill its height.
                Row(
                    Modifier.fillMaxWidth().statusBarsPadding().height(44.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Read once and shared so the search field and both round buttons use the same
                    // fill.
                    val barColor = MaterialTheme.colorScheme.surfaceContainerHigh
                    // Search bar: opens the search screen
                    Box(
                        Modifier.weight(1f).height(44.dp).clip(RoundedCornerShape(22.dp))
                            .background(barColor)
                            .clickable { expandedState.value = true }
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Default.Search,
                                "\u641c\u7d22",
                                Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = "\u641c\u7d22\u97f3\u4e50",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                    // After the weighted search field, the two fixed 44dp buttons and their 8dp
                    // gaps take their space, and the field takes the rest of the row.
                    Spacer(Modifier.width(8.dp))
                    // Only sets collapsedState to true. Nothing in this class sets it back.
                    Box(
                        Modifier.size(44.dp).clip(CircleShape).background(barColor)
                            .clickable { collapsedState.value = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Default.Campaign,
                            "\u516c\u544a",
                            Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Uses the context stored at construction, not one read during composition.
                    Box(
                        Modifier.size(44.dp).clip(CircleShape).background(barColor)
                            .clickable { openDownloadManager(context) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Default.Download,
                            "\u4e0b\u8f7d\u7ba1\u7406",
                            Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                // Keeps a 4dp gap between the top bar and the pages.
                Spacer(Modifier.height(4.dp))
                // weight(1f) gives the pages all the column height left after the bar and the
                // spacer.
                Box(Modifier.weight(1f)) {
                    // Fades between tabs over 220ms. A new MainTabPage is built for each tab
                    // shown, and each one receives the same four detail states checked above.
                    Crossfade(
                        targetState = tabState.value,
                        animationSpec = tween(220),
                        label = "musicMainTab"
                    ) { tab ->
                        MainTabPage(tabHeight, firstState, secondState, thirdState, playlistState)(tab)
                    }
                }
            }
        }
    }
}
