package com.telrelin.toolbox.activity;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.f1_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.graphics.vector.d_2;

import K6.u_2;
import V6.p_2;

public final class IconLabelComposable implements p_2 {
    public final d_2 icon;
    public final String label;

    @Override
    public final Object g(Object composer, Object changed) {
        i_2 composerInstance = (i_2) composer;
        // When the low two bits of changed equal 2 and t() reports true, the icon is not emitted
        // and only v() runs.
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.t()) {
            composerInstance.v();
        } else {
            f1_2.a(this.icon, this.label, s0_2.l(androidx.compose.ui.i_2.a_2.p, 22), 0L, composerInstance, 384, 8);
        }
        return u_2.a;
    }

    public IconLabelComposable(d_2 imageVector, String str) {
        this.icon = imageVector;
        this.label = str;
    }
}
