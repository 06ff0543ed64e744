/*
 * A mutable record of position, scale, rotation and two untyped objects. setValues overwrites all
 * seven fields in one call and returns the same instance. ValueHolder keeps one of these and
 * reloads it on each compute call.
 */
package com.velmetra.libs.transform;

public class KeyframeState {
    public float x;
    public float y;
    public Object tag;
    public Object target;
    public float scaleX;
    public float scaleY;
    public float rotation;

    /**
     * All fields start at zero or null, so scaleX and scaleY read 0 rather than 1 until setValues
     * runs.
     */
    public KeyframeState() {
    }

    public Object getTag() {
        return tag;
    }


    public float getScaleY() {
        return scaleY;
    }

    public float getX() {
        return x;
    }

    public float getScaleX() {
        return scaleX;
    }

    public Object getTarget() {
        return target;
    }

    public float getRotation() {
        return rotation;
    }

    public float getY() {
        return y;
    }

    /**
     * Every field is replaced, so no value from an earlier call remains. Returning this allows the
     * call to be chained.
     */
    public KeyframeState setValues(float x, float y, Object tag, Object target, float scaleX, float scaleY, float rotation) {
        this.x = x;
        this.y = y;
        this.tag = tag;
        this.target = target;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        return this;
    }
}
