package com.velmetra.libs.function;

import V6.l_2;

public interface Mapper extends l_2 {
    @Override
    Object invoke(Object obj);
}
