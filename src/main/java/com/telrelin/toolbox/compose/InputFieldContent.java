package com.telrelin.toolbox.compose;

/**
 * Forwards value, label, placeholder, supportingText and both click actions to R0_2.j in this
 * order.
 */
public final class InputFieldContent implements V6.p_2 {
    public final String value;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final V6.a_2 onLeadingClick;
    public final V6.a_2 onTrailingClick;
    public final int mask;

    public InputFieldContent(String value, String label, String placeholder, String supportingText, V6.a_2 onLeadingClick, V6.a_2 onTrailingClick, int mask) {
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.mask = mask;
    }

    /**
     * changedArg is cast to Integer and otherwise ignored, so null or another type throws. The
     * stored mask goes on with bit 0 forced on.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        androidx.compose.foundation.text.input.internal.R0_2.j(this.value, this.label, this.placeholder, this.supportingText, this.onLeadingClick, this.onTrailingClick, composer, androidx.compose.runtime.r_2.c(this.mask | 1));
        return K6.u_2.a;
    }
}
