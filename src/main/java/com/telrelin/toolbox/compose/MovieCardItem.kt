/*
 * Builds one movie card for a lazy grid and gives `MovieCard` two callbacks: a click callback that
 * passes `movie` to `onMovieClick`, and a long-press callback that stores `movie` in
 * `selectedMovie`. Each callback is built inside its own L/D group. It is rebuilt and handed to
 * `E` only when a `K` check returns true or `g` returns `Composer.Empty`; otherwise the value from
 * `g` is cast and used.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class MovieCardItem(
    private val movie: MusicPlaylistItem,
    private val onMovieClick: (MusicPlaylistItem) -> Unit,
    private val selectedMovie: MutableState<MusicPlaylistItem?>
) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The test passes only when bit 0x10 of `changed` is set and bit 0x01 is clear. For
        // example, `changed` = 16 gives 16, so `t()` decides; `changed` = 17 gives 17, so the card
        // is built.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            composer.L(1556502211)
            // A non-short-circuit `or` makes both `K` calls run on every pass, and the click
            // lambda captures both values.
            val clickChanged = composer.K(onMovieClick) or composer.K(movie)
            val clickLambda = composer.g()
            val empty = Composer.Empty
            val onMovieClickWithItem: () -> Unit
            if (clickChanged || clickLambda === empty) {
                val lamdaClick = onMovieClick
                val movieItem = this.movie
                // The locals copy the properties, so the lambda captures the current
                // `onMovieClick` and `movie`.
                val newLambda: () -> Unit = { lamdaClick(movieItem) }
                composer.E(newLambda)
                onMovieClickWithItem = newLambda
            } else {
                onMovieClickWithItem = clickLambda as () -> Unit
            }
            composer.D()
            composer.L(1556505062)
            // Only `movie` is checked here, because the lambda writes `movie` into
            // `selectedMovie.value` and the state object comes from the constructor.
            val longPressChanged = composer.K(movie)
            val longPressLambda = composer.g()
            val onLongPress: () -> Unit
            if (longPressChanged || longPressLambda === empty) {
                val selectedMovieState = this.selectedMovie
                val movieItem = this.movie
                val newLambda: () -> Unit = { selectedMovieState.value = movieItem }
                composer.E(newLambda)
                onLongPress = newLambda
            } else {
                onLongPress = longPressLambda as () -> Unit
            }
            composer.D()
            ListHolder.MovieCard(movie, onMovieClickWithItem, onLongPress, composer, 0, 0)
        }
    }
}
