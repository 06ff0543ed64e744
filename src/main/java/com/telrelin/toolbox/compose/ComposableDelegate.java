/*
 * Stores the arguments of a SearchContent call so that invoke can run it again with the Composer
 * it is given. kind picks between two SearchContent functions that take the same arguments in the
 * same order.
 */
package com.telrelin.toolbox.compose;

public final class ComposableDelegate implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ComposableDelegate(int changed, int kind, kotlin.jvm.functions.Function1 content, androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, never used. Bit 0 of the stored changed mask is set
        // by changed | 1 before updateChangedFlags passes it on. kind 0 uses ToolboxComposables,
        // and any other value uses HomeScreenKt2.
        switch (this.kind) {
            case 0:
                ToolboxComposables.SearchContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer, this.modifier);
                break;
            default:
                HomeScreenKt2.SearchContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.content, composer, this.modifier);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
