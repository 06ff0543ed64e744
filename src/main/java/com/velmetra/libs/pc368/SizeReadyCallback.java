/*
 * Callback that gets a target's width and height once they are known.
 */
package com.velmetra.libs.pc368;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
