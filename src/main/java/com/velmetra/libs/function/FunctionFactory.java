package com.velmetra.libs.function;

import V6.a_2;
import V6.l_2;

public interface FunctionFactory {
    Object evaluate(a_2 supplier);
    EmptyHolder createEmpty();
    DeferredValue createWith(a_2 supplier, Object obj);
    Thunk createThunk(a_2 supplier);
    DeferredValue createCombined(a_2 supplier, l_2 function, l_2 function2);
    Predicate createPredicate(l_2 function);
    DeferredValue createDeferred(a_2 supplier);
    Mapper createMapper(l_2 function);
    Reducer createReducer();
}
