/*
 * No-argument callback that records a fixed value as the selection and raises a counter state by
 * one each time it runs.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class IncrementCounterAction implements kotlin.jvm.functions.Function0 {

    public final int value;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState counterState;

    @Override
    public final Object invoke() {
        List<String> tabTitles = TabBarKt.tabTitles;
        Integer integer = this.value;
        // Writing the same value again leaves the selection unchanged but still advances the
        // counter; for example, a counter at 4 becomes 5 on the next run.
        this.selectedState.setValue(integer);
        androidx.compose.runtime.MutableState state = this.counterState;
        // The counter must hold a Number. intValue() plus 1 wraps from Integer.MAX_VALUE to
        // Integer.MIN_VALUE.
        state.setValue(((Number) state.getValue()).intValue() + 1);
        return kotlin.Unit.INSTANCE;
    }

    public IncrementCounterAction(int value, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState counterState) {
        this.value = value;
        this.selectedState = selectedState;
        this.counterState = counterState;
    }
}
