/*
 * Holds fixed Compose content lambdas for a playlist-creation flow: a button body with an add icon
 * and label, create and cancel button labels, a dialog title and a name-field placeholder.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SharedExecutor {

    /**
     * The RowScope receiver lets it be passed straight into the content slot of Material3 buttons;
     * the 6 dp spacer separates the icon from the label.
     */
    val createNewPlaylistButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("创建新歌单")
    }

    val createButtonContent: @Composable RowScope.() -> Unit = {
        Text("创建")
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    val createPlaylistTitle: @Composable () -> Unit = {
        Text("创建歌单")
    }

    val playlistNamePlaceholder: @Composable () -> Unit = {
        Text("请输入歌单名称")
    }
}
