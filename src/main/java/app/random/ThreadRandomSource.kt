package app.random

import java.util.Random

/**
 * [RandomSource] that takes its [java.util.Random] from [randomHolder].
 */
class ThreadRandomSource() : RandomSource() {
    val randomHolder = RandomHolder()
    /**
     * Read from the holder on every access instead of being cached here.
     */
    override val random: Random
        get() = randomHolder.get()
}
