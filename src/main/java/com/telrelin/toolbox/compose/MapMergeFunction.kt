/*
 * Two-argument function that ignores its first argument. Mode 0 treats the second as a Song and
 * returns buildSongKey of its platform and id, and any other mode works on a k0.e_2 holder.
 */
package com.telrelin.toolbox.compose

class MapMergeFunction(val mode: Int) : (Any?, Any?) -> Any?
{
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val song = p2 as Song
            buildSongKey(song.platform, song.id)
        }
        else -> {
            // Collects the saved state of every registry, dropping registries that saved nothing
            val holder = p2 as k0.e_2
            val savedStates = holder.p
            holder.q.forEach { key, registry ->
                val saved = registry.b()
                if (saved.isEmpty()) {
                    savedStates.remove(key)
                } else {
                    savedStates[key] = saved
                }
            }
            // When no saved states are left, the result is null instead of an empty map.
            if (savedStates.isEmpty()) null else savedStates
        }
    }
}
