package com.telrelin.toolbox.compose

/** Looks the item up and always yields a null content type. */
class SongListIndexLambda(private val songs: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Kept for its bounds check: an out-of-range index throws here.
        songs[index]
        return null
    }
}
