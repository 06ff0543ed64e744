/*
 * A factory contract that builds wrappers backed by Kotlin functions (thunks, deferred values,
 * predicates, mappers and reducers) from suppliers and functions. It can also evaluate a supplier
 * directly.
 */
package com.velmetra.libs.function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface FunctionFactory {
    Object evaluate(Function0 supplier);
    EmptyHolder createEmpty();
    DeferredValue createWith(Function0 supplier, Object obj);
    Thunk createThunk(Function0 supplier);
    /**
     * Combines one supplier and two one-argument functions into a single DeferredValue.
     */
    DeferredValue createCombined(Function0 supplier, Function1 function, Function1 function2);
    Predicate createPredicate(Function1 function);
    DeferredValue createDeferred(Function0 supplier);
    Mapper createMapper(Function1 function);
    Reducer createReducer();
}
