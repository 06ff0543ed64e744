/*
 * Draws the footer cell of a lazy grid from two shared boolean states. It shows a small spinner
 * while a page is loading, otherwise a prompt to pull up for more, or an end-of-list message once
 * no more pages exist. Callers flip the states, and the footer recomposes when they change.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class GridLoadMoreFooter(
    private val isLoading: MutableState<Boolean>,
    private val isEndReached: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Loading is checked first, so the spinner shows even when the end flag is already
            // set.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp
                )
            } else if (!isEndReached.value) {
                // Reached only when not loading and more pages remain.
                Text(
                    "上拉加载更多",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // Shown once loading has stopped and the end flag is true.
                Text(
                    "没有更多了",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
