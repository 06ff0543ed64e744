package com.telrelin.toolbox.compose;

import core.UnitValue;
import functions.Callback2;
import functions.OneArgFunction;

/**
 * Calls ListHolder.SliderBar when value is 0 and SliderBarVariant otherwise. Both get the same
 * three callbacks, position, modifier and flags.
 */
public final class SliderBarContent implements Callback2 {

    public final int value;
    public final androidx.compose.ui.i_2 modifier;
    public final float position;
    public final OneArgFunction firstCallback;
    public final OneArgFunction secondCallback;
    public final OneArgFunction thirdCallback;
    public final int changed;

    public SliderBarContent(OneArgFunction firstCallback, OneArgFunction secondCallback, OneArgFunction thirdCallback, float position, androidx.compose.ui.i_2 modifier, int changed, int value) {
        this.value = value;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.position = position;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.value) {
            case 0:
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                // changed has its low bit set first, so 2 becomes 3. The second argument is only
                // unboxed.
                ListHolder.SliderBar(this.firstCallback, this.secondCallback, this.thirdCallback, this.position, this.modifier, composer, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
            default:
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                ((Integer) obj2).intValue();
                ListHolder.SliderBarVariant(this.firstCallback, this.secondCallback, this.thirdCallback, this.position, this.modifier, composer2, androidx.compose.runtime.r_2.c(this.changed | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
