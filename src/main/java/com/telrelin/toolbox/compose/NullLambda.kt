/*
 * Shares three single-argument function instances whose invoke returns null for every variant,
 * whatever value is passed in.
 */
package com.telrelin.toolbox.compose

/**
 * 缓存空lambda实例，调用时均返回 null
 */
internal class NullLambda(arity: Int, private val variant: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {
        // 创建三个独立的实例
        val nullLambdaA = NullLambda(1, 0)
        /**
         * These instances differ only in variant, and invoke returns null for every variant.
         */
        val nullLambdaB = NullLambda(1, 1)
        val nullLambdaC = NullLambda(1, 2)
    }

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> null
            1 -> null
            else -> null
        }
    }
}
