/*
 * Fallbacks that return new empty ArrayLists or null in place of reflection results.
 */
package com.velmetra.libs.typeutil

import reflection.ToolbarBackListener
import reflection.ReflectedClass
import reflection.ReflectedFunction
import reflection.ClassMapper

public fun emptyIterable(kType: ToolbarBackListener): Iterable<*> {
    return ArrayList<Any?>()
}
public fun ReflectedClass.emptyList(): List<*> {
    return ArrayList<Any?>()
}
public fun invokeAsIterable(block: ClassMapper, input: ReflectedClass): Iterable<*> {
    val output = block.invoke(input)
    // Any output that is not an Iterable, null included, becomes a new empty list.
    return if (output is Iterable<*>) output else ArrayList<Any?>()
}
public fun ReflectedClass.resolveOrNull(): ReflectedFunction? {
    return null
}
