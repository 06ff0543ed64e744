/*
 * Each invoke reads the three ObjectRef elements at that moment, so later writes are seen, builds
 * a K6.r_2 from them and passes it with items to callback.g.
 */
package com.telrelin.toolbox.compose

import java.util.ArrayList

class ResultDispatcher(
    val callback: V6.p_2<Any?, Any?, Any?>,
    val firstValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val secondValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val thirdValue: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val items: ArrayList<Any?>
) : V6.a_2<Any?> {
    override fun invoke(): Any? {
        val arg1 = K6.r_2(firstValue.element, secondValue.element, thirdValue.element)
        callback.g(arg1, items)
        return Unit
    }
}
