/*
 * Stores header, body and footer lambdas with a padding, a modifier and a changed mask. Each
 * invoke hands them, with the Composer, to ListHolder.slotLayout.
 */
package com.telrelin.toolbox.compose;

public final class ThreeSlotContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 header;
    public final kotlin.jvm.functions.Function1 body;
    public final kotlin.jvm.functions.Function1 footer;
    public final float padding;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * Arguments are kept by reference with no null check, so a null slot reaches slotLayout as it
     * is.
     */
    public ThreeSlotContent(kotlin.jvm.functions.Function1 header, kotlin.jvm.functions.Function1 body, kotlin.jvm.functions.Function1 footer, float padding, androidx.compose.ui.Modifier modifier, int changed) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.padding = padding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is set before updateChangedFlags. The Integer the runtime passes is
        // cast and not used.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float padding = this.padding;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ListHolder.slotLayout(this.header, this.body, this.footer, padding, modifier, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
