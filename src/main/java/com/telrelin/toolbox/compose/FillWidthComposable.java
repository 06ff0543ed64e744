/*
 * Composable lambda that calls material3 z4.b with the stored width, a remembered callback and a
 * FillElement modifier. When the changed bits show nothing changed and the composer is skipping,
 * it skips to the group end instead.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;

public final class FillWidthComposable implements kotlin.jvm.functions.Function2 {
    public final float width;

    public FillWidthComposable(float width) {
        this.width = width;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the changed value equal 2 and the composer
        // reports it can skip; for example, a changed value of 6 with skipping enabled skips.
        if ((((Number) i).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(2010148636);
            Object remembered = composer.rememberedValue();
            // Create and remember the value-change callback on first composition
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.material3.T1_2(9);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) remembered;
            composer.endReplaceGroup();
            FillElement fillModifier = androidx.compose.foundation.layout.s0_2.a;
            androidx.compose.material3.z4.b(this.width, onValueChange, fillModifier, false, null, 0, null, null, null, composer, 432, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
