package com.telrelin.toolbox.compose

import kotlin.jvm.internal.Lambda

/** Function that always returns null; [kind] tells the shared instances apart. */
class NullResultLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Ignores its input. The four shared instances behave alike and differ only in kind.
     */
    override fun invoke(input: Any?): Any? = null

    companion object {
        @JvmField
        val ZERO = NullResultLambda(1, 0)

        @JvmField
        val ONE = NullResultLambda(1, 1)

        @JvmField
        val TWO = NullResultLambda(1, 2)

        @JvmField
        val THREE = NullResultLambda(1, 3)
    }
}
