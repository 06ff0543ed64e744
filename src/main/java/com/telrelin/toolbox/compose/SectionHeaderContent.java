package com.telrelin.toolbox.compose;

/**
 * Forwards its fields to SignInSheet. The Integer argument is only unboxed, and changedBits gets
 * its low bit set, so 6 becomes 7.
 */
public final class SectionHeaderContent implements V6.p_2 {
    public final SigninState model;

    public final boolean enabled;
    public final V6.a_2 onClick;
    public final V6.a_2 onLongClick;
    public final int changedBits;

    public SectionHeaderContent(SigninState signinState, boolean enabled, V6.a_2 callback0, V6.a_2 callback02, int i) {
        this.model = signinState;
        this.enabled = enabled;
        this.onClick = callback0;
        this.onLongClick = callback02;
        this.changedBits = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        SigninState model = this.model;
        boolean enabled = this.enabled;
        V6.a_2 onClick = this.onClick;
        V6.a_2 onLongClick = this.onLongClick;
        final int i4 = androidx.compose.runtime.r_2.c(this.changedBits | 1);
        ComposeScreens.SignInSheet(model, enabled, onClick, onLongClick, composer, i4);
        return K6.u_2.a;
    }
}
