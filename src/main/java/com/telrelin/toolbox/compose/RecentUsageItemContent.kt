/*
 * Supplies one of two lazy-item content bodies chosen by kind, both sharing the same captured
 * item, onSelect callback and state holder. Each body casts its three arguments and draws only
 * when the flags or the composer require it. It keeps its callback lambdas in the composer's
 * remembered slots, so recompositions reuse them instead of allocating new ones.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.internal.G_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i0_2
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.activity.StateSetterFunction2

// kind 0: recent-usage section inside a lazy list; otherwise a playlist card inside a lazy grid
class RecentUsageItemContent(
    val item: Any?,
    val onSelect: Function1<*, *>?,
    val state: i0_2?,
    val kind: Int
    ) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        fn1: Any?,
        fn2: Any?,
        fn3: Any?
    ): Any? = when (kind) {
        0 -> {
            val itemScope = fn1 as LazyItemScope
            val composer = fn2 as Composer
            val flags = (fn3 as Number).toInt()
            // This uses the same skip rule as the other bodies: flags masked with 0x11 equal to
            // 16, together with a skipping composer, means nothing is redrawn.
            if (flags and 0x11 != 16 || !composer.skipping) {
                composer.L(145583880)
                var rememberedLambda = composer.rememberedValue()
                // This slot has no key check, so the lambda built from the first state is kept for
                // every later recomposition of this item.
                if (rememberedLambda === Composer.Empty) {
                    val newLambda = StateSetterFunction2(2, state)
                    composer.updateRememberedValue(newLambda)
                    rememberedLambda = newLambda
                }
                val onItemActionLambda = rememberedLambda as Function1<*, *>
                composer.D()
                // item must be a List here, and any other type throws ClassCastException.
                SectionHeader(
                    "最近使用",
                    2131231075,
                    item as List<*>,
                    "暂无使用记录",
                    onSelect,
                    onItemActionLambda,
                    null,
                    composer,
                    199686
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val grid = fn1 as LazyGridItemScope
            val composer = fn2 as Composer
            val flags = (fn3 as Number).toInt()
            if (flags and 0x11 != 16 || !composer.skipping) {
                composer.L(1556607942)
                val selectPluginLambdaInvalid = composer.K(onSelect)
                val playlist = item as PlaylistEntity
                // The click lambda is rebuilt when K(onSelect) or l(playlist) returns true, or on
                // first composition while the slot is still Composer.Empty.
                val invalidKey = selectPluginLambdaInvalid or composer.l(playlist)
                var itemClickLambda = composer.rememberedValue()
                if (invalidKey || itemClickLambda === Composer.Empty) {
                    val newLambda = DispatchLambda(6, onSelect, playlist)
                    composer.updateRememberedValue(newLambda)
                    itemClickLambda = newLambda
                }
                val clickHandler = itemClickLambda as Function0<*>
                composer.D()
                composer.L(1556610881)
                // The long-click lambda depends only on l(playlist), so a new onSelect alone
                // leaves it unchanged. Remembered slots are read in a fixed order, which must not
                // change between recompositions.
                val deletePlaylistLambdaInvalid = composer.l(playlist)
                var longClickLambda = composer.rememberedValue()
                if (deletePlaylistLambdaInvalid || longClickLambda === Composer.Empty) {
                    val newLambda = G_2(11, playlist, state)
                    composer.updateRememberedValue(newLambda)
                    longClickLambda = newLambda
                }
                val longClickHandler = longClickLambda as Function0<*>
                composer.D()
                PlaylistCard(playlist, clickHandler, longClickHandler, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
