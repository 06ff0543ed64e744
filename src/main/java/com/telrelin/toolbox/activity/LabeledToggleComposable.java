package com.telrelin.toolbox.activity;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.r_2;

import K6.u_2;
import V6.a_2;
import V6.p_2;

/**
 * Captures the arguments of one ProfileInfoRow call so the row can be emitted again later with the
 * same values.
 */
public final class LabeledToggleComposable implements p_2 {
    public final int labelResId;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final a_2 onAction;
    public final int changedFlags;

    public LabeledToggleComposable(int labelResId, String title, String subtitle, boolean checked, a_2 onAction, int changedFlags) {
        this.labelResId = labelResId;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        // The low bit of the captured flags is always set before they are forwarded.
        ProfileEditActivityKt.ProfileInfoRow(labelResId, title, subtitle, checked, onAction, (i_2) composer, r_2.c(changedFlags | 1));
        return u_2.a;
    }
}
