package com.telrelin.toolbox.compose;

import androidx.compose.runtime.i0_2;

import core.UnitValue;
import functions.Callback0;

public final class ResetFlagAction implements Callback0 {
    public final int expected;
    public final i0_2 flag;
    public final i0_2 selected;

    public ResetFlagAction(int expected, i0_2 flag, i0_2 selected) {
        this.expected = expected;
        this.flag = flag;
        this.selected = selected;
    }

    /**
     * Sets selected to false only when ListHolder.readFlag(flag) equals expected. Otherwise the
     * call does nothing.
     */
    @Override
    public final Object invoke() {
        if (ListHolder.readFlag(flag) == expected) {
            selected.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }
}
