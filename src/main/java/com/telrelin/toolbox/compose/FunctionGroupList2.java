/*
 * Composable lambda taking three arguments that renders groups of function items. It captures the
 * group list, a dismiss callback, a column count, a Context and a selection state, and wraps them
 * in a SoftwareListContent. The composer remembers that object and passes it as the content of the
 * final call.
 */
package com.telrelin.toolbox.compose;

import android.content.Context;

import com.telrelin.toolbox.bean.tool.FunctionGroup;
import com.telrelin.toolbox.bean.tool.FunctionItem;

import java.util.List;

public final class FunctionGroupList2 implements kotlin.jvm.functions.Function3 {
    public final List<FunctionGroup> groups;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public final int columns;

    public final Context context;

    public final androidx.compose.runtime.MutableState<kotlin.Pair<FunctionItem, kotlin.jvm.functions.Function0<kotlin.Unit>>> selectedItem;

    @Override public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int p2$iv = ((Number) p2).intValue();
        // Mask 17 checks bits 0 and 4; a result of 16 means bit 4 is set and bit 0 is clear, and
        // only then, with skipping allowed, is the group skipped.
        if ((p2$iv & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The modifier is a shared FillElement read from a static field, not created on each
            // call.
            androidx.compose.foundation.layout.FillElement modifier$iv = androidx.compose.foundation.layout.s0_2.c;
            final List<FunctionGroup> groups = this.groups;
            final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = this.onDismiss;
            final int columns = this.columns;
            final Context context = this.context;
            final androidx.compose.runtime.MutableState<kotlin.Pair<FunctionItem, kotlin.jvm.functions.Function0<kotlin.Unit>>> selected = this.selectedItem;
            $composer.startReplaceGroup(-2061232745);
            // Uses the non-short-circuit | so that every changed call runs on each composition.
            // groups and context are compared by instance, onDismiss by equality and columns by
            // value.
            final boolean invalid$iv$iv$iv = $composer.changedInstance(this.groups) | $composer.changed(this.onDismiss) | $composer.changed(this.columns) | $composer.changedInstance(this.context);
            Object it$iv$iv$iv = $composer.rememberedValue();
            if (!(invalid$iv$iv$iv) && it$iv$iv$iv != androidx.compose.runtime.Composer.Companion.getEmpty()) {
            } else {
                // The selection state is passed in but is not part of the check above, so a new
                // state object alone does not rebuild the content.
                it$iv$iv$iv = new SoftwareListContent(groups, onDismiss, columns, context, selected);
                $composer.updateRememberedValue(it$iv$iv$iv);
            }
            // Cast back to a one-argument function, which is the form the following call takes as
            // its content.
            final kotlin.jvm.functions.Function1 content$iv = (kotlin.jvm.functions.Function1) it$iv$iv$iv;
            $composer.endReplaceGroup();
            androidx.compose.foundation.lazy.b_2.a(modifier$iv, null, null, false, null, null, null, false, null, content$iv, $composer, 6, 510);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FunctionGroupList2(List<FunctionGroup> groups, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, int columns, Context context, androidx.compose.runtime.MutableState<kotlin.Pair<FunctionItem, kotlin.jvm.functions.Function0<kotlin.Unit>>> selectedItem) {
        super();
        this.groups = groups;
        this.onDismiss = onDismiss;
        this.columns = columns;
        this.context = context;
        this.selectedItem = selectedItem;
    }
}
