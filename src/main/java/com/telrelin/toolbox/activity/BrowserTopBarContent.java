package com.telrelin.toolbox.activity;

import androidx.compose.runtime.i_2;

import core.UnitValue;

public final class BrowserTopBarContent implements functions.Callback2 {
    public final String title;
    public final BrowserActivity activity;

    public BrowserTopBarContent(String currentTitle, BrowserActivity activity) {
        this.title = currentTitle;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        i_2 composer = (i_2) o;
        // Draws the browser screen unless the low two bits of o2 equal 2 and composer.t() is true,
        // as with o2 = 6. In that case composer.v() runs instead.
        if (((((Number) o2).intValue() & 3) ^ 2) != 0 || !composer.t()) {
            BrowserActivity activity = this.activity;
            BrowserScreen.showBrowserScreen(title, activity, composer, 0);
        } else {
            composer.v();
        }
        return UnitValue.INSTANCE;
    }
}
