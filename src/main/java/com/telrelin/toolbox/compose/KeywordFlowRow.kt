/*
 * Produces the flow-row body, which shows one KeywordChip for each entry in keywordsState and
 * wires each chip to a KeywordAction click handler. The many state holders are passed unchanged to
 * KeywordAction, so tapping a chip can update the search, paging, list, loading and error state
 * shared with the screen. Because keywordsState.value is read inside the lambda, replacing the
 * list recomposes the row.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 关键词流式布局内容：为每个关键词显示一个标签，点击时执行对应的关键词操作。
 */
@OptIn(ExperimentalLayoutApi::class)
fun keywordFlowRowContent(
    keywordsState: MutableState<List<String>>,
    apiHelper: TagStyle,
    httpClient: okhttp3.OkHttpClient,
    suggestionsState: MutableState<List<String>>,
    queryState: MutableState<String>,
    selectedState: MutableState<String>,
    pageState: MutableState<Int>,
    itemsState: MutableState<List<HeatSongItem>>,
    countState: MutableState<Int>,
    loadingState: MutableState<Boolean>,
    tagsState: MutableState<List<TopListItem>>,
    filtersState: MutableState<List<ArtistItem>>,
    pageIndexState: MutableState<Int>,
    totalState: MutableState<Int>,
    showEmptyState: MutableState<Boolean>,
    showErrorState: MutableState<Boolean>,
    sortOrderState: MutableState<Int>,
    expandedState: MutableState<Boolean>,
    refreshingState: MutableState<Boolean>,
    hasMoreState: MutableState<Boolean>,
): @Composable FlowRowScope.() -> Unit = {
    keywordsState.value.forEach { keyword ->
        val onClick = remember(apiHelper, httpClient, keyword) {
            // The handler is remembered with keyword, apiHelper and httpClient as keys, so it is
            // rebuilt only when one of those changes. The state holders are not keys.
            KeywordAction(
                keyword, apiHelper, suggestionsState, queryState, selectedState, pageState, itemsState, countState,
                loadingState, tagsState, filtersState, pageIndexState, totalState, showEmptyState, showErrorState,
                sortOrderState, expandedState, httpClient, refreshingState, hasMoreState, 1,
            )
        }
        KeywordChip(keyword, onClick)
    }
}
