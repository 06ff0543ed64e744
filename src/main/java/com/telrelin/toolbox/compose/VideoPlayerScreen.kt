/*
 * Lays out a player page around an existing VideoPlayerHelper. The page shows the helper's root
 * view at 16:9, a back button with a one-line title, and favourite, share and download buttons.
 * The caller owns playback and all state: this code only embeds player.root() and forwards each
 * tap to its callback. isFavorite picks both the label and the filled style of the favourite
 * button. The file's JvmName makes Java callers see these functions as static members of the class
 * VideoPlayerScreen.
 */
@file:JvmName("VideoPlayerScreen")

package com.telrelin.toolbox.compose

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrelin.toolbox.player.VideoPlayerHelper

// A player page around an existing VideoPlayerHelper: the video, the title and the favourite,
// share and download actions.

/** The video of [player] (playing [videoUrl], episode [position]) with the title row and actions. */
@Composable
fun PlayerPage(
    isFavorite: Boolean,
    player: VideoPlayerHelper?,
    videoUrl: String,
    title: String,
    position: Int,
    onFavorite: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onBack: () -> Unit,
    activity: Activity,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (player != null) {
            // The factory runs once for each AndroidView. It first detaches the helper's root from
            // any previous parent, because a View can have only one parent and adding it again
            // would throw IllegalStateException. With a null player, no video area is drawn and
            // the title row comes first.
            AndroidView(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f), factory = { player.root().also { (it.parent as? android.view.ViewGroup)?.removeView(it) } })
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
            // weight(1f) gives the title the rest of the row, and long titles end in an ellipsis
            // on one line.
            Text(
                title, style = MaterialTheme.typography.titleMedium,
                maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
            )
        }
        Row(modifier = Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only the favourite button can show as checked. Share and download always use the
            // outlined style.
            PlayerActionButton(if (isFavorite) "已收藏" else "收藏", isFavorite, onFavorite)
            PlayerActionButton("分享", false, onShare)
            PlayerActionButton("下载", false, onDownload)
        }
    }
}

/** A labelled action; [isChecked] shows it filled. */
@Composable
fun PlayerActionButton(title: String, isChecked: Boolean, onClick: () -> Unit) {
    // A checked action uses a filled tonal button; any other uses an outlined button.
    if (isChecked) FilledTonalButton(onClick = onClick) { Text(title) }
    else OutlinedButton(onClick = onClick) { Text(title) }
}
