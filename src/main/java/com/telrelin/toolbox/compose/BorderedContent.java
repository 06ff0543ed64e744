/*
 * Re-invokes one of two composables with the same callback, size and modifier: mode 0 draws
 * ListHolder.BorderedBox, and any other mode draws BorderedCard. In both branches the changed mask
 * has bit 0 set and goes through updateChangedFlags.
 */
package com.telrelin.toolbox.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class BorderedContent implements Function2 {
    /**
     * 0 picks BorderedBox; every other number, not only 1, picks BorderedCard.
     */
    public final int value;
    public final Function1 callback;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public BorderedContent(Function1 callback, float size, androidx.compose.ui.Modifier modifier, int changed, int value) {
        this.value = value;
        this.callback = callback;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.value) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The runtime's int is unboxed and dropped; only the stored mask counts, so
                // changed 2 is passed in as 3.
                ListHolder.BorderedBox(this.callback, this.size, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ListHolder.BorderedCard(this.callback, this.size, this.modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
