package com.telrelin.toolbox.compose;

/**
 * Forwards to one of two SearchContent composables chosen by kind. Flags come first, and the
 * composer sits between content and modifier.
 */
public final class ComposableDelegate implements V6.p_2 {
    public final int kind;
    public final V6.l_2 content;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ComposableDelegate(int changed, int kind, V6.l_2 content, androidx.compose.ui.i_2 modifier) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the stored flags before r_2.c. For example, changed 2 becomes 3.
                ToolboxComposables.SearchContent(androidx.compose.runtime.r_2.c(this.changed | 1), this.content, composer, this.modifier);
                break;
            default:
                HomeScreenKt2.SearchContent(androidx.compose.runtime.r_2.c(this.changed | 1), this.content, composer, this.modifier);
                break;
        }
        return K6.u_2.a;
    }
}
