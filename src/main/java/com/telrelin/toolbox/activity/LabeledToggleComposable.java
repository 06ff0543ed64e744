/*
 * Restart lambda for the profile info row. It calls ProfileEditActivityKt.ProfileInfoRow again
 * with the arguments captured at construction, so Compose can recompose the row alone.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledToggleComposable implements Function2 {
    public final int labelResId;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function0 onAction;
    /**
     * Holds the changed flags of the original call. They are reused, adjusted, on each restart.
     */
    public final int changedFlags;

    public LabeledToggleComposable(int labelResId, String title, String subtitle, boolean checked, Function0 onAction, int changedFlags) {
        this.labelResId = labelResId;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is the live one passed in. The invoke's own changed argument is
        // not used; instead bit 0 is set on the captured flags and the result goes through
        // updateChangedFlags.
        ProfileEditActivityKt.ProfileInfoRow(labelResId, title, subtitle, checked, onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
