/*
 * Returns item content for a lazy list: a centred column with a "no results" message and a retry
 * button below it. The column has 96dp of padding above and below, which keeps it well clear of
 * neighbouring items and the list edges.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** List item shown when a search has no results, with a button that calls [onRetry]. */
fun noSearchResultItem(onRetry: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 96.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "无搜索结果",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(16.dp))
        // Clicking calls onRetry through a new lambda. The button's label comes from
        // NoSearchResultLabels.retryButton and is not built here.
        TextButton(
            onClick = { onRetry() },
            content = NoSearchResultLabels.retryButton
        )
    }
}
