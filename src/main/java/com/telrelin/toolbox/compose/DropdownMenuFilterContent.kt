/*
 * Fills a dropdown with five actions for one MusicSongItem. Each action runs the same cycle: open
 * a group with composer.L, compare the inputs its callback captures, and keep the value from
 * composer.g() unless something compared as changed or it is the sentinel i_2.a_2.a. Otherwise a
 * new callback is built and handed to composer.E, and then composer.D() closes the group before
 * the callback goes to w_2.b. sortAscending is captured by every callback but never compared, and
 * showAdvanced is captured only by the third.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.material3.e2_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2

/**
 * Dropdown menu items for a [MusicSongItem].
 */
class DropdownMenuFilterContent(
    val context: Context,
    val filterState: MusicSongItem,
    val sortAscending: i0_2<Boolean>,
    val showAdvanced: i0_2<Boolean>
) : V6.q_2<androidx.compose.foundation.layout.s_2, i_2, Int, K6.u_2> {
    override operator fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: i_2, flags: Int): K6.u_2 {
        // Same skip test as the other dropdown content. Example: flags 48 gives 48 and 17 = 16, so
        // with composer.t() true only composer.v() runs.
        if ((flags and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            composer.L(-1392881235)
            val dynamicContent = composer.l(context)
            val changed = composer.K(filterState)
            val otherChanges = dynamicContent or changed
            var buttonContent = composer.g()
            val state = sortAscending
            // Rebuilt only for a new context or filterState; a different sortAscending object
            // alone keeps the old callback.
            if (otherChanges || buttonContent == androidx.compose.runtime.i_2.a_2.a) {
                val callback = FavoriteToggleAction3(context, filterState, state, 0)
                composer.E(callback)
                buttonContent = callback
            }
            val buttonIcon = buttonContent as V6.a_2<K6.u_2>
            composer.D()
            w_2.b(SearchComposables2.favoriteLabel, buttonIcon, null, SearchComposables2.optionsIcon, null, false, null, null, null, composer, 3078)

            composer.L(-1392862939)
            val changed2 = composer.K(filterState)
            var buttonContent2 = composer.g()
            // Only filterState is compared, because this G_2 callback captures no context.
            if (changed2 || buttonContent2 == androidx.compose.runtime.i_2.a_2.a) {
                val callback2 = androidx.compose.material3.internal.G_2(17, filterState, state)
                composer.E(callback2)
                buttonContent2 = callback2
            }
            val buttonIcon2 = buttonContent2 as V6.a_2<K6.u_2>
            composer.D()
            w_2.b(SearchComposables2.downloadLabel, buttonIcon2, null, SearchComposables2.leadingIcon, null, false, null, null, null, composer, 3078)

            // Depends on no changing input, so it is only created once
            composer.L(-1392849995)
            var buttonContent3 = composer.g()
            if (buttonContent3 == androidx.compose.runtime.i_2.a_2.a) {
                val callback3 = e2_2(22, showAdvanced, state)
                composer.E(callback3)
                buttonContent3 = callback3
            }
            val buttonIcon3 = buttonContent3 as V6.a_2<K6.u_2>
            composer.D()
            w_2.b(SearchComposables2.addToPlaylistLabel, buttonIcon3, null, SearchComposables2.arrowIcon, null, false, null, null, null, composer, 3126)

            composer.L(-1392839283)
            val changed3 = composer.l(context)
            val changed4 = composer.K(filterState)
            val changed5 = changed3 or changed4
            var buttonContent4 = composer.g()
            if (changed5 || buttonContent4 == androidx.compose.runtime.i_2.a_2.a) {
                // J1_2 is built with trailing 2 and is the only item here that uses that class.
                val callback4 = androidx.compose.material3.J1_2(context, filterState, state, 2)
                composer.E(callback4)
                buttonContent4 = callback4
            }
            val buttonIcon4 = buttonContent4 as V6.a_2<K6.u_2>
            composer.D()
            w_2.b(SearchComposables2.playNextLabel, buttonIcon4, null, SearchComposables2.listIcon, null, false, null, null, null, composer, 3078)

            composer.L(-1392826104)
            val changed6 = composer.l(context)
            val changed7 = composer.K(filterState)
            val changed8 = changed6 or changed7
            var buttonContent5 = composer.g()
            if (changed8 || buttonContent5 == androidx.compose.runtime.i_2.a_2.a) {
                // FavoriteToggleAction3 again, now with 1 where the first item used 0; both are
                // rebuilt on context and filterState only.
                val callback5 = FavoriteToggleAction3(context, filterState, state, 1)
                composer.E(callback5)
                buttonContent5 = callback5
            }
            val buttonIcon5 = buttonContent5 as V6.a_2<K6.u_2>
            composer.D()
            w_2.b(SearchComposables2.shareLabel, buttonIcon5, null, SearchComposables2.infoIcon, null, false, null, null, null, composer, 3078)
        }
        return Unit
    }
}
