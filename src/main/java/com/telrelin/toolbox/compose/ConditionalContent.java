/*
 * Wraps one call to DialogComponents.BottomSheet as a two-argument Compose function. It holds the
 * content callback, the two flags, the composable lambda and the two ints, and forwards them
 * unchanged with the composer it receives.
 */
package com.telrelin.toolbox.compose;

public final class ConditionalContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final boolean visible;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambda alignment;
    public final int mask;
    public final int flags;

    public ConditionalContent(kotlin.jvm.functions.Function0 content, boolean visible, boolean enabled, androidx.compose.runtime.internal.ComposableLambda alignment, int mask, int flags) {
        this.content = content;
        this.visible = visible;
        this.enabled = enabled;
        this.alignment = alignment;
        this.mask = mask;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed int passed in is only cast and never read. The stored mask, with its lowest
        // bit forced on by the | 1, goes through updateChangedFlags, and flags is passed as given.
        DialogComponents.BottomSheet(this.content, this.visible, this.enabled, this.alignment, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
