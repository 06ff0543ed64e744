package com.telrelin.toolbox.compose;

import java.util.List;

public final class IncrementCounterAction implements V6.a_2 {

    public final int value;
    public final androidx.compose.runtime.i0_2 selectedState;
    public final androidx.compose.runtime.i0_2 counterState;

    @Override
    public final Object invoke() {
        List<String> tabTitles = TabBarKt.tabTitles;
        Integer integer = this.value;
        this.selectedState.setValue(integer);
        androidx.compose.runtime.i0_2 state = this.counterState;
        // The counter increments on every call, even when the selection is unchanged. counterState
        // must hold a Number, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        state.setValue(((Number) state.getValue()).intValue() + 1);
        return K6.u_2.a;
    }

    public IncrementCounterAction(int value, androidx.compose.runtime.i0_2 selectedState, androidx.compose.runtime.i0_2 counterState) {
        this.value = value;
        this.selectedState = selectedState;
        this.counterState = counterState;
    }
}
