/*
 * Builds the items of a dropdown menu inside a composition, with seven calls to w_2.b. Each call
 * receives a label lambda, a click callback and an icon lambda. Every callback is cached on the
 * composer between a matching L and D call, and is replaced only when one of its tracked inputs
 * reports a change or the stored value is the shared empty marker. Only the refresh, download and
 * last callbacks track inputs. The other four are built once and then reused.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.g0_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.activity.PlaybackStateAction
import composelambda.ComposableLambdaFactory

/**
 * 更多菜单（DropdownMenu）的内容。
 */
class MoreMenuContent(
        val context: Context,
        val menuState: MoreMenuModel,
        val showFavorite: Boolean,
        val expanded: i0_2<Boolean>,
        val menuScrollState: g0_2,
        val showDelete: i0_2<Boolean>,
        val playlistActions: Safety,
        val tintColor: Long,
        val showPlay: i0_2<Boolean>,
        val showShare: i0_2<Boolean>
) : Function3<s_2, i_2, Int, Unit> {
    /**
     * scope is never read. Only composer and the changed bitmask decide what happens.
     */
    override fun invoke(scope: s_2, composer: i_2, changed: Int) {
        // This is the skip path. When changed has bit 0x10 set and bit 0x01 clear, and
        // composer.t() returns true, no items are emitted and composer.v() runs instead. For
        // example, changed=16 can skip, while changed=17 or changed=0 always builds the menu.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // The favorite label lambda is built from P3_2 with showFavorite, so its content
            // follows the flag given to the constructor.
            val favoriteLabel = ComposableLambdaFactory.create(
                    -720383682,
                    androidx.compose.material3.P3_2(1, showFavorite),
                    composer
            )
            composer.L(2112956839)
            val contextChanged = composer.l(context)
            // The checks are joined with bitwise or rather than ||, so all three checks on
            // context, menuState and showFavorite run on every pass. A change in any one of them
            // rebuilds the refresh callback.
            val refreshChanged = contextChanged or composer.K(menuState) or composer.d(showFavorite)
            var refresh = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            // The stored value is replaced only if an input changed or nothing has been stored
            // yet. Otherwise the earlier RefreshAction2 instance is reused as is.
            if (refreshChanged || refresh === empty) {
                refresh = RefreshAction2(context, menuState, showFavorite, expanded, menuScrollState)
                composer.E(refresh)
            }
            val onRefresh = refresh as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    favoriteLabel,
                    onRefresh,
                    null,
                    ComposableLambdaFactory.create(-1521533055, FavoriteIconContent(0, showFavorite), composer),
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3078
            )
            val downloadButton = MoreMenuSingletons.downloadButton
            composer.L(2112971968)
            // Only menuState is tracked. DispatchLambda captures menuState and expanded, and
            // expanded is never checked for change.
            val downloadChanged = composer.K(menuState)
            var download = composer.g()
            if (downloadChanged || download === empty) {
                download = DispatchLambda(11, menuState, expanded)
                composer.E(download)
            }
            val onDownload = download as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    downloadButton, onDownload, null, MoreMenuSingletons.trailingIcon,
                    null, false, null, null, null, composer, 3078
            )
            val addToPlaylistButton = MoreMenuSingletons.addToPlaylistButton
            composer.L(2112985906)
            var addToPlaylist = composer.g()
            // Only the empty-marker check guards this item. The first ResetFlagAction2 built keeps
            // the expanded and showDelete objects it captured for as long as the composer hands it
            // back.
            if (addToPlaylist === empty) {
                addToPlaylist = ResetFlagAction2(1, expanded, showDelete)
                composer.E(addToPlaylist)
            }
            val onAddToPlaylist = addToPlaylist as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    addToPlaylistButton, onAddToPlaylist, null, MoreMenuSingletons.statusIcon,
                    null, false, null, null, null, composer, 3126
            )
            // playlistActions feeds both the label (v3_2) and the icon (x3_2) of the playback
            // item.
            val actions = playlistActions
            val playbackLabel = ComposableLambdaFactory.create(
                    744614967,
                    androidx.compose.material3.v3_2(6, actions),
                    composer
            )
            composer.L(2113020517)
            var playback = composer.g()
            // This callback is built once, like the add-to-playlist one, and captures only
            // expanded.
            if (playback === empty) {
                playback = PlaybackStateAction(17, expanded)
                composer.E(playback)
            }
            val onPlayback = playback as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    playbackLabel,
                    onPlayback,
                    null,
                    ComposableLambdaFactory.create(-360786502, androidx.compose.material3.x3_2(2, actions), composer),
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3126
            )
            // One tintColor value goes to both SleepTimerLabel and TintedIconContent, so the label
            // and the icon of this item share it.
            val tintedText = tintColor
            val sleepLabel = ComposableLambdaFactory.create(763041720, SleepTimerLabel(tintedText), composer)
            composer.L(2113046610)
            var play = composer.g()
            // This callback is built once and keeps the expanded and showPlay objects it first
            // captured.
            if (play === empty) {
                play = FlagResetAction(1, expanded, showPlay)
                composer.E(play)
            }
            val onPlay = play as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    sleepLabel,
                    onPlay,
                    null,
                    ComposableLambdaFactory.create(-342359749, TintedIconContent(tintedText), composer),
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    3126
            )
            val volumeAdjustLabel = MoreMenuSingletons.volumeAdjustLabel
            composer.L(2113060211)
            var share = composer.g()
            // This callback is built once and keeps the expanded and showShare objects it first
            // captured.
            if (share === empty) {
                share = StateToggleAction(1, expanded, showShare)
                composer.E(share)
            }
            val onShare = share as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    volumeAdjustLabel, onShare, null, MoreMenuSingletons.volumeUpIcon,
                    null, false, null, null, null, composer, 3126
            )
            val shareButton = MoreMenuSingletons.shareButton
            composer.L(2113073801)
            // Tracks context and menuState, which are the inputs d2_2 receives besides expanded
            // and the constant 1.
            val lastChanged = composer.l(context) or composer.K(menuState)
            var last = composer.g()
            if (lastChanged || last === empty) {
                last = androidx.compose.material3.d2_2(context, menuState, expanded, 1)
                composer.E(last)
            }
            val onLast = last as () -> Unit
            composer.D()
            androidx.compose.material3.w_2.b(
                    shareButton, onLast, null, MoreMenuSingletons.leadingIcon,
                    null, false, null, null, null, composer, 3078
            )
        }
    }
}
