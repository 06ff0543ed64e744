/*
 * Renders the home banner pager as one lazy list item. It passes the banner list and a remembered
 * click handler to ToolboxComposables.BannerPager.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.telrelin.toolbox.bean.AppConfigBean

/**
 * Lazy list item that shows the home banners; the click handler is remembered
 * per context.
 */
class HomeBannerItem(
    val context: Context,
    val banners: List<AppConfigBean.HomeBanner>,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        listItemScope: Any?,
        composer: Any?,
        p2: Any?,
    ): Any? {
        val itemScope = listItemScope as LazyItemScope
        val composerObj = composer as Composer
        // With flags 16 and a skipping composer, the pager is not recomposed; flags 17 or 0 always
        // recompose it, whatever the composer reports.
        if (((p2 as Number).toInt() and 0x11) == 16 && composerObj.skipping) {
            composerObj.skipToGroupEnd()
        } else {
            composerObj.startReplaceableGroup(-1516581536)
            val context = this.context
            // The click handler, a HomeItemClickHandler with code 0, lives in a remembered slot.
            // It is replaced only on the first pass or when the context differs from the last
            // composition.
            val changed = composerObj.changed(context)
            var rememberBlock = composerObj.rememberedValue()
            if (changed || rememberBlock === Composer.Empty) {
                rememberBlock = HomeItemClickHandler(context, 0)
                composerObj.updateRememberedValue(rememberBlock)
            }
            // The cast assumes the remembered slot holds a handler taking one HomeBanner, which
            // holds because only HomeItemClickHandler is stored here.
            val onItemClick = rememberBlock as (AppConfigBean.HomeBanner) -> Unit
            composerObj.endReplaceableGroup()
            ToolboxComposables.BannerPager(
                banners,
                onItemClick,
                null,
                composerObj,
                0,
            )
        }
        return Unit
    }
}
