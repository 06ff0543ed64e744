package com.telrelin.toolbox.compose

import android.content.Context

/** The target of kind 1: a one-argument callback taking the Triple (SearchStateUpdater's default kind). */
private typealias TripleResultCallback = (Any?) -> Any?

/**
 * Kind 0 runs [target] and then the song action; any other kind passes the three ref values to [target] as a [Triple].
 */
class ClickAction(
    val target: Function<*>,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : () -> Unit {
    /**
     * For kind 0, the target runs before the song action. The args are cast to Context, song and
     * target, and a wrong type throws ClassCastException.
     */
    override fun invoke() {
        if (kind == 0) {
            (target as () -> Any?).invoke()
            SongActions.perform(arg1 as Context, arg2 as MusicPlaylistSong, arg3 as SongActionTarget)
        } else {
            (target as TripleResultCallback).invoke(
                Triple(
                    (arg1 as kotlin.jvm.internal.Ref.ObjectRef<*>).element,
                    (arg2 as kotlin.jvm.internal.Ref.ObjectRef<*>).element,
                    (arg3 as kotlin.jvm.internal.Ref.IntRef).element
                )
            )
        }
    }
}
