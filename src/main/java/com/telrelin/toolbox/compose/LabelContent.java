/*
 * Stores the text, size, modifier and mask for DialogComponents.SectionLabel and makes that call
 * whenever it is invoked with a composer.
 */
package com.telrelin.toolbox.compose;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int textSize;
    public final androidx.compose.ui.Modifier modifier;
    public final int mask;

    public LabelContent(String text, int textSize, androidx.compose.ui.Modifier modifier, int mask) {
        this.text = text;
        this.textSize = textSize;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument only has to be an Integer. The saved mask, with its lowest bit
        // turned on, is what reaches updateChangedFlags.
        DialogComponents.SectionLabel(this.text, this.textSize, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return kotlin.Unit.INSTANCE;
    }
}
