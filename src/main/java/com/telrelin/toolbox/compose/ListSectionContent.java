/*
 * Keeps the list, long amount, enabled flag, modifier and mask needed by LyricsKt.LyricsContent,
 * and calls it with them when invoked as a Compose function.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class ListSectionContent implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final long amount;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final int mask;

    public ListSectionContent(List items, long amount, boolean enabled, androidx.compose.ui.Modifier modifier, int mask) {
        this.items = items;
        this.amount = amount;
        this.enabled = enabled;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed parameter is never read beyond its cast. The stored mask, ORed with 1 and
        // passed through updateChangedFlags, is used instead.
        LyricsKt.LyricsContent(this.items, this.amount, this.enabled, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return kotlin.Unit.INSTANCE;
    }
}
