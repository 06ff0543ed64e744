package com.telrelin.toolbox.compose;

public final class ElevatedComposable implements V6.p_2 {

    public final V6.a_2 onClick;

    public final float elevation;

    public final androidx.compose.ui.i_2 modifier;

    public final int $$changed;

    @java.lang.Override
    public final java.lang.Object g(java.lang.Object p0, java.lang.Object p1) {
        androidx.compose.runtime.i_2 $composer = (androidx.compose.runtime.i_2) p0;
        // The lowest bit of the stored flags is set before forwarding; for example, 0 becomes 1.
        // The other values reach expandPanel exactly as they were given to the constructor.
        int $changed = androidx.compose.runtime.r_2.c(this.$$changed | 1);
        ExpandPanelKt.expandPanel(this.onClick, this.elevation, this.modifier, $composer, $changed);
        return K6.u_2.a;
    }

    public ElevatedComposable(V6.a_2 onClick, float elevation, androidx.compose.ui.i_2 modifier, int $$changed) {
        super();
        this.onClick = onClick;
        this.elevation = elevation;
        this.modifier = modifier;
        this.$$changed = $$changed;
    }
}
