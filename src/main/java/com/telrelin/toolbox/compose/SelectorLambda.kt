/*
 * A one-argument function whose invoke ignores p1 and returns null for every caseIndex, including
 * indices outside 0 to 3. The companion keeps four shared instances, indices 0 to 3, each built
 * with arity 1.
 */
package com.telrelin.toolbox.compose

class SelectorLambda(
    arity: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> null
            1 -> null
            2 -> null
            else -> null
        }

    companion object {
        @JvmField
        val caseZero: SelectorLambda = SelectorLambda(1, 0)

        @JvmField
        val caseOne: SelectorLambda = SelectorLambda(1, 1)

        @JvmField
        val caseTwo: SelectorLambda = SelectorLambda(1, 2)

        @JvmField
        val caseThree: SelectorLambda = SelectorLambda(1, 3)
    }
}
