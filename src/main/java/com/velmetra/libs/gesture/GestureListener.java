/*
 * Callback for rotate, scale and drag events carrying raw float values.
 */
package com.velmetra.libs.gesture;

public interface GestureListener {
    void onRotate(float f8, float f9, float f10);

    void onScale(float f8, float f9, float f10, float f11);

    void onDrag(float f8, float f9);
}
