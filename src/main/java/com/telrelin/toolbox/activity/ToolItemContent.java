package com.telrelin.toolbox.activity;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.r_2;

import core.UnitValue;

public final class ToolItemContent implements functions.Callback2 {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String label;
    public final functions.Callback0 onClick;
    public final functions.OneArgFunction onSelect;
    public final int changed;

    public ToolItemContent(String title, String subtitle, String url, String label, functions.Callback0 onClick, functions.OneArgFunction onSelect, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.label = label;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    /**
     * Forwards every stored value to EditFieldDialog. The second argument is only unboxed, so it
     * must be an Integer or the cast throws.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        i_2 composer = (i_2) o;
        ((Integer) o2).intValue();
        // The low bit is always set before the flags are passed on, so changed 4 becomes 5.
        int updatedChanged = changed | 1;
        int c = r_2.c(updatedChanged);
        EditFieldDialogKt.EditFieldDialog(title, subtitle, url, label, onClick, onSelect, composer, c);
        return UnitValue.INSTANCE;
    }
}
