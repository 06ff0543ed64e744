/*
 * Compose restart lambda that calls ExpandPanelKt.expandPanel again with the click handler,
 * elevation and modifier captured at construction.
 */
package com.telrelin.toolbox.compose;

public final class ElevatedComposable implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onClick;

    public final float elevation;

    public final androidx.compose.ui.Modifier modifier;

    public final int $$changed;

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
        // Sets the lowest bit of the captured flags and passes them through updateChangedFlags.
        // The restarted call therefore gets flags derived from the original call, and the incoming
        // second argument is not read.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExpandPanelKt.expandPanel(this.onClick, this.elevation, this.modifier, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }

    public ElevatedComposable(kotlin.jvm.functions.Function0 onClick, float elevation, androidx.compose.ui.Modifier modifier, int $$changed) {
        super();
        this.onClick = onClick;
        this.elevation = elevation;
        this.modifier = modifier;
        this.$$changed = $$changed;
    }
}
