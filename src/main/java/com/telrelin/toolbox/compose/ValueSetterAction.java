package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * The constructor that ran decides kind. A Function1 target is invoked with the value and a MutableState
 * target has it set, and the value is boxed as Integer in both cases.
 */
public final class ValueSetterAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public final int value;

    public ValueSetterAction(int i, kotlin.jvm.functions.Function1 callback) {
        this.kind = 0;
        this.target = callback;
        this.value = i;
    }
    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) target).invoke(Integer.valueOf(value));
                obj = kotlin.Unit.INSTANCE;
                return obj;
            default:
                List<MovieHomeSection> list = HomeScreenKt2.categories;
                ((androidx.compose.runtime.MutableState) target).setValue(Integer.valueOf(value));
                obj = kotlin.Unit.INSTANCE;
                return obj;
        }
    }
    public ValueSetterAction(int i, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.value = i;
        this.target = state;
    }
}
