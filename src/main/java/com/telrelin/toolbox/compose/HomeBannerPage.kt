/*
 * Renders one page of a banner pager as a rounded, full-width, 197dp card that can be clicked. The
 * pager passes its scope, the page index and the composer to invoke. The banner is chosen by
 * wrapping the index around the list. A click action is cached in the composer's remembered slot
 * and rebuilt only when the click handler or the banner changes. The action then goes to a Card
 * whose content comes from BannerCardContent.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.bean.AppConfigBean

class HomeBannerPage(
    private val banners: List<AppConfigBean.HomeBanner>,
    private val onBannerClick: (AppConfigBean.HomeBanner) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val pagerState = p1 as PagerScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer

        // Wraps the page index, so with three banners the pages 0, 3 and 6 all show banner 0. The
        // banner list must not be empty, or the remainder operation throws.
        val currentIndex = index % banners.size
        val banner = banners[currentIndex]
        val shape = RoundedCornerShape(20.dp)
        val colors = CardDefaults.cardColors(composer.consume(LocalColorScheme).surface, composer)
        val modifier = Modifier.fillMaxWidth().size(197.dp)
        composer.startReplaceableGroup(-1467317103)
        val invalidate = composer.changed(onBannerClick) or composer.changedInstance(banner)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition also
        // builds the action.
        if (invalidate || rememberedValue == Composer.Empty) {
            rememberedValue = BannerClickAction(onBannerClick, banner, 0)
            composer.updateRememberedValue(rememberedValue)
        }
        val clickCallback = rememberedValue as () -> Unit
        composer.endReplaceableGroup()

        Card(
            onClick = clickCallback,
            modifier = modifier,
            shape = shape,
            colors = colors,
            content = rememberComposableLambda(-937371192, true, BannerCardContent(banner), composer),
            composer = composer,
            changed = 100663344,
        )
        return Unit
    }
}
