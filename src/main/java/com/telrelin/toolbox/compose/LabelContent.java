package com.telrelin.toolbox.compose;

/**
 * Forwards text, textSize and modifier to DialogComponents.SectionLabel.
 */
public final class LabelContent implements V6.p_2 {
    public final String text;
    public final int textSize;
    public final androidx.compose.ui.i_2 modifier;
    public final int mask;

    public LabelContent(String text, int textSize, androidx.compose.ui.i_2 modifier, int mask) {
        this.text = text;
        this.textSize = textSize;
        this.modifier = modifier;
        this.mask = mask;
    }

    /**
     * changedArg is only cast, so null or a non-Integer throws. The mask goes on with bit 0 set.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        DialogComponents.SectionLabel(this.text, this.textSize, this.modifier, composer, androidx.compose.runtime.r_2.c(this.mask | 1));
        return K6.u_2.a;
    }
}
