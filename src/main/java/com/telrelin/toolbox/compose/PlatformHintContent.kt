/*
 * Renders the input area for adding a playlist by link. It shows a full-width text field of at
 * least two lines, bound to a state the caller owns, then a small muted hint line below it.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlatformHintContent(textState: MutableState<String>) {
    Column {
        // The caller owns the state, so each keystroke is written back into it. The caller reads
        // the pasted link from that same object.
        TextField(value = textState.value, onValueChange = { textState.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("粘贴歌单链接") }, minLines = 2)
        Spacer(Modifier.height(8.dp))
        Text(
            "支持添加网易云、酷狗、酷我、QQ等四大平台歌单",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
