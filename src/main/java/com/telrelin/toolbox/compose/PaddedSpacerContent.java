package com.telrelin.toolbox.compose;

/**
 * Forwards spacing and content to CancelableDialog. The second argument is only unboxed, and
 * changedBits gets its low bit set first.
 */
public final class PaddedSpacerContent implements V6.p_2 {
    public final float spacing;
    public final V6.a_2 content;

    public final int changedBits;

    public PaddedSpacerContent(float f, int i, V6.a_2 callback0) {
        this.spacing = f;
        this.content = callback0;
        this.changedBits = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        float paddingDp = this.spacing;
        V6.a_2 content = this.content;
        final int i4 = androidx.compose.runtime.r_2.c(this.changedBits | 1);
        DialogComponents.CancelableDialog(paddingDp, content, composer, i4);
        return K6.u_2.a;
    }
}
