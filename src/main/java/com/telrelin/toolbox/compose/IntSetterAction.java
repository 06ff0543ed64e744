/*
 * Zero-argument action that delivers one fixed int when invoked: kind 0 writes it into a
 * MutableState, and kind 1 passes it to a Function1 callback. The constructor used sets kind, and
 * invoke casts target back by kind, so the two always agree when built through these constructors.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class IntSetterAction implements kotlin.jvm.functions.Function0 {

    public final Object target;
    public final int value;
    public final int kind;

    public IntSetterAction(int value, androidx.compose.runtime.MutableState state) {

        this.kind = 0;
        this.target = state;
        this.value = value;
    }

    public IntSetterAction(int value, kotlin.jvm.functions.Function1 callback) {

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
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.target;
                // The state receives a boxed Integer, so a value of 3 is read back as Integer 3.
                state.setValue(boxedValue);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                Integer boxedArgument = Integer.valueOf(this.value);
                // The callback receives the boxed Integer; its return value is discarded and Unit
                // is returned instead.
                callback.invoke(boxedArgument);
                return kotlin.Unit.INSTANCE;
        }
    }
}
