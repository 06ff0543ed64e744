/*
 * A zero-argument Kotlin function narrowed to the Thunk type, returning an Object.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0 {
    @Override
    Object invoke();
}
