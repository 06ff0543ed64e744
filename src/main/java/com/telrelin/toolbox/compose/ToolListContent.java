/*
 * Restart lambda for SectionHeaders.SectionHeader. When invoked with a composer, it calls
 * SectionHeader again with the title, count, tool list, subtitle, both click callbacks and
 * modifier it captured, so that header can be recomposed on its own.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes a section of tools with the captured arguments.
 */
public final class ToolListContent implements Function2 {

    public final String title;

    public final int count;

    public final List tools;

    public final String subtitle;

    public final Function1 onToolClick;

    public final Function1 onMoreClick;

    public final Modifier modifier;

    /**
     * The changed flags of the original call; invoke sets bit 0 before reusing them.
     */
    public final int flags;

    public ToolListContent(String str, int i, List list, String str2, Function1 oneArgFunction, Function1 oneArgFunction2, Modifier modifier, int i2) {
        this.title = str;
        this.count = i;
        this.tools = list;
        this.subtitle = str2;
        this.onToolClick = oneArgFunction;
        this.onMoreClick = oneArgFunction2;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Number) obj).intValue();
        // Setting bit 0 marks the restarted call as forced, so SectionHeader runs its body rather
        // than skipping. updateChangedFlags then prepares the flags for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        Function1 oneArgFunction = this.onMoreClick;
        Modifier modifier = this.modifier;
        SectionHeaders.SectionHeader(title, this.count, this.tools, subtitle, this.onToolClick, oneArgFunction, modifier, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
