/*
 * When called, writes a captured integer into a Compose state holder. Kind 0 writes value + 1
 * through the int-specific setter; any other kind boxes the value and writes it unchanged.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * 计数器更新器:
 *
 * kind 0: 把 value + 1 写入状态；其他: 把 value 写入状态。
 *
 * @param value 捕获的值
 * @param state 可变状态
 */
public final class CounterUpdater implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;
    public final MutableState state;

    public CounterUpdater(int value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The state must really be a MutableIntState, or the cast throws ClassCastException;
            // for example, value 4 stores 5.
            case 0: {
                ((MutableIntState) state).setIntValue(value + 1);
                break;
            }
            default: {
                // Boxes the value, so value 4 stores Integer 4 and any MutableState that holds an
                // Integer works.
                state.setValue(Integer.valueOf(value));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
