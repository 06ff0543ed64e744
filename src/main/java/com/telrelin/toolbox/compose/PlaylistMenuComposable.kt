/*
 * Grid item content for a playlist picker: for the PlaylistEntity at index it builds a card whose
 * click runs AddToPlaylistAction with the songs, context, entity and onDismiss, and whose inner
 * content is PlaylistCardContent. The action object comes from composer.g() and is replaced and
 * handed to composer.E only when an input check returns true or g() returns Composer.Empty.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.telrelin.music.bean.PlaylistEntity

class PlaylistMenuComposable(
    private val items: List<PlaylistEntity>,
    private val musics: List<Song>,
    private val context: Context,
    private val onDismiss: () -> Unit
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // Worked example: changed = 0, K(scope) true and i(index) false give dirty = 4 or 16 = 20,
        // and 20 and 147 = 16, not 146, so C receives true as its second argument.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.K(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        if (composer.C(dirty and 1, dirty and 147 != 146)) {
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val entity = items[index]
            composer.L(1199529745)
            val shape = W.g_2.a(12)
            val color = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).F
            val fillModifier: FillElement = androidx.compose.foundation.layout.s0_2.a
            composer.L(-1900960316)
            // The non-short-circuit or makes all four checks run on every pass.
            val invalid = composer.l(musics) or composer.l(context) or composer.l(entity) or composer.K(onDismiss)
            var onClick: Any? = composer.g()
            if (invalid || onClick === Composer.Empty) {
                onClick = AddToPlaylistAction(musics, context, entity, onDismiss)
                composer.E(onClick)
            }
            val onClickAction = onClick as () -> Unit
            composer.D()
            androidx.compose.material3.J4_2.a(
                androidx.compose.foundation.C_2.c(fillModifier, false, null, onClickAction, 7),
                shape, color, 0L, 0.0F, 0.0F, null,
                j0.d_2.b(2103397037, PlaylistCardContent(entity), composer),
                composer, 12582912, 120
            )
            composer.D()
        } else {
            composer.v()
        }
    }
}
