package com.telrelin.toolbox.compose;

/**
 * Replays ToolListKt.ToolListScreen with the captured arguments.
 */
public final class TextFieldLambda implements V6.p_2 {
    public final int index;

    public final V6.l_2 onChange;
    public final V6.a_2 onDone;
    public final androidx.compose.ui.i_2 modifier;
    public final String strRes;
    public final V6.l_2 onSubmit;
    public final int changed;

    /**
     * The constructor and the call share one order: index, onChange, onSubmit, modifier, text,
     * onDone.
     */
    public TextFieldLambda(int index, V6.l_2 onChange, V6.l_2 onSubmit, androidx.compose.ui.i_2 modifier, String text, V6.a_2 onDone, int changed) {
        this.index = index;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.strRes = text;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is forced on, so 0 becomes 1; changedArg is used only for a
        // null check.
        int changedFlags = androidx.compose.runtime.r_2.c(this.changed | 1);
        ToolListKt.ToolListScreen(this.index, this.onChange, this.onSubmit, this.modifier, this.strRes, this.onDone, composer, changedFlags);
        return K6.u_2.a;
    }
}
