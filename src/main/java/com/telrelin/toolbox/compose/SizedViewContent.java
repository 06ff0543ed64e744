/*
 * Draws a scrollable view whose content function is an HtmlTextContent built from width, alpha,
 * title and height. That function is remembered across recompositions. It is rebuilt only when one
 * of the four inputs changes or nothing has been stored yet.
 */
package com.telrelin.toolbox.compose;

import app.dispatch.ViewFinder;

import kotlin.Unit;

public final class SizedViewContent implements kotlin.jvm.functions.Function2 {
    public final int widthDp;
    public final float alpha;
    public final String title;
    public final int heightDp;

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Skips the body when the low two bits of the runtime flags equal 2 and the composer
        // allows skipping; for example, 6 & 3 = 2.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifierX = ViewFinder.withScroll(
                    androidx.compose.foundation.layout.s0_2.f(androidx.compose.foundation.layout.s0_2.a, 48, 220),
                    ViewFinder.rememberScroll(composer)
            );
            // The group key must stay constant so the remembered function is found again in the
            // same slot.
            composer.startReplaceGroup(984675262);
            boolean changed = composer.changed(widthDp);
            // The single | does not short-circuit, so every input is checked by the composer even
            // when an earlier one has already changed.
            boolean changed2 = composer.changed(alpha) | changed;
            boolean changed3 = composer.changed(title) | changed2;
            boolean changed4 = composer.changed(heightDp) | changed3;
            Object next = composer.rememberedValue();
            if (changed4 || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                next = new HtmlTextContent(widthDp, alpha, title, heightDp);
                composer.updateRememberedValue(next);
            }
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) next;
            composer.endReplaceGroup();
            androidx.compose.ui.viewinterop.b_2.b(content, modifierX, null, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }

    public SizedViewContent(int widthDp, float alpha, String title, int heightDp) {
        this.widthDp = widthDp;
        this.alpha = alpha;
        this.title = title;
        this.heightDp = heightDp;
    }
}
