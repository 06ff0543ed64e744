/*
 * Renders a banner carousel as a lazy-list item: when the changed flags and the composer allow
 * skipping, it keeps the previous content; otherwise it calls BannerPager with the stored banners
 * and click handler.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.telrelin.toolbox.bean.AppConfigBean

class HomeBannerItem2(
    val banners: List<AppConfigBean.HomeBanner>,
    val onBannerClick: (AppConfigBean.HomeBanner) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BannerPager(banners, onBannerClick, null)
        }
    }
}
