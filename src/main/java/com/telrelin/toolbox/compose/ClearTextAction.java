package com.telrelin.toolbox.compose;

public final class ClearTextAction implements kotlin.jvm.functions.Function0 {
    public final int actionType;
    public final androidx.compose.foundation.text.input.TextFieldState searchInput;

    public ClearTextAction(androidx.compose.foundation.text.input.TextFieldState searchInput, int actionType) {
        this.actionType = actionType;
        this.searchInput = searchInput;
    }

    @Override
    public final Object invoke() {
        // Every actionType, known or not, ends in the same clearText call on searchInput, so the value
        // does not change the outcome.
        switch (this.actionType) {
            case 0:
                androidx.compose.foundation.text.input.TextFieldStateKt.clearText(this.searchInput);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.text.input.TextFieldStateKt.clearText(this.searchInput);
                return kotlin.Unit.INSTANCE;
        }
    }
}
