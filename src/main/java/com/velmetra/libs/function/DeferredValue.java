package com.velmetra.libs.function;

import V6.a_2;

public interface DeferredValue extends a_2 {
    @Override
    Object invoke();
    boolean isReady();
}
