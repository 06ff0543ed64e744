/*
 * Adds a keyed set alongside the keyed get inherited from PropertyReader.
 */
package com.velmetra.libs.property;

import reflect.Key;

public interface PropertyAccessor extends PropertyReader {
    @Override
    public abstract Object get(Object obj, Key key);
    public abstract void set(Object obj, Key key, Object obj2);
}
