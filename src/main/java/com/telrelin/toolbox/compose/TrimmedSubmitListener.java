package com.telrelin.toolbox.compose;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Keyboard action handler: trims the field text, passes it to the submit
 * callback when it is not empty, then always runs the default action.
 */
public final class TrimmedSubmitListener implements KeyboardActionHandler {

    public final TextFieldState inputState;

    public final Function1 onSubmit;

    public TrimmedSubmitListener(TextFieldState textFieldState, Function1 oneArgFunction) {
        this.inputState = textFieldState;
        this.onSubmit = oneArgFunction;
    }

    @Override
    public final void onKeyboardAction(Function0<Unit> performDefaultAction) {
        // Leading and trailing whitespace is removed first, so input made only of spaces counts as
        // empty and is not submitted.
        String obj = StringsKt.trim(this.inputState.getText().toString()).toString();
        if (obj.length() > 0) {
            this.onSubmit.invoke(obj);
        }
        // Runs whether or not anything was submitted, so the field's default keyboard action
        // always follows.
        performDefaultAction.invoke();
    }
}
