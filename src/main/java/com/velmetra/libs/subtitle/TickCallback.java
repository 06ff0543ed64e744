/*
 * Single-method callback whose onTick receives a long millisecond value.
 */
package com.velmetra.libs.subtitle;

public interface TickCallback {
    void onTick(long millis);
}
