/*
 * Replays one of two slider composables with three one-argument callbacks, a position and a
 * modifier: mode 0 calls ListHolder.SliderBar, and any other mode calls SliderBarVariant. Both
 * branches ignore the runtime's int and pass the stored mask with bit 0 set through
 * updateChangedFlags.
 */
package com.telrelin.toolbox.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SliderBarContent implements Function2 {

    /**
     * Only 0 is tested; any other number, not just 1, selects SliderBarVariant.
     */
    public final int value;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed unchanged to the slider call; nothing here clamps the position or checks its range.
     */
    public final float position;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int changed;

    public SliderBarContent(Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, float position, androidx.compose.ui.Modifier modifier, int changed, int value) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The callbacks keep their constructor order; changed 0 reaches updateChangedFlags
                // as 1.
                ListHolder.SliderBar(this.firstCallback, this.secondCallback, this.thirdCallback, this.position, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ListHolder.SliderBarVariant(this.firstCallback, this.secondCallback, this.thirdCallback, this.position, this.modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
