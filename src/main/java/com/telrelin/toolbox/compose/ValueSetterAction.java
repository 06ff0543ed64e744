package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * The constructor that ran decides kind. An l_2 target is invoked with the value and an i0_2
 * target has it set, and the value is boxed as Integer in both cases.
 */
public final class ValueSetterAction implements V6.a_2 {
    public final int kind;
    public final Object target;

    public final int value;

    public ValueSetterAction(int i, V6.l_2 callback) {
        this.kind = 0;
        this.target = callback;
        this.value = i;
    }
    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0:
                ((V6.l_2) target).invoke(Integer.valueOf(value));
                obj = K6.u_2.a;
                return obj;
            default:
                List<MovieHomeSection> list = HomeScreenKt2.categories;
                ((androidx.compose.runtime.i0_2) target).setValue(Integer.valueOf(value));
                obj = K6.u_2.a;
                return obj;
        }
    }
    public ValueSetterAction(int i, androidx.compose.runtime.i0_2 state) {
        this.kind = 1;
        this.value = i;
        this.target = state;
    }
}
