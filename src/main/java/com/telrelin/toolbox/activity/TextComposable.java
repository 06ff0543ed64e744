package com.telrelin.toolbox.activity;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.i_2;

import K6.u_2;
import V6.p_2;

public final class TextComposable implements p_2 {
    public final String text;

    @Override
    public final Object g(Object composer, Object changed) {
        i_2 composerInstance = (i_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.t()) {
            composerInstance.v();
        } else {
            String s = this.text;
            // Mask 262142 is 0x3FFFE, with bits 1 to 17 set, so every argument after the text
            // takes its default.
            G5_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerInstance, 0, 0, 262142);
        }
        return u_2.a;
    }

    public TextComposable(String text) {
        this.text = text;
    }
}
