/*
 * Composable body that passes a FillElement, two b_2.h(8) values and a remembered
 * TagFlowRowContent lambda to C_2.a. The TagFlowRowContent receives index, count, the
 * selectedIndex, titleState and artistState holders and the items list, all captured at
 * construction. Because the state holders are passed as objects, reads and writes inside that
 * content go to the caller's own states.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

public final class ItemListComposable implements kotlin.jvm.functions.Function2 {

    public final List<kotlin.Pair<String, String>> items;
    /**
     * Parameters come in a different order from the fields, with items last. The raw List is
     * stored as a list of String pairs without a check, so an element of the wrong type fails only
     * where it is read.
     */
    public ItemListComposable(int index, int count, androidx.compose.runtime.MutableState selectedIndex, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState artistState, List items) {
        this.items = items;
        this.index = index;
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.titleState = titleState;
        this.artistState = artistState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips the body and keeps the previous output when the low two bits of the mask equal 2
        // and skipping is allowed.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            FillElement fill = androidx.compose.foundation.layout.s0_2.a;
            androidx.compose.foundation.layout.b_2.i_2 horizontal = androidx.compose.foundation.layout.b_2.h(((float)8));
            androidx.compose.foundation.layout.b_2.i_2 vertical = androidx.compose.foundation.layout.b_2.h(((float)8));
            androidx.compose.runtime.MutableState<Integer> selectedIndex = this.selectedIndex;
            androidx.compose.runtime.MutableState<String> titleState = this.titleState;
            androidx.compose.runtime.MutableState<String> artistState = this.artistState;
            List<kotlin.Pair<String, String>> items = this.items;
            int index = this.index;
            int count = this.count;
            androidx.compose.foundation.layout.C_2.a(fill, horizontal, vertical, null, 0, 0,
                    lambdas.ComposableLambdas.remember(-1202581320, new TagFlowRowContent(index, count, selectedIndex, titleState, artistState, items), composer),
                    composer, 1573302, 56);
        }

        return kotlin.Unit.INSTANCE;
    }
    public final androidx.compose.runtime.MutableState<String> artistState;
    public final androidx.compose.runtime.MutableState<Integer> selectedIndex;

    public final int count;
    public final int index;
    public final androidx.compose.runtime.MutableState<String> titleState;
}
