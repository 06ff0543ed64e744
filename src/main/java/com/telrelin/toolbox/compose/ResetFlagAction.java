/*
 * Sets selected to false only when ListHolder.readFlag on flag returns expected; otherwise it does
 * nothing.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int expected;
    public final MutableState flag;
    public final MutableState selected;

    public ResetFlagAction(int expected, MutableState flag, MutableState selected) {
        this.expected = expected;
        this.flag = flag;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        // For example, with expected 2 a read of 3 leaves selected unchanged, while a read of 2
        // clears it.
        if (ListHolder.readFlag(flag) == expected) {
            selected.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
