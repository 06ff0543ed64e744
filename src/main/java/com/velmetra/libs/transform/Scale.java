/*
 * A pair of x and y scale factors that defaults to 1 on both axes. It can be compared against a
 * pair of floats.
 */
package com.velmetra.libs.transform;

public class Scale {
    public float scaleX;
    public float scaleY;

    public Scale() {
        this(1.0F, 1.0F);
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean matches(float otherScaleX, float otherScaleY) {
        // Exact float equality: NaN never matches, and 0.0 matches -0.0.
        return scaleX == otherScaleX && scaleY == otherScaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    @Override
    public String toString() {
        // The two values are joined with no separator, so 1.0 and 2.0 print as "1.02.0".
        return getScaleX() + "" + getScaleY();
    }

    public Scale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
