/*
 * Composable restart lambda that reruns DialogComponents.CancelableDialog with the spacing float
 * and content callback stored at construction.
 */
package com.telrelin.toolbox.compose;

public final class PaddedSpacerContent implements kotlin.jvm.functions.Function2 {
    public final float spacing;
    public final kotlin.jvm.functions.Function0 content;

    public final int changedBits;

    public PaddedSpacerContent(float f, int i, kotlin.jvm.functions.Function0 callback0) {
        this.spacing = f;
        this.content = callback0;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        float paddingDp = this.spacing;
        kotlin.jvm.functions.Function0 content = this.content;
        // The stored changed bits get bit 1 ORed in and pass through updateChangedFlags. The int
        // that invoke receives is unboxed but not used.
        final int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DialogComponents.CancelableDialog(paddingDp, content, composer, i4);
        return kotlin.Unit.INSTANCE;
    }
}
