package com.telrelin.toolbox.compose;

/**
 * Replays emptyBox with the stored modifier and with the stored flags after bit 0 is set. The
 * incoming integer is only cast.
 */
public final class ModifierContent implements V6.p_2 {
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ModifierContent(androidx.compose.ui.i_2 modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        ListHolder.emptyBox(this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
        return K6.u_2.a;
    }
}
