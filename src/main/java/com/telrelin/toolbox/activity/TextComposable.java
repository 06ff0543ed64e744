/*
 * Compose content lambda that draws its text by passing it and the composer to G5_2.b. Every other
 * argument is null, 0 or false.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composerInstance.getSkipping()) {
            composerInstance.skipToGroupEnd();
        } else {
            String s = this.text;
            // 262142 is 0x3FFFE: bits 1 through 17 are set and bit 0 is clear, so bit 0 is clear
            // for the text argument, the only value actually supplied.
            G5_2.b(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerInstance, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    public TextComposable(String text) {
        this.text = text;
    }
}
