/*
 * Draws one page of a repeating pager as a clickable card with a 20f shape and a colour taken from
 * the colour scheme. The page index selects a banner item, and that item feeds both the remembered
 * click handler and the ImageCardContent body.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.s0_2

/** One page of the banner pager: a clickable card showing the banner item. */
class PagerPageContent(
    @JvmField val pages: List<MovieBannerItem>,
    @JvmField val onPageClick: (MovieBannerItem) -> Unit,
) : V6.r_2 {
    override fun e(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val index = (o1 as Number).toInt()
        val composer = o2 as androidx.compose.runtime.i_2
        // With 3 pages, index 7 gives 7 % 3 = 1, which is pages[1]. An empty list makes the modulo
        // throw ArithmeticException.
        val pages = this.pages
        // Pages repeat, so the index wraps around the list
        val item = pages.get(index % pages.size)
        val shape = W.g_2.a(20f)
        val colors = androidx.compose.material3.U_2.a(
            (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).G,
            composer
        )
        val cardModifier = s0_2.e(s0_2.a, 170f)
        // This group, closed by composer.D(), wraps the remembered slot so that the slot keeps its
        // position across recompositions.
        composer.L(-57867816)
        val onPageClick = this.onPageClick
        val changed = composer.K(onPageClick) or composer.K(item)
        var remembered = composer.g()
        // The click lambda is rebuilt and stored with composer.E only when onPageClick or the item
        // changed, or when the slot still holds the empty marker. Otherwise the stored lambda is
        // reused.
        if (changed || remembered === androidx.compose.runtime.i_2.a_2.a) {
            remembered = androidx.compose.material3.internal.a_2(8, onPageClick, item)
            composer.E(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.D()
        androidx.compose.material3.c0_2.a(
            onClick, cardModifier, false, shape, colors, null, null, null,
            j0.d_2.b(751091027, ImageCardContent(item), composer), composer, 100663344
        )
        return Unit
    }
}
