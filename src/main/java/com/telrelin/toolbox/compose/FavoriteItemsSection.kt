/*
 * Renders the favorites section as one lazy-list item. It remembers a callback that stores the
 * tapped item in menuState, then passes that callback, items and onItemClick to SectionHeader with
 * the title 我的收藏 and the empty text 暂无收藏.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.tool.FunctionItem

/** Lazy list item showing the favorites section. */
class FavoriteItemsSection(
    val items: List<FunctionItem>,
    val onItemClick: (FunctionItem) -> Unit,
    val menuState: MutableState<FunctionItem?>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the change bits masked with 0x11 equal 16 and the composer is skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(145595848)
            var onItemMoreClick = composer.rememberedValue()
            // The more-click lambda is built only on first composition and reused afterwards,
            // which works because it captures only menuState, and that is fixed for this instance.
            if (onItemMoreClick === Composer.Empty) {
                onItemMoreClick = { item: FunctionItem -> menuState.value = item }
                composer.updateRememberedValue(onItemMoreClick)
            }
            composer.endReplaceableGroup()
            SectionHeader(
                title = "我的收藏",
                iconRes = R.drawable.ic_star,
                items = items,
                emptyText = "暂无收藏",
                onItemClick = onItemClick,
                onItemMoreClick = onItemMoreClick as (FunctionItem) -> Unit,
                null,
                composer,
                199686
            )
        }
    }
}
