/*
 * Builds the body of a function card as a composable lambda for a column scope: a padded row
 * holding the item's circular icon, a fixed 12dp gap and the name text. A null name is shown as an
 * empty string.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.bean.tool.FunctionItem

/** 功能卡片内容区：图标、间距与名称。 */
fun functionCardContent(item: FunctionItem): @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The frame is 28dp with 6dp of padding on each side, so the icon drawn inside is 28 - 6*2
        // = 16dp.
        FunctionItemRow(item, 28, 6)
        Spacer(modifier = Modifier.width(12.dp))
        // 剩余宽度全部由名称文本独占
        Text(
            text = item.name ?: "",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
