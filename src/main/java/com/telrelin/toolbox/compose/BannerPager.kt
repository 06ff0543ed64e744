/*
 * Draws one pager page as a clickable banner. It picks a banner by page index and keeps a click
 * callback built from onBannerClick and that banner. It then hands the callback, shape, colors and
 * a BannerContent body to c0_2.a.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.pager.K_2
import androidx.compose.material3.U_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.i_2

import com.telrelin.toolbox.bean.AppConfigBean

class BannerPager(
    val banners: List<AppConfigBean.HomeBanner>,
    val onBannerClick: (AppConfigBean.HomeBanner) -> Unit
) : (K_2, Int, i_2, Int) -> Unit {

    override fun invoke(scope: K_2, page: Int, composer: i_2, changed: Int): Unit {
        // The page index wraps by list size, so page 7 with 3 banners shows index 1. An empty list
        // throws ArithmeticException.
        val banner = banners[page % banners.size]
        val shape = W.g_2.a(20)
        val colors = U_2.a(
            (composer.w(p0_2.a) as n0_2).G,
            composer
        )
        val modifier = s0_2.e(s0_2.a, 197)
        composer.L(-831462275)
        // The non-short-circuit or runs both calls on every pass.
        val z = composer.K(onBannerClick) or composer.l(banner)
        var rememberedValue = composer.g()
        // The stored callback is replaced only when z is true or the slot still holds i_2.a_2.a.
        // Otherwise the same banner reuses the earlier DelayedTask.
        if (z || rememberedValue == i_2.a_2.a) {
            rememberedValue = DelayedTask(onBannerClick, banner, 1)
            composer.E(rememberedValue)
        }
        val onClick = rememberedValue as () -> Unit
        composer.D()
        c0_2.a(onClick, modifier, false, shape, colors, null, null, null, j0.d_2.b(550958039, BannerContent(banner), composer), composer, 100663344)
    }
}
