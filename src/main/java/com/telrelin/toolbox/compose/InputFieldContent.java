/*
 * Carries the four strings, two click callbacks and a flag mask for one call to R0_2.j. Each time
 * it is invoked as a two-argument Compose function, it repeats that call with the composer it is
 * given.
 */
package com.telrelin.toolbox.compose;

public final class InputFieldContent implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final kotlin.jvm.functions.Function0 onLeadingClick;
    public final kotlin.jvm.functions.Function0 onTrailingClick;
    public final int mask;

    public InputFieldContent(String value, String label, String placeholder, String supportingText, kotlin.jvm.functions.Function0 onLeadingClick, kotlin.jvm.functions.Function0 onTrailingClick, int mask) {
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is checked only by the cast and never read. The stored mask
        // is sent instead, with its low bit set by the | 1 before updateChangedFlags adjusts it.
        androidx.compose.foundation.text.input.internal.R0_2.j(this.value, this.label, this.placeholder, this.supportingText, this.onLeadingClick, this.onTrailingClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return kotlin.Unit.INSTANCE;
    }
}
