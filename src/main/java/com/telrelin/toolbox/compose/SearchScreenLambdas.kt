/*
 * Caches composable lambdas for the search screen as singleton vals so that recompositions reuse
 * them. Three are a title text, a search icon and a clear icon, each colored onSurfaceVariant. The
 * fourth is a list-item lambda that renders HotToolsHeader.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Clear

/**
 * 缓存SearchScreen中的lambda实例，避免每次重组都创建新实例
 */
internal object SearchScreenLambdas {
    val searchTitleLambda: @Composable () -> Unit = {
        Text(
            text = "搜索工具",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "搜索",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "清除",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * The LazyItemScope receiver lets this be handed straight to LazyListScope.item.
     * HotToolsHeader receives null as its only argument.
     */
    val searchItemLambda: @Composable LazyItemScope.() -> Unit = {
        HotToolsHeader(null)
    }
}
