/*
 * Passes the vector from Z.a2_2.a() to f1_2.a, with a tint that depends on highlight. A positive
 * value picks field a of the current color scheme, and zero or a negative value picks field s.
 */
package com.telrelin.toolbox.compose;

public final class TintedIconContent implements kotlin.jvm.functions.Function2 {
    public final long highlight;

    public TintedIconContent(long highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long tint;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.graphics.vector.ImageVector icon = Z.a2_2.a();
        long highlight = this.highlight;
        // Each branch has its own replace group key, so moving between positive and non-positive
        // highlight swaps the group rather than reusing the other branch's slots; for example,
        // highlight 1 takes field a and highlight 0 takes field s.
        if (highlight > 0) {
            composer.startReplaceGroup(2072489975);
            tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2072492384);
            tint = ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).s;
            composer.endReplaceGroup();
        }
        androidx.compose.material3.f1_2.a(icon, null, null, tint, composer, 48, 4);
        return kotlin.Unit.INSTANCE;
    }
}
