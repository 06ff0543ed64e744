/*
 * Holds the fixed labels and icons of the music toolbar and its menus as composable lambdas, so
 * callers reuse one instance instead of building a new lambda each time. The labels are Chinese
 * text for play all, batch operations, favorite, download, add to playlist, play next and share.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd

/** Stateless composable lambdas kept as shared singletons. */
object MusicToolbarComposables {
    val PlayAll: @Composable () -> Unit = { Text("播放全部") }
    /**
     * Icons with a null contentDescription are decorative, so accessibility services skip them.
     */
    val PlayerIconContent: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = null) }
    val BatchHeaderContent: @Composable () -> Unit = { Text("批量操作") }
    val BatchOperationIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Checklist, contentDescription = null) }
    /**
     * The only icon here with a contentDescription ("more"), so screen readers announce it.
     */
    val IconContentMore: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "更多") }
    val FavoriteContent: @Composable () -> Unit = { Text("收藏") }
    val FavoriteIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Favorite, contentDescription = null) }
    val DownloadContent: @Composable () -> Unit = { Text("下载") }
    val DownloadIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Download, contentDescription = null) }
    val AddToPlaylistContent: @Composable () -> Unit = { Text("添加到歌单") }
    /**
     * The auto-mirrored icon flips in right-to-left layouts.
     */
    val LeadingIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null) }
    val PlayNextContent: @Composable () -> Unit = { Text("下一首播放") }
    val TrailingIconContent: @Composable () -> Unit = { Icon(Icons.Filled.SkipNext, contentDescription = null) }
    val ShareContent: @Composable () -> Unit = { Text("分享") }
    val SecondIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null) }
    /**
     * The RowScope receiver fits the content slot of Material 3 buttons such as TextButton; the
     * text matches DownloadContent.
     */
    val DownloadTextButtonContent: @Composable RowScope.() -> Unit = { Text("下载") }
    val AddToPlaylistTextButtonContent: @Composable RowScope.() -> Unit = { Text("添加到歌单") }
    /**
     * Same text as BatchHeaderContent, but a separate instance.
     */
    val BatchOperationContent: @Composable () -> Unit = { Text("批量操作") }
}
