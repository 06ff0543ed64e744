/*
 * A one-argument Kotlin function narrowed to the Mapper type, returning an Object.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function1;

public interface Mapper extends Function1 {
    @Override
    Object invoke(Object obj);
}
