/*
 * Declares one operation: read a value from an object by Key.
 */
package com.velmetra.libs.property;

import reflect.Key;

public interface PropertyReader {
    Object get(Object obj, Key key);
}
