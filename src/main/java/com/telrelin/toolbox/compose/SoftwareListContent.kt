/*
 * Builds the software list's lazy-column content as a function object that LazyColumn can invoke.
 * An empty list yields a single empty-state card whose action calls onRetry. Otherwise each item
 * gets one FunctionGroupList row, with all rows sharing selectedIndex, context and state.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope

/**
 * 缓存软件列表LazyColumn的content lambda
 */
internal class SoftwareListContent(val items: List<SoftwareItem>, val onRetry: () -> Unit, val selectedIndex: Int, val context: Context, val state: androidx.compose.runtime.i0_2<Int?>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            if (items.isEmpty()) {
                item {
                    EmptyStateCard(
                        onAction = onRetry,
                    )
                }
            } else {
                // Compose requires lazy-list keys to be unique, and appending the index keeps two
                // items named Notes distinct as Notes:0 and Notes:1.
                items(
                    count = items.size,
                    key = { index -> items[index].appName + ":" + index },
                ) { index ->
                    FunctionGroupList(
                        items[index],
                        selectedIndex,
                        context,
                        state
                    )
                }
            }
        }
    }
}
