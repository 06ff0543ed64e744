package com.telrelin.toolbox.compose;

public final class ConditionalContent implements V6.p_2 {
    public final V6.a_2 content;
    public final boolean visible;
    public final boolean enabled;
    public final j0.c_2 alignment;
    public final int mask;
    public final int flags;

    public ConditionalContent(V6.a_2 content, boolean visible, boolean enabled, j0.c_2 alignment, int mask, int flags) {
        this.content = content;
        this.visible = visible;
        this.enabled = enabled;
        this.alignment = alignment;
        this.mask = mask;
        this.flags = flags;
    }

    /**
     * flags is passed through unchanged while mask gets bit 0 set. changedArg is only cast.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        DialogComponents.BottomSheet(this.content, this.visible, this.enabled, this.alignment, composer, androidx.compose.runtime.r_2.c(this.mask | 1), this.flags);
        return K6.u_2.a;
    }
}
