/*
 * Static helper class holding an alpha hook for Android views.
 */
package com.velmetra.libs.subtitle;

import android.view.View;

public abstract class ViewHelper {
    // Intentionally does nothing
    public static void applyAlpha(View view, float alpha) {
    }
}
