/*
 * Stores a title, a checked flag, a click action and a changed mask so that invoke can recompose
 * one of two composables with them. kind 0 draws VideoPlayerScreen.PlayerActionButton, and any
 * other kind draws ListHolder.checkableRow.
 */
package com.telrelin.toolbox.compose;

public final class ComposableForwarder implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final boolean isChecked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * kind is the last constructor argument but the first field. Swapping the two ints at a call
     * site would change which composable runs and the flags it gets.
     */
    public ComposableForwarder(String title, boolean isChecked, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.isChecked = isChecked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches set bit 0 of changed before updateChangedFlags. The Integer passed in is
        // read and ignored.
        switch (this.kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VideoPlayerScreen.PlayerActionButton(this.title, this.isChecked, this.onClick, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListHolder.checkableRow(this.title, this.isChecked, this.onClick, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
