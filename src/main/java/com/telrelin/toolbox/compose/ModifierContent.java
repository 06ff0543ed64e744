/*
 * Re-runs ListHolder.emptyBox with the stored modifier and a changed mask that has bit 0 set,
 * ignoring the Integer the Compose runtime passes in.
 */
package com.telrelin.toolbox.compose;

public final class ModifierContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ModifierContent(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives changed | 1, so bit 0 is set whatever the stored mask was.
        ListHolder.emptyBox(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
