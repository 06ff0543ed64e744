/*
 * Composable content lambda that renders one text label whose font weight depends on a shared
 * selected index. Several instances can share the same state and each compares it with its own
 * index, so among instances with distinct indices only the matching one is bold.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class FontSelectorText implements kotlin.jvm.functions.Function2 {

    public final String text;

    public final int weightIndex;

    public final androidx.compose.runtime.MutableState<java.lang.Integer> selectedIndex;

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
        java.lang.Number p1$iv = (Number) p1;
        int $changed = p1$iv.intValue();
        // Skips re-emitting the text when the low two flag bits equal 2 and the composer allows
        // skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State state = this.selectedIndex;
            List<String> tabTitles = TabBarKt.tabTitles;
            // bold when this entry is the selected one
            androidx.compose.ui.text.font.FontWeight weight = (((java.lang.Number) state.getValue()).intValue() == weightIndex) ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            // For example, with selectedIndex holding 2, the instance built with weightIndex 2
            // passes Bold and one built with 0 passes Normal; the text and the weight are the only
            // non-default values passed here.
            androidx.compose.material3.G5_2.b(text, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262078);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FontSelectorText(String text, int weightIndex, androidx.compose.runtime.MutableState<java.lang.Integer> selectedIndex) {
        super();
        this.text = text;
        this.weightIndex = weightIndex;
        this.selectedIndex = selectedIndex;
    }
}
