/*
 * Draws one lazy-list row, showing the search result at the given index as a VodResultCard whose
 * click action is remembered across recompositions.
 */
package com.telrelin.toolbox.compose

import actions.ClickAction
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class LazyItemRenderer(val items: List<MovieSearchItem>, val currentSource: MovieSourceResult,
                       val context: Context) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When changed leaves a field's bits at zero, dirty takes them from checks on item and
        // index. For example, changed 0 with both checks true gives 4 or 32 = 36.
        if ((changed and 6) == 0) {
            dirty =
                (if (composer.K(item)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty =
                dirty or if (composer.changed(index)) 32 else 16
        }
        // The second argument is false only when dirty and 0x93 equals 146. With dirty 36 the
        // masked value is 0, so the argument is true.
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            val movie = this@LazyItemRenderer.items[index]
            composer.L(932550608)
            val cur = this@LazyItemRenderer.currentSource.name
            composer.L(1554108140)
            val invalid =
                composer.l(this@LazyItemRenderer.context) or composer.K(movie) or composer.l(this@LazyItemRenderer.currentSource)
            // A new ClickAction is built and stored when any check on context, movie or source is
            // true, or when nothing is remembered yet.
            var onClick = composer.rememberedValue()
            if (invalid || (onClick === Composer.Companion.Empty)) {
                onClick =
                    ClickAction(this@LazyItemRenderer.context, movie, this@LazyItemRenderer.currentSource, 2)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val cb = onClick as () -> Unit
            composer.D()
            VodResultCard(movie, cur, cb, composer, 0)
            composer.D()
        } else {
            composer.v()
        }
        return Unit
    }
}
