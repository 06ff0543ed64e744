/*
 * Replays a MoviePlayerNewScreen call with its five strings and click callback. On each
 * invocation, bit 0 is set on the stored mask and the result is passed through r_2.c before the
 * call.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

public final class ActionRowContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String first;
    public final String second;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ActionRowContent(String title, String subtitle, String description, String first, String second, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        int updatedChanged = changed | 1;
        // Uses r_2.c where the other wrappers here call updateChangedFlags. The mask still goes in
        // with bit 0 set, so 6 becomes 7.
        int c = r_2.c(updatedChanged);
        CastSheetUi.MoviePlayerNewScreen(title, subtitle, description, first, second, onClick, composer, c);
        return Unit.INSTANCE;
    }
}
