/*
 * A contract that combines an object with a value-producing supplier into a single result.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function0;

public interface Reducer {
    Object reduce(Object obj, Function0 supplier);
}
