/*
 * Holds one touch reading: position, pressure and tool type, taken from pointer index 0.
 */
package com.velmetra.libs.pe812;

public class TouchSample {
    public float pressure;
    public int toolType;
    public float x;
    public float y;

    public TouchSample(float f, float f2, float f3, int i) {
        this.x = f;
        this.y = f2;
        this.pressure = f3;
        this.toolType = i;
    }
}
