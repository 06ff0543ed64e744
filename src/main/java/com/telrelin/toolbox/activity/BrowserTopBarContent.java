package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class BrowserTopBarContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final BrowserActivity activity;

    public BrowserTopBarContent(String currentTitle, BrowserActivity activity) {
        this.title = currentTitle;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Draws the browser screen unless the low two bits of o2 equal 2 and composer.getSkipping() is true,
        // as with o2 = 6. In that case composer.skipToGroupEnd() runs instead.
        if (((((Number) o2).intValue() & 3) ^ 2) != 0 || !composer.getSkipping()) {
            BrowserActivity activity = this.activity;
            BrowserScreen.showBrowserScreen(title, activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
