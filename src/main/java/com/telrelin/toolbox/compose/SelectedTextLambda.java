/*
 * Composable content lambda that shows a fixed text, bold when selectedState holds selectedIndex
 * and normal weight otherwise. This lets one shared state mark a single item of a row as selected.
 */
package com.telrelin.toolbox.compose;

import java.util.List;

public final class SelectedTextLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Integer> selectedState;

    public final String text;
    public final int selectedIndex;

    public SelectedTextLambda(String text, int selectedIndex, androidx.compose.runtime.MutableState<Integer> selectedState) {
        this.text = text;
        this.selectedIndex = selectedIndex;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip test: a changed value whose low two bits are 2, such as 2, skips the group when the
        // composer is skipping; any other low bits draw the text.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State state = selectedState;
            List<String> names = ListHolder.names;
            // For example, a state of 2 with selectedIndex 2 gives bold, and a state of 0 gives
            // normal weight.
            androidx.compose.ui.text.font.FontWeight weight = ((Number) state.getValue()).intValue() == selectedIndex
                    ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            androidx.compose.material3.G5_2.b(text, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
        }
        return kotlin.Unit.INSTANCE;
    }
}
