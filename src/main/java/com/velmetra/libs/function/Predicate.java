package com.velmetra.libs.function;

import V6.l_2;

public interface Predicate extends l_2 {
    @Override
    Object invoke(Object obj);

    boolean test(Object obj);
}
