/*
 * Holds one DayReadActivity reference and nothing more.
 */
package com.telrelin.toolbox.activity;

public final class DayReadActivityHolder {
    public final DayReadActivity activity;

    public DayReadActivityHolder(DayReadActivity dayReadActivity) {
        this.activity = dayReadActivity;
    }
}
