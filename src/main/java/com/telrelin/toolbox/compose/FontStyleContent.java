/*
 * Composable lambda that passes the NavTab label to G5_2.b, choosing SemiBold weight when bold is
 * true and Medium otherwise. The call is skipped when the changed bits and the composer allow it.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;

public final class FontStyleContent implements kotlin.jvm.functions.Function2 {
    public final NavTab spec;
    public final boolean bold;

    public FontStyleContent(NavTab navTab, boolean z) {
        this.spec = navTab;
        this.bold = z;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        if ((((Number) i).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Only the label and the font weight are supplied; the other positions are null or
            // zero.
            androidx.compose.material3.G5_2.b(this.spec.label, null, 0L, 0L, null, this.bold ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
