package com.velmetra.libs.function;

import V6.a_2;

public interface Reducer {
    Object reduce(Object obj, a_2 supplier);
}
