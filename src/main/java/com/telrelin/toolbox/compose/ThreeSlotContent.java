package com.telrelin.toolbox.compose;

/**
 * Replays slotLayout with the stored header, body, footer, padding and modifier. The incoming
 * second argument is only cast, so a non-Integer throws ClassCastException.
 */
public final class ThreeSlotContent implements V6.p_2 {
    public final V6.l_2 header;
    public final V6.l_2 body;
    public final V6.l_2 footer;
    public final float padding;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public ThreeSlotContent(V6.l_2 header, V6.l_2 body, V6.l_2 footer, float padding, androidx.compose.ui.i_2 modifier, int changed) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.padding = padding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.r_2.c(this.changed | 1);
        float padding = this.padding;
        androidx.compose.ui.i_2 modifier = this.modifier;
        ListHolder.slotLayout(this.header, this.body, this.footer, padding, modifier, composer, changedFlags);
        return K6.u_2.a;
    }
}
