/*
 * A zero-argument Kotlin function that also reports through isReady whether its value is ready.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function0;

public interface DeferredValue extends Function0 {
    @Override
    Object invoke();
    boolean isReady();
}
