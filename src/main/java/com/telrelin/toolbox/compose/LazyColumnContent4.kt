/*
 * Fills a lazy column in a fixed order: header items, section items, footer items, one standalone
 * item, then rows built from items two at a time. Header items report to onHeaderClick. Sections,
 * the footer and the paired rows all report to onSectionToggle. Sections and the footer also share
 * selectedState.
 */
package com.telrelin.toolbox.compose

class LazyColumnContent4(
    val items: ArrayList<Any?>,
    val headerItems: List<Any>,
    val onHeaderClick: (Any?) -> Unit,
    val sections: List<Any>,
    val onSectionToggle: (Any?) -> Unit,
    val selectedState: androidx.compose.runtime.i0_2<Int>,
    val footerItems: List<Any>
) : (androidx.compose.foundation.lazy.D_2) -> Unit {

    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.D_2) {
        val headerContent = HeaderItemsContent(headerItems, onHeaderClick)
        androidx.compose.foundation.lazy.D_2.b(
            lazyColumn, null,
            j0.c_2(-138750148, headerContent, true),
            3
        )
        val sectionContent = SectionItemsContent(sections, onSectionToggle, selectedState, 0)
        androidx.compose.foundation.lazy.D_2.b(
            lazyColumn, null,
            j0.c_2(-2090530893, sectionContent, true),
            3
        )
        val footerContent = FooterItemsContent(footerItems, onSectionToggle, selectedState)
        androidx.compose.foundation.lazy.D_2.b(
            lazyColumn, null,
            j0.c_2(398933108, footerContent, true),
            3
        )
        // This is added after the footer and before the paired rows, so it sits between them.
        androidx.compose.foundation.lazy.D_2.b(lazyColumn, null, LazyListSingletons.standaloneItem, 3)

        // 每两项一行
        val groupedItems = kotlin.collections.x_2.x(items, 2)
        val keySelector = androidx.compose.material3.T1_2(7)
        val rowCount = groupedItems.size
        val rowKey = RowPairKey(keySelector, groupedItems)
        val rowContentType = RowPairContentType(groupedItems)
        val rowContent = RowPairContent(groupedItems, onSectionToggle)
        // rowKey, rowContentType and rowContent all hold the same groupedItems, so row i takes its
        // key, type and content from one group. rowCount is groupedItems.size.
        lazyColumn.a(rowCount, rowKey, rowContentType, j0.c_2(-632812321, rowContent, true))
    }

}
