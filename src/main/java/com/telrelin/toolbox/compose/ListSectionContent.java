package com.telrelin.toolbox.compose;

import java.util.List;

/**
 * Forwards items, amount, enabled and modifier to LyricsKt.LyricsContent unchanged.
 */
public final class ListSectionContent implements V6.p_2 {
    public final List items;
    public final long amount;
    public final boolean enabled;
    public final androidx.compose.ui.i_2 modifier;
    public final int mask;

    public ListSectionContent(List items, long amount, boolean enabled, androidx.compose.ui.i_2 modifier, int mask) {
        this.items = items;
        this.amount = amount;
        this.enabled = enabled;
        this.modifier = modifier;
        this.mask = mask;
    }

    /**
     * changedArg is only cast; null or a non-Integer throws. The forwarded mask always has bit 0
     * set, whatever this.mask holds.
     */
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        LyricsKt.LyricsContent(this.items, this.amount, this.enabled, this.modifier, composer, androidx.compose.runtime.r_2.c(this.mask | 1));
        return K6.u_2.a;
    }
}
