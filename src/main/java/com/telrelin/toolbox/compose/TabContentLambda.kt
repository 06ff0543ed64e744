/*
 * Draws the content for one tab destination. Ordinal 0 shows FavoriteTab and ordinal 1 shows
 * PlaylistTab, each given the shared padding and callbacks bound to the MutableState fields. A
 * callback is built only when composer.g() returns Composer.Empty, and it is then passed to
 * composer.E; otherwise the returned value is cast and used. Every composer.L call in a branch is
 * matched by a composer.D before that branch ends.
 */
package com.telrelin.toolbox.compose

import androidx.compose.material3.Q5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.activity.StateSetterFunction
import com.telrelin.toolbox.activity.StateSetterFunction2
import com.telrelin.toolbox.activity.StateUpdateFunction

class TabContentLambda(
    val padding: Float,
    val headerState: MutableState<MusicRankItem>,
    val favoriteState: MutableState<PlaylistItem>,
    val singerState: MutableState<ArtistItem>,
    val playlistState: MutableState<PlaylistEntity>
) : (TabDestination, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dest: TabDestination, composer: Composer, changed: Int) {
        var dirty: Int = changed
        if ((dirty and 0x6) == 0) {
            // When neither bit of 0x6 is set, composer.K(dest) picks 0x4 or 0x2. For example,
            // changed = 0x10 with K false gives dirty = 0x12.
            dirty = dirty or if (composer.K(dest)) 0x4 else 0x2
        }
        // Skip recomposition when the destination is unchanged
        if ((dirty and 0x13) == 0x12 && composer.t()) {
            composer.v()
        } else {
            val ordinal = dest.ordinal
            val empty = Composer.Empty
            // Only ordinals 0 and 1 produce content; any other ordinal falls through to the
            // throwing branch.
            if (ordinal == 0) {
                composer.L(1866443303)
                composer.L(1866444832)
                var headerSetter: Any? = composer.g()
                if (headerSetter === empty) {
                    headerSetter = StateUpdateFunction(8, headerState)
                    composer.E(headerSetter)
                }
                // Casts to generic function types are unchecked at runtime, so a stored object
                // with the wrong parameter type fails only when it is called.
                val onHeaderChange = headerSetter as (MusicRankItem) -> Unit
                composer.D()
                composer.L(1866446852)
                var favoriteSetter: Any? = composer.g()
                if (favoriteSetter === empty) {
                    favoriteSetter = Q5_2(7, favoriteState)
                    composer.E(favoriteSetter)
                }
                val onFavoriteChange = favoriteSetter as (PlaylistItem) -> Unit
                composer.D()
                composer.L(1866448930)
                var singerSetter: Any? = composer.g()
                if (singerSetter === empty) {
                    singerSetter = StateSetterFunction(3, singerState)
                    composer.E(singerSetter)
                }
                val onSingerChange = singerSetter as (ArtistItem) -> Unit
                composer.D()
                // FavoriteTab gets setters for header, favorite and singer state but none for
                // playlistState.
                FavoriteTab(onHeaderChange, onFavoriteChange, onSingerChange, padding, null, composer, 438)
                composer.D()
            } else if (ordinal == 1) {
                composer.L(1866453593)
                composer.L(1866455236)
                var favoriteSetter: Any? = composer.g()
                if (favoriteSetter === empty) {
                    favoriteSetter = StateSetterFunction2(6, favoriteState)
                    composer.E(favoriteSetter)
                }
                val onFavoriteChange = favoriteSetter as (PlaylistItem) -> Unit
                composer.D()
                composer.L(1866457314)
                var singerSetter: Any? = composer.g()
                if (singerSetter === empty) {
                    singerSetter = StateUpdateFunction(9, singerState)
                    composer.E(singerSetter)
                }
                val onSingerChange = singerSetter as (ArtistItem) -> Unit
                composer.D()
                composer.L(1866459561)
                var playlistSetter: Any? = composer.g()
                if (playlistSetter === empty) {
                    playlistSetter = Q5_2(8, playlistState)
                    composer.E(playlistSetter)
                }
                val onPlaylistChange = playlistSetter as (PlaylistEntity) -> Unit
                composer.D()
                // PlaylistTab gets the playlist setter in place of the header one.
                PlaylistTab(onFavoriteChange, onSingerChange, onPlaylistChange, padding, null, composer, 438)
                composer.D()
            } else {
                composer.L(1866442048)
                composer.D()
                // composer.D balances the composer.L just above before the exception is thrown.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
