/*
 * Passes the FillElement from s0_2.a, the shape from W.g_2.a(28) and color field G of the current
 * color scheme to J4_2.a. The content it passes is an ActionCardContent holding the two callbacks
 * and four strings. The whole body is skipped when the changed bits allow it.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.FillElement;

public final class TitledCardContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFirstAction;
    public final String description;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSecondAction;
    public final String footer;

    public TitledCardContent(kotlin.jvm.functions.Function0 onFirstAction, kotlin.jvm.functions.Function0 onSecondAction, String title, String subtitle, String description, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.onFirstAction = onFirstAction;
        this.description = description;
        this.onSecondAction = onSecondAction;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        W.f_2 shape = W.g_2.a(28);
        long color = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).G;
        FillElement fill = androidx.compose.foundation.layout.s0_2.a;
        // The ActionCardContent is wrapped through j0.d_2.b with the composer on every run that is
        // not skipped, so it carries the strings and callbacks held by this instance at that time.
        androidx.compose.material3.J4_2.a(fill, shape, color, 0L, 3, 0.0f, null, j0.d_2.b(-282819347, new ActionCardContent(this.onFirstAction, this.onSecondAction, this.title, this.subtitle, this.description, this.footer), composer), composer, 12607494, 104);
        return kotlin.Unit.INSTANCE;
    }
}
