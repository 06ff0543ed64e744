package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 结果列表条目内容，点击结果时交由 onItemClick 处理。
 */
fun searchResultListContent(
    results: List<SearchResultItem>,
    onItemClick: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val onClick = remember(onItemClick) { { id: String -> onItemClick(id) } }
    SearchResultList(results, onClick, null)
}
