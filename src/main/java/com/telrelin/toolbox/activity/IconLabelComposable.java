/*
 * Compose content lambda that passes its icon, its label and a Modifier built with the value 22 to
 * f1_2.a.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.f1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelComposable implements Function2 {
    public final ImageVector icon;
    public final String label;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        // In Compose, changed & 3 == 2 means no inputs changed. If the composer also allows
        // skipping, the previous output is kept via skipToGroupEnd instead of emitting again.
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.getSkipping()) {
            composerInstance.skipToGroupEnd();
        } else {
            f1_2.a(this.icon, this.label, s0_2.l(androidx.compose.ui.Modifier.Companion, 22), 0L, composerInstance, 384, 8);
        }
        return Unit.INSTANCE;
    }

    public IconLabelComposable(ImageVector imageVector, String str) {
        this.icon = imageVector;
        this.label = str;
    }
}
