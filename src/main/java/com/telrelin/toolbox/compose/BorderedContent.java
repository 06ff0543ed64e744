package com.telrelin.toolbox.compose;

import core.UnitValue;
import functions.Callback2;
import functions.OneArgFunction;

/**
 * Value 0 draws ListHolder.BorderedBox and any other value draws BorderedCard. Both get the same
 * callback, size, modifier and changed with its low bit set, so 4 becomes 5.
 */
public final class BorderedContent implements Callback2 {
    public final int value;
    public final OneArgFunction callback;
    public final float size;
    public final androidx.compose.ui.i_2 modifier;
    public final int changed;

    public BorderedContent(OneArgFunction callback, float size, androidx.compose.ui.i_2 modifier, int changed, int value) {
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
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                ListHolder.BorderedBox(this.callback, this.size, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
            default:
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                ListHolder.BorderedCard(this.callback, this.size, this.modifier, composer2, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
