/*
 * Fills a dropdown with five actions for one song-like item, choosing the item type, labels, icons
 * and callback classes by [variant]. Variant 0 reads menuState as Song with
 * MusicToolbarComposables labels, 1 reads it as MusicRankSong with MusicPlaylistToolbar labels,
 * and any other value reads it as SingerSong with ComposeMenuLabels. Every item follows one cycle:
 * open a group with composer.L and a fixed key, compare the inputs its callback captures, and read
 * the stored value from composer.g(). A new callback is built and handed to composer.E only if
 * something compared as changed or the stored value is the sentinel i_2.a_2.a. The group is then
 * closed with composer.D() and the callback passed to w_2.b. All items share the same onDismiss
 * and expanded objects.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.material3.e2_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2

/**
 * Dropdown menu items for a song; [variant] selects which kind of song [menuState] holds.
 */
class DropdownMenuActionsContent(
    val context: Context,
    val menuState: Any?,
    val onDismiss: V6.a_2<K6.u_2>,
    val expanded: i0_2<Boolean>,
    val variant: Int
) : V6.q_2<androidx.compose.foundation.layout.s_2, i_2, Int, K6.u_2> {
    /**
     * The menu is skipped when bit 0x10 is set, bit 0x01 is clear and composer.t() is true; in
     * that case only composer.v() runs. Example: flags 16 gives 16 and 17 = 16, so it skips when
     * t() is true; flags 17 gives 17, so the items are always built.
     */
    override operator fun invoke(scope: androidx.compose.foundation.layout.s_2, composer: i_2, flags: Int): K6.u_2 {
        if ((flags and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // variant is read only here and is never passed on to any callback.
            when (variant) {
                0 -> {
                    // menuState must be a Song in this branch; another type, or null, makes this
                    // cast throw before any group is opened.
                    val itemState = menuState as Song
                    composer.L(-1419361068)
                    val dynamicContent = composer.l(context)
                    val changed = composer.K(itemState)
                    // Kotlin's or on Booleans evaluates both sides, so composer.l(context) and
                    // both composer.K calls run on every pass, even after an earlier one has
                    // returned true.
                    val otherChanges = dynamicContent or changed
                    val dismissCallback = onDismiss
                    val combinedChanges = otherChanges or composer.K(dismissCallback)
                    var buttonContent = composer.g()
                    // A new SongContextAction is built when context, the song or onDismiss
                    // compared as changed, or when composer.g() returned the sentinel; otherwise
                    // the value read back is reused as it is.
                    if (combinedChanges || buttonContent == androidx.compose.runtime.i_2.a_2.a) {
                        val callback = SongContextAction(context, itemState, dismissCallback, 1)
                        // The new callback goes to composer.E and is also assigned to
                        // buttonContent, so this pass uses it directly instead of reading it back.
                        composer.E(callback)
                        buttonContent = callback
                    }
                    val buttonIcon = buttonContent as V6.a_2<K6.u_2>
                    composer.D()
                    // First item of variant 0. Its callback is the SongContextAction built with
                    // trailing 1; the share item reuses the same class with 2.
                    w_2.b(MusicToolbarComposables.favoriteLabel, buttonIcon, null, MusicToolbarComposables.favoriteIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-1419345044)
                    // This callback captures no context, so context is left out of the comparison,
                    // and onDismiss is checked before the song.
                    val dismissChange = composer.K(dismissCallback)
                    val songChange = composer.K(itemState)
                    val innerChanges = dismissChange or songChange
                    var innerContent = composer.g()
                    if (innerChanges || innerContent == androidx.compose.runtime.i_2.a_2.a) {
                        val callback2 = e2_2(19, dismissCallback, itemState)
                        composer.E(callback2)
                        innerContent = callback2
                    }
                    val innerIcon = innerContent as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicToolbarComposables.downloadLabel, innerIcon, null, MusicToolbarComposables.downloadIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-1419334302)
                    // Only onDismiss is compared. expanded is a field of this object and goes into
                    // ShowStateAction as it is.
                    val expandedChange = composer.K(dismissCallback)
                    var expandedContent = composer.g()
                    if (expandedChange || expandedContent == androidx.compose.runtime.i_2.a_2.a) {
                        // ShowStateAction takes 1 here, 2 in the MusicRankSong branch and 3 in the
                        // SingerSong branch, with the same onDismiss and expanded each time.
                        val callback3 = ShowStateAction(dismissCallback, expanded, 1)
                        composer.E(callback3)
                        expandedContent = callback3
                    }
                    val expandedIcon = expandedContent as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicToolbarComposables.addToPlaylistLabel, expandedIcon, null, MusicToolbarComposables.leadingIconContent, null, false, null, null, null, composer, 3078)
                    composer.L(-1419323692)
                    val menuChange = composer.K(dismissCallback)
                    val contextChange = composer.l(context)
                    val menuContextChanges = menuChange or contextChange
                    val songChange2 = composer.K(itemState)
                    val allChanges = menuContextChanges or songChange2
                    var allContent = composer.g()
                    if (allChanges || allContent == androidx.compose.runtime.i_2.a_2.a) {
                        // ClickActionHandler takes onDismiss first and the item last. Its trailing
                        // int is 2 here, 3 for MusicRankSong and 4 for SingerSong, and each time
                        // it is rebuilt on the same three inputs.
                        val callback4 = ClickActionHandler(dismissCallback, context, itemState, 2)
                        composer.E(callback4)
                        allContent = callback4
                    }
                    val allIcon = allContent as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicToolbarComposables.playNextLabel, allIcon, null, MusicToolbarComposables.trailingIconContent, null, false, null, null, null, composer, 3078)
                    composer.L(-1419312715)
                    val contextChange2 = composer.l(context)
                    val songChange3 = composer.K(itemState)
                    val songContextChanges = contextChange2 or songChange3
                    val dismissChange2 = composer.K(dismissCallback)
                    val allChanges2 = songContextChanges or dismissChange2
                    var allContent2 = composer.g()
                    if (allChanges2 || allContent2 == androidx.compose.runtime.i_2.a_2.a) {
                        // Same class as the first item but with 2. Both are rebuilt on context,
                        // song and onDismiss, compared here in that order.
                        val callback5 = SongContextAction(context, itemState, dismissCallback, 2)
                        composer.E(callback5)
                        allContent2 = callback5
                    }
                    val allIcon2 = allContent2 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicToolbarComposables.shareLabel, allIcon2, null, MusicToolbarComposables.secondIconContent, null, false, null, null, null, composer, 3078)
                }
                // MusicRankSong branch: the same five-item cycle with MusicPlaylistToolbar labels
                // and icons, and RankSongContextAction in place of SongContextAction for the first
                // and last items.
                1 -> {
                    // menuState must be a MusicRankSong here; a Song passed with variant 1 makes
                    // this cast throw.
                    val itemState2 = menuState as MusicRankSong
                    composer.L(-662774368)
                    val dynamicContent2 = composer.l(context)
                    val changed2 = composer.K(itemState2)
                    val otherChanges2 = dynamicContent2 or changed2
                    val dismissCallback2 = onDismiss
                    val combinedChanges2 = otherChanges2 or composer.K(dismissCallback2)
                    var buttonContent2 = composer.g()
                    if (combinedChanges2 || buttonContent2 == androidx.compose.runtime.i_2.a_2.a) {
                        // RankSongContextAction gets 0 for this first item and 1 for the last,
                        // whereas SongContextAction uses 1 and 2.
                        val callback6 = RankSongContextAction(context, itemState2, dismissCallback2, 0)
                        composer.E(callback6)
                        buttonContent2 = callback6
                    }
                    val buttonIcon2 = buttonContent2 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicPlaylistToolbar.favoriteLabel, buttonIcon2, null, MusicPlaylistToolbar.favoriteIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-662756104)
                    val dismissChange3 = composer.K(dismissCallback2)
                    val songChange4 = composer.K(itemState2)
                    val innerChanges2 = dismissChange3 or songChange4
                    var innerContent2 = composer.g()
                    if (innerChanges2 || innerContent2 == androidx.compose.runtime.i_2.a_2.a) {
                        // e2_2 takes 21 here, against 19 in the Song branch and 23 in the
                        // SingerSong branch; in each branch only onDismiss and the item are
                        // compared for it.
                        val callback7 = e2_2(21, dismissCallback2, itemState2)
                        composer.E(callback7)
                        innerContent2 = callback7
                    }
                    val innerIcon2 = innerContent2 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicPlaylistToolbar.downloadLabel, innerIcon2, null, MusicPlaylistToolbar.downloadIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-662743192)
                    val expandedChange2 = composer.K(dismissCallback2)
                    var expandedContent2 = composer.g()
                    if (expandedChange2 || expandedContent2 == androidx.compose.runtime.i_2.a_2.a) {
                        // Only onDismiss is compared before ShowStateAction is built with 2.
                        val callback8 = ShowStateAction(dismissCallback2, expanded, 2)
                        composer.E(callback8)
                        expandedContent2 = callback8
                    }
                    val expandedIcon2 = expandedContent2 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicPlaylistToolbar.addToPlaylistLabel, expandedIcon2, null, MusicPlaylistToolbar.leadingIconContent, null, false, null, null, null, composer, 3078)
                    composer.L(-662732512)
                    val menuChange2 = composer.K(dismissCallback2)
                    val contextChange3 = composer.l(context)
                    val menuContextChanges2 = menuChange2 or contextChange3
                    val songChange5 = composer.K(itemState2)
                    val allChanges3 = menuContextChanges2 or songChange5
                    var allContent3 = composer.g()
                    if (allChanges3 || allContent3 == androidx.compose.runtime.i_2.a_2.a) {
                        // ClickActionHandler with 3, rebuilt when onDismiss, context or the rank
                        // song compares as changed.
                        val callback9 = ClickActionHandler(dismissCallback2, context, itemState2, 3)
                        composer.E(callback9)
                        allContent3 = callback9
                    }
                    val allIcon3 = allContent3 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicPlaylistToolbar.playNextLabel, allIcon3, null, MusicPlaylistToolbar.trailingIconContent, null, false, null, null, null, composer, 3078)
                    composer.L(-662719365)
                    val contextChange4 = composer.l(context)
                    val songChange6 = composer.K(itemState2)
                    val songContextChanges2 = contextChange4 or songChange6
                    val dismissChange4 = composer.K(dismissCallback2)
                    val allChanges4 = songContextChanges2 or dismissChange4
                    var allContent4 = composer.g()
                    if (allChanges4 || allContent4 == androidx.compose.runtime.i_2.a_2.a) {
                        // Share item: RankSongContextAction again, now with 1, compared on
                        // context, the rank song and onDismiss.
                        val callback10 = RankSongContextAction(context, itemState2, dismissCallback2, 1)
                        composer.E(callback10)
                        allContent4 = callback10
                    }
                    val allIcon4 = allContent4 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(MusicPlaylistToolbar.shareLabel, allIcon4, null, MusicPlaylistToolbar.secondIconContent, null, false, null, null, null, composer, 3078)
                }
                else -> {
                    // Any variant other than 0 and 1, negative values included, lands here, so
                    // menuState must then be a SingerSong or the cast throws.
                    val itemState3 = menuState as SingerSong
                    composer.L(-1232159888)
                    val dynamicContent3 = composer.l(context)
                    val changed3 = composer.K(itemState3)
                    val otherChanges3 = dynamicContent3 or changed3
                    val dismissCallback3 = onDismiss
                    val combinedChanges3 = otherChanges3 or composer.K(dismissCallback3)
                    var buttonContent3 = composer.g()
                    if (combinedChanges3 || buttonContent3 == androidx.compose.runtime.i_2.a_2.a) {
                        // FavoriteToggleAction4 serves the first and last items of this branch,
                        // with 0 and 1, in place of SongContextAction or RankSongContextAction.
                        val callback11 = FavoriteToggleAction4(context, itemState3, dismissCallback3, 0)
                        composer.E(callback11)
                        buttonContent3 = callback11
                    }
                    val buttonIcon3 = buttonContent3 as V6.a_2<K6.u_2>
                    composer.D()
                    // ComposeMenuLabels supplies this branch's labels; its first item uses
                    // playAllLabel, not a favorite label as in the other two branches.
                    w_2.b(ComposeMenuLabels.playAllLabel, buttonIcon3, null, ComposeMenuLabels.playIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-1232140639)
                    val dismissChange5 = composer.K(dismissCallback3)
                    val songChange7 = composer.K(itemState3)
                    val innerChanges3 = dismissChange5 or songChange7
                    var innerContent3 = composer.g()
                    if (innerChanges3 || innerContent3 == androidx.compose.runtime.i_2.a_2.a) {
                        // e2_2 with 23, compared only on onDismiss and the SingerSong.
                        val callback12 = e2_2(23, dismissCallback3, itemState3)
                        composer.E(callback12)
                        innerContent3 = callback12
                    }
                    val innerIcon3 = innerContent3 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(ComposeMenuLabels.secondItemLabel, innerIcon3, null, ComposeMenuLabels.playNextLabel, null, false, null, null, null, composer, 3078)
                    composer.L(-1232127944)
                    val expandedChange3 = composer.K(dismissCallback3)
                    var expandedContent3 = composer.g()
                    if (expandedChange3 || expandedContent3 == androidx.compose.runtime.i_2.a_2.a) {
                        // ShowStateAction with 3; as in the other branches, only onDismiss is
                        // compared.
                        val callback13 = ShowStateAction(dismissCallback3, expanded, 3)
                        composer.E(callback13)
                        expandedContent3 = callback13
                    }
                    val expandedIcon3 = expandedContent3 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(ComposeMenuLabels.batchOperationLabel, expandedIcon3, null, ComposeMenuLabels.thirdItemIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-1232117271)
                    val menuChange3 = composer.K(dismissCallback3)
                    val contextChange5 = composer.l(context)
                    val menuContextChanges3 = menuChange3 or contextChange5
                    val songChange8 = composer.K(itemState3)
                    val allChanges5 = menuContextChanges3 or songChange8
                    var allContent5 = composer.g()
                    if (allChanges5 || allContent5 == androidx.compose.runtime.i_2.a_2.a) {
                        // ClickActionHandler gets 4 here and is rebuilt when onDismiss, context or
                        // the SingerSong compares as changed.
                        val callback14 = ClickActionHandler(dismissCallback3, context, itemState3, 4)
                        composer.E(callback14)
                        allContent5 = callback14
                    }
                    val allIcon5 = allContent5 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(ComposeMenuLabels.fourthItemLabel, allIcon5, null, ComposeMenuLabels.fourthItemIcon, null, false, null, null, null, composer, 3078)
                    composer.L(-1232104341)
                    val contextChange6 = composer.l(context)
                    val songChange9 = composer.K(itemState3)
                    val songContextChanges3 = contextChange6 or songChange9
                    val dismissChange6 = composer.K(dismissCallback3)
                    val allChanges6 = songContextChanges3 or dismissChange6
                    var allContent6 = composer.g()
                    if (allChanges6 || allContent6 == androidx.compose.runtime.i_2.a_2.a) {
                        // Last item: FavoriteToggleAction4 with 1, compared on context, the
                        // SingerSong and onDismiss.
                        val callback15 = FavoriteToggleAction4(context, itemState3, dismissCallback3, 1)
                        composer.E(callback15)
                        allContent6 = callback15
                    }
                    val allIcon6 = allContent6 as V6.a_2<K6.u_2>
                    composer.D()
                    w_2.b(ComposeMenuLabels.fifthItemLabel, allIcon6, null, ComposeMenuLabels.fifthItemIcon, null, false, null, null, null, composer, 3078)
                }
            }
        }
        // Reached both on the skipped path and after whichever branch ran.
        return Unit
    }
}
