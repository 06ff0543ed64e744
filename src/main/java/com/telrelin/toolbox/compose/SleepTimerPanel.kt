/*
 * Shows the sleep timer choices as a column of tappable text rows and reports each choice through
 * callbacks, keeping no state of its own. The remaining-time line appears only while
 * remainingMillis is positive, formatted by formatDuration. Each entry in minuteOptions becomes
 * one row that passes its minutes to onTimer. The cancel row also calls onTimer, with 0.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 定时关闭面板：剩余时间 + 按时长选项 + 播完当前歌曲后关闭 + 关闭定时。 */
@Composable
fun SleepTimerPanel(
    remainingMillis: Long,
    minuteOptions: List<Int>,
    onTimer: (Int) -> Unit,
    onFinishCurrent: () -> Unit,
) {
    Column {
        // A zero or negative value hides both the line and its spacer, so the option rows start at
        // the top of the column.
        if (remainingMillis > 0) {
            Text(
                "剩余 ${formatDuration(remainingMillis)}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Rows follow list order. With an empty list, only the two fixed rows below remain.
        minuteOptions.forEach { minutes ->
            Text(
                text = "$minutes 分钟后关闭",
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTimer(minutes) }
                    .padding(vertical = 12.dp),
            )
        }
        Text(
            text = "播完当前歌曲后关闭",
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onFinishCurrent)
                .padding(vertical = 12.dp),
        )
        // Sends 0 through the same callback as the duration rows, so a listed option of 0 minutes
        // would be indistinguishable from cancelling.
        Text(
            text = "关闭定时",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onTimer(0) }
                .padding(vertical = 12.dp),
        )
    }
}
