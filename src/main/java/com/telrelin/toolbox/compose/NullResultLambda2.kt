/*
 * A one-argument function that ignores its input and returns null whatever the seed.
 */
package com.telrelin.toolbox.compose

class NullResultLambda2(
    private val seed: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val ALWAYS_NULL = NullResultLambda2(0)
        val ALWAYS_NULL_VARIANT = NullResultLambda2(1)
    }
}
