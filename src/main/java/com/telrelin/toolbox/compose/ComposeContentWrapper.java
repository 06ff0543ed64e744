/*
 * Holds a callback, a size, a modifier and a changed mask. On invoke it hands them, with the
 * Composer, to a sized composable, choosing by kind between ListHolder.sizedContent and
 * ActionContent.sizedAction.
 */
package com.telrelin.toolbox.compose;

public final class ComposeContentWrapper implements kotlin.jvm.functions.Function2 {
    // 0 passes a one-argument content, any other value a no-argument action
    public final int kind;
    /**
     * Typed as the general kotlin.Function because the callback's arity depends on kind. It must
     * be a Function1 when kind is 0 and a Function0 otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final kotlin.Function content;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ComposeContentWrapper(kotlin.Function callback, float size, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = callback;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Both paths set bit 0 of changed before updateChangedFlags and pass the same size and
        // modifier.
        switch (this.kind) {
            case 0: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListHolder.sizedContent((kotlin.jvm.functions.Function1) this.content, this.size, this.modifier, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionContent.sizedAction((kotlin.jvm.functions.Function0) this.content, this.size, this.modifier, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
