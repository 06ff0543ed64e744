package com.telrelin.toolbox.compose

import androidx.compose.runtime.Composable

/** The song-menu labels and icons under the names the menu leftovers use; the content is MusicToolbarComposables'. */
object MusicPlaylistToolbar {
    val addToPlaylistLabel: @Composable () -> Unit = MusicToolbarComposables.AddToPlaylistContent
    val downloadIcon: @Composable () -> Unit = MusicToolbarComposables.DownloadIconContent
    val downloadLabel: @Composable () -> Unit = MusicToolbarComposables.DownloadContent
    val favoriteIcon: @Composable () -> Unit = MusicToolbarComposables.FavoriteIconContent
    val favoriteLabel: @Composable () -> Unit = MusicToolbarComposables.FavoriteContent
    val leadingIconContent: @Composable () -> Unit = MusicToolbarComposables.LeadingIconContent
    val playNextLabel: @Composable () -> Unit = MusicToolbarComposables.PlayNextContent
    val secondIconContent: @Composable () -> Unit = MusicToolbarComposables.SecondIconContent
    val shareLabel: @Composable () -> Unit = MusicToolbarComposables.ShareContent
    val trailingIconContent: @Composable () -> Unit = MusicToolbarComposables.TrailingIconContent
}
