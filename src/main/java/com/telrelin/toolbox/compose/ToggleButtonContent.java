/*
 * Compose content lambda that draws a TextButton labelled by
 * DialogButtonLambdas.textButtonCancelLambda. Its click runs a remembered BooleanStateAction over
 * one Boolean state.
 */
package com.telrelin.toolbox.compose;

public final class ToggleButtonContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> visibleState;

    public ToggleButtonContent(androidx.compose.runtime.MutableState<Boolean> visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips the body when the low two bits of the changed int equal 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2048293919);
            Object remembered = composer.rememberedValue();
            // The action is built only on first composition. Later compositions reuse it, even if
            // a different state object was passed in.
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new BooleanStateAction(8, this.visibleState);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, DialogButtonLambdas.textButtonCancelLambda, composer, 805306374, 510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
