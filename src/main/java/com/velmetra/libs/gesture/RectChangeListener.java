/*
 * Single-method callback receiving a RectF, so a lambda can implement it.
 */
package com.velmetra.libs.gesture;

import android.graphics.RectF;

public interface RectChangeListener {
    void onRectChanged(RectF rectF);
}
