/*
 * Emits one chip per tag in selectedTags.value inside a flow row. Each chip gets a TagClickAction
 * that holds its tag, tagStyle, httpClient and every state holder passed to the class. All chips
 * hand the same holder objects to their actions. An empty tag list emits no chips.
 */
package com.telrelin.toolbox.compose

// 流式标签布局
class TagFlowContent(
    val selectedTags: androidx.compose.runtime.i0_2<List<String>>,
    val tagStyle: TagStyle,
    val httpClient: okhttp3.OkHttpClient,
    val searchText: androidx.compose.runtime.i0_2<String>,
    val sortKey: androidx.compose.runtime.i0_2<String>,
    val pageIndex: androidx.compose.runtime.i0_2<Int>,
    val suggestions: androidx.compose.runtime.i0_2<List<SuggestionItem>>,
    val suggestionCount: androidx.compose.runtime.i0_2<Int>,
    val expanded: androidx.compose.runtime.i0_2<Boolean>,
    val categories: androidx.compose.runtime.i0_2<List<CategoryItem>>,
    val groups: androidx.compose.runtime.i0_2<List<GroupItem>>,
    val columnCount: androidx.compose.runtime.i0_2<Int>,
    val rowCount: androidx.compose.runtime.i0_2<Int>,
    val showHeader: androidx.compose.runtime.i0_2<Boolean>,
    val showFooter: androidx.compose.runtime.i0_2<Boolean>,
    val maxLines: androidx.compose.runtime.i0_2<Int>,
    val isLoading: androidx.compose.runtime.i0_2<Boolean>,
    val isEnabled: androidx.compose.runtime.i0_2<Boolean>,
    val isSelected: androidx.compose.runtime.i0_2<Boolean>
) : (androidx.compose.foundation.layout.O_2, androidx.compose.runtime.i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        flowRow: androidx.compose.foundation.layout.O_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        // Work is skipped only when changed and 0x11 equals 16 and composer.t() returns true.
        // Example: changed = 16 gives 16 and 17 = 16, so composer.t() decides. changed = 0 gives
        // 0, so the chips are always drawn.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            val defaultTags = TagChips.defaultTags
            for (tag in selectedTags.value) {
                composer.L(-581458082)
                // Only tagStyle, httpClient and tag are checked, not the state holders, so a
                // reused action keeps the holders it was built with. A new action is made when a
                // check returns true or the empty marker is stored.
                val inputsChanged = composer.l(tagStyle) or composer.l(httpClient) or composer.K(tag)
                var onClick = composer.g()
                if (inputsChanged || onClick === androidx.compose.runtime.i_2.a_2.a) {
                    onClick = TagClickAction(
                        selectedTags,
                        searchText,
                        sortKey,
                        pageIndex,
                        suggestions,
                        suggestionCount,
                        expanded,
                        categories,
                        groups,
                        columnCount,
                        rowCount,
                        showHeader,
                        showFooter,
                        maxLines,
                        isLoading,
                        isEnabled,
                        isSelected,
                        tagStyle,
                        tag,
                        httpClient
                    )
                    composer.E(onClick)
                }
                composer.D()
                // Each chip gets its own action and tag, so duplicate tags in the list produce
                // duplicate chips.
                TagChips.tagChip(0, onClick as () -> Unit, composer, tag)
            }
        }
    }

}
