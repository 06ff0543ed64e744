/*
 * Compose content lambda that shows the current text of one String state in a field and routes
 * edits back through a remembered setter.
 */
package com.telrelin.toolbox.compose;

public final class TextFieldContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<String> textState;

    public TextFieldContent(androidx.compose.runtime.MutableState<String> textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.MutableState<String> textState = this.textState;
            // The value is read on each composition, so a change to textState recomposes this
            // lambda with the new text.
            String str = textState.getValue();
            composer.startReplaceGroup(2048258649);
            Object remembered = composer.rememberedValue();
            // The setter is created only once, on first composition. With no changed check, it
            // keeps writing to the textState it first saw.
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new com.telrelin.toolbox.activity.StateSetterFunction(6, textState);
                composer.updateRememberedValue(remembered);
            }
            androidx.compose.runtime.Composer textComposer = composer;
            textComposer.endReplaceGroup();
            androidx.compose.material3.T2_2.a(str, (kotlin.jvm.functions.Function1) remembered, null, false, false, null, null, DialogButtonLambdas.playlistNameHintLambda, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, textComposer, 12582960, 0, 0, 8388476);
        }
        return kotlin.Unit.INSTANCE;
    }
}
