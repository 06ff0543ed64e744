/*
 * Recomposition callback that calls ListHolder.sectionContent again with the section, content
 * lambda, width and modifier captured from the first call. The composer is cast from Object. The
 * changed argument is only null-checked, and the captured flags with bit 0 set go through r_2.c
 * before being passed on.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

/**
 * 分区内容 Composable 的重组回调:
 *
 * ListHolder.sectionContent(section, content, width, modifier, composer, flags | 1)
 */
public final class SectionContentComposable implements kotlin.jvm.functions.Function2 {
    public final TabDestination section;
    public final kotlin.jvm.functions.Function1 content;
    public final float width;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public SectionContentComposable(TabDestination section, kotlin.jvm.functions.Function1 content, float width,
            androidx.compose.ui.Modifier modifier, int flags) {
        this.section = section;
        this.content = content;
        this.width = width;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        Composer composer = (Composer) composer2;
        ((Integer) changed).getClass();
        // For example, flags 4 becomes 5 and flags 5 stays 5 before r_2.c.
        int updated = r_2.c(flags | 1);
        ListHolder.sectionContent(section, content, width, modifier, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
