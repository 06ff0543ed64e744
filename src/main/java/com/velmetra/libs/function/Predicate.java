/*
 * A one-argument Kotlin function that also offers a boolean test on the same kind of argument.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function1;

public interface Predicate extends Function1 {
    @Override
    Object invoke(Object obj);

    boolean test(Object obj);
}
