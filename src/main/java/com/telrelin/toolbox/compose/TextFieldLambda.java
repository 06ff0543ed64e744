/*
 * Restart lambda for ToolListKt.ToolListScreen. It stores the index, two Function1 callbacks, the
 * modifier, the text and a Function0, and replays them in the screen's parameter order with the
 * Composer supplied on recomposition.
 */
package com.telrelin.toolbox.compose;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final int index;

    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the constructor's text argument, which is passed to ToolListScreen as the fifth
     * parameter.
     */
    public final String strRes;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final int changed;

    public TextFieldLambda(int index, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onSubmit, androidx.compose.ui.Modifier modifier, String text, kotlin.jvm.functions.Function0 onDone, int changed) {
        this.index = index;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.strRes = text;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedArg).getClass();
        // The stored changed mask with bit 0 set goes into updateChangedFlags, so 0 becomes 1; the
        // incoming changed value is not used.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ToolListKt.ToolListScreen(this.index, this.onChange, this.onSubmit, this.modifier, this.strRes, this.onDone, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
