/*
 * Turns seven animation inputs into a value. compute loads them into one reused KeyframeState and
 * passes it to getValue. By default getValue ignores the state and returns the stored value;
 * subclasses can override it to derive a value.
 */
package com.velmetra.libs.transform;

import q3.a_2;

public class ValueHolder {
    public Object value = null;
    /**
     * One instance is reused by every compute call. A reference kept from getValue therefore
     * changes on the next call, and concurrent callers share it.
     */
    public final KeyframeState state = new KeyframeState();
    public a_2 listener;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final Object compute( float x,  float y,   Object tag,   Object target,   float scaleX,   float scaleY,  float rotation) {
        state.setValues(x, y, tag, target, scaleX, scaleY, rotation);
        return getValue(state);
    }

    /**
     * 子类可重写
     */
    public Object getValue(KeyframeState state) {
        // Returns the value given at construction, or null from the no-argument constructor.
        return value;
    }

    public final void setListener(a_2 l) {
        listener = l;
    }
}
