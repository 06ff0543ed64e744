/*
 * Restarts one of two composables with the arguments it captured. invoke branches on kind, casts
 * the shared fields back to the types that composable needs, and calls either
 * ToolListKt.ToolGroupSection or SettingsComponents.showOptionSheet with the adjusted flags.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.telrelin.toolbox.bean.tool.FunctionGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables.
 *
 * Kind 0 recomposes a tool group section; kind 1 recomposes an option sheet.
 */
public final class GroupSectionContent implements Function2 {

    /**
     * Fixed by which constructor is used: 0 from the FunctionGroup constructor and 1 from the
     * String constructor. invoke's default branch handles kind 1.
     */
    public final int kind;

    /**
     * group, content and modifier are typed Object because what they hold depends on the kind. For
     * kind 0 they hold a FunctionGroup, a Function2 and a Modifier; for kind 1 they hold a String,
     * a List and a Function0. The casts in invoke need these types to match the kind.
     */
    public final Object group;

    public final int index;

    public final Function1 onSelect;

    public final Object content;

    public final Object modifier;

    public final int flags;

    public GroupSectionContent(FunctionGroup functionGroup, int i, Function1 oneArgFunction, Function2 content, Modifier modifier, int i2) {
        this.kind = 0;
        this.group = functionGroup;
        this.index = i;
        this.onSelect = oneArgFunction;
        this.content = content;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = this.kind;
        Object obj2 = this.modifier;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) obj).intValue();
                // ORs in bit 0 of the caller's flags, which Compose treats as a forced
                // recomposition, so the restarted call runs its body instead of skipping. The
                // result then goes through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToolListKt.ToolGroupSection((FunctionGroup) this.group, this.index, this.onSelect, (Function2) this.content, (Modifier) obj2, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) obj).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // In kind 1, the field named modifier holds the Function0 passed as the second
                // constructor's fifth argument, and it becomes showOptionSheet's fifth argument.
                String str = (String) this.group;
                SettingsComponents.showOptionSheet(str, (List) this.content, this.index, this.onSelect, (Function0) obj2, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public GroupSectionContent(String str, List list, int i, Function1 oneArgFunction, Function0 callback0, int i2) {
        this.kind = 1;
        this.group = str;
        this.content = list;
        this.index = i;
        this.onSelect = oneArgFunction;
        this.modifier = callback0;
        this.flags = i2;
    }
}
