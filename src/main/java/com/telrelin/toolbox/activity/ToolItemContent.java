/*
 * Holds the arguments of one EditFieldDialog call so that Compose can run it again. invoke()
 * forwards the four strings and two callbacks unchanged, together with a recomputed changed mask.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToolItemContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;

    public ToolItemContent(String title, String subtitle, String url, String label, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onSelect, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The runtime's int is ignored. Bit 0 is set on the stored mask, so 0 becomes 1, and
        // updateChangedFlags processes it before the dialog call, which keeps the mask and the
        // arguments from the original call site.
        int updatedChanged = changed | 1;
        int c = RecomposeScopeImplKt.updateChangedFlags(updatedChanged);
        ProfileEditActivityKt.EditFieldDialog(title, subtitle, url, label, onClick, onSelect, composer, c);
        return Unit.INSTANCE;
    }
}
