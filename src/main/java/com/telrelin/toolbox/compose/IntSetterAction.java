package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Click action delivering a fixed int: kind 0 stores it in a state holder, kind 1 passes it to a
 * callback.
 */
public final class IntSetterAction implements V6.a_2 {

    public final Object target;
    public final int value;
    public final int kind;

    /**
     * The overload chosen sets kind, and invoke casts target back to the matching type.
     */
    public IntSetterAction(int value, androidx.compose.runtime.i0_2 state) {

        this.kind = 0;
        this.target = state;
        this.value = value;
    }

    public IntSetterAction(int value, V6.l_2 callback) {

        this.kind = 1;
        this.target = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                List<String> list = ListHolder.names;
                Integer boxedValue = Integer.valueOf(this.value);
                androidx.compose.runtime.i0_2 state = (androidx.compose.runtime.i0_2) this.target;
                state.setValue(boxedValue);
                return K6.u_2.a;
            default:
                V6.l_2 callback = (V6.l_2) this.target;
                Integer boxedArgument = Integer.valueOf(this.value);
                callback.invoke(boxedArgument);
                return K6.u_2.a;
        }
    }
}
