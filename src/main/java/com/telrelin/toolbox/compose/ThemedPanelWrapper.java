/*
 * Function2 that re-invokes SearchComposables.ControlPanel with the controller, change callback,
 * width and modifier captured at construction.
 */
package com.telrelin.toolbox.compose;

public final class ThemedPanelWrapper implements kotlin.jvm.functions.Function2 {
    public ThemedPanelWrapper(Controller controller, kotlin.jvm.functions.Function1 onChange, float width, androidx.compose.ui.Modifier modifier, int changed) {
        this.controller = controller;
        this.onChange = onChange;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast to Integer on the next line, so a non-Integer throws; its value is
        // then ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are the stored changed mask with its lowest bit set, run through
        // updateChangedFlags, not the incoming mask.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float width = this.width;
        androidx.compose.ui.Modifier modifier = this.modifier;
        SearchComposables.ControlPanel(this.controller, this.onChange, width, modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final Controller controller;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;
}
