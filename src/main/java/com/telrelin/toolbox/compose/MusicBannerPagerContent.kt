/*
 * Renders one page of a music banner pager. The page index picks a banner cyclically, and a click
 * lambda for that banner is remembered in the composer. The page is then emitted with a fixed
 * shape, a color read from a composition local, and a MusicBannerCard body.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.U_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.bean.AppConfigBean

/** 音乐轮播项Lambda */
internal class MusicBannerPagerContent(
    private val banners: List<AppConfigBean.MusicBanner>,
    private val onBannerClick: (AppConfigBean.MusicBanner) -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Modulo wraps any page index onto the list: with 5 banners, page 7 shows banner 2. An
        // empty list makes this throw ArithmeticException.
        val banner = banners[page % banners.size]
        val shape = W.g_2.a(20)
        val containerColor = U_2.a(
            (composer.consume(p0_2.a) as n0_2).G,
            composer,
        )
        // 缓存点击回调，回调或轮播项变化时重新创建
        composer.startReplaceGroup(-2063852371)
        // Plain or, not ||, so both checks run on every pass. changedInstance compares the
        // callback by identity, and changed compares the banner by equals.
        val invalid = composer.changedInstance(onBannerClick) or composer.changed(banner)
        var value = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (invalid || value === Composer.Empty) {
            value = DispatchLambda(4, onBannerClick, banner)
            composer.updateRememberedValue(value)
        }
        val onClick = value as () -> Unit
        composer.endReplaceGroup()
        c0_2.a(
            onClick,
            s0_2.e(s0_2.a, 197),
            false,
            shape,
            containerColor,
            null,
            null,
            null,
            j0.d_2.b(
                1459704061,
                MusicBannerCard(banner = banner),
                composer
            ),
            composer,
            100663344,
        )
    }
}
