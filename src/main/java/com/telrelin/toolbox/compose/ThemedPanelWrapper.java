package com.telrelin.toolbox.compose;

/**
 * Re-invokes SearchComposables.ControlPanel with the captured controller, change handler, width
 * and modifier.
 */
public final class ThemedPanelWrapper implements functions.Callback2 {
    public ThemedPanelWrapper(Controller controller, functions.OneArgFunction onChange, float width, androidx.compose.ui.i_2 modifier, int changed) {
        this.controller = controller;
        this.onChange = onChange;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is forced on in the stored changed value. changedArg is only type-checked,
        // and its value is not used.
        int flags = androidx.compose.runtime.r_2.c(this.changed | 1);
        float width = this.width;
        androidx.compose.ui.i_2 modifier = this.modifier;
        SearchComposables.ControlPanel(this.controller, this.onChange, width, modifier, composer, flags);
        return core.Unit.INSTANCE;
    }
    public final float width;
    public final androidx.compose.ui.i_2 modifier;
    public final Controller controller;
    public final functions.OneArgFunction onChange;
    public final int changed;
}
