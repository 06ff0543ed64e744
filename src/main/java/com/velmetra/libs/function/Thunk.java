package com.velmetra.libs.function;

import V6.a_2;

public interface Thunk extends a_2 {
    @Override
    Object invoke();
}
