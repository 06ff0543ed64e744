/*
 * Composable content for one NavTab. It passes the tab's selectedIcon when isPrimary is true,
 * otherwise its unselectedIcon, together with the tab label, to f1_2.a.
 */
package com.telrelin.toolbox.compose;

public final class ColoredLabelContent implements kotlin.jvm.functions.Function2 {
    public final boolean isPrimary;
    public final NavTab colors;

    public ColoredLabelContent(NavTab navTab, boolean primary) {
        this.isPrimary = primary;
        this.colors = navTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits equal 2 and the composer allows skipping, nothing changed, so the
        // group emitted last time is kept and no icon call runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        boolean primary = this.isPrimary;
        NavTab navTab = this.colors;
        androidx.compose.material3.f1_2.a(primary ? navTab.selectedIcon : navTab.unselectedIcon, navTab.label, null, 0L, composer, 0, 12);
        return kotlin.Unit.INSTANCE;
    }
}
