/*
 * Composable body for one tab label: it draws $label with G5_2.b, bold when the selected position
 * read from the shared state equals $index and normal weight otherwise. ChipListContent creates
 * one instance per label with the same state and mode, so changing the state changes which label
 * is bold on the next recomposition. Mode 0 and any other mode draw identically.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TabLabelContent implements Function2 {
    public final int $index;
    public final int mode;
    public final String $label;
    public final MutableState $selectedState;

    public TabLabelContent(String label, int index, MutableState selectedState, int mode) {
        this.mode = mode;
        this.$label = label;
        this.$index = index;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // The field is typed MutableState but is only read here, through the State interface.
        State selectedState = this.$selectedState;
        int index = this.$index;
        String label = this.$label;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipped when the low two flag bits equal 2 and the composer is skipping;
                // otherwise the weight is recomputed from the current state value.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    List<MovieHomeSection> list = HomeScreenKt2.categories;
                    // the selected tab's label is drawn with the heavier weight
                    FontWeight weight = ((Number) selectedState.getValue()).intValue() == index ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    G5_2.b(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262078);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    List<String> list2 = ListHolder.tabTitles;
                    // Example: with the state holding 1, the instance with $index 1 is bold and
                    // all others are normal. A state outside the label range makes every label
                    // normal.
                    FontWeight weight2 = ((Number) selectedState.getValue()).intValue() == index ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    G5_2.b(label, null, 0L, 0L, null, weight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262078);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
