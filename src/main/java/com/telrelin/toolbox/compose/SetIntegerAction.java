/*
 * Stores one int and writes it, boxed, into valueState on each call. Repeated calls leave the
 * state at that same value; for example, value 2 sets the state to 2 every time.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SetIntegerAction implements kotlin.jvm.functions.Function0 {
    public final int value;
    public final androidx.compose.runtime.MutableState<Integer> valueState;

    public SetIntegerAction(int value, androidx.compose.runtime.MutableState<Integer> valueState) {
        this.value = value;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        List categories = HomeScreenKt2.categories;
        Integer boxed = Integer.valueOf(this.value);
        this.valueState.setValue(boxed);
        return kotlin.Unit.INSTANCE;
    }
}
