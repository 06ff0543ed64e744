package ui

import java.util.function.Predicate

/**
 * A removeIf predicate over a one-argument function returning Boolean (kind 0: the function's
 * answer as is).
 */
@Suppress("UNCHECKED_CAST")
class ItemKeyFilter(private val kind: Int, private val function: Any) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = (function as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(t) as Boolean
}
