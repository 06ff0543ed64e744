/*
 * Supplies an Object on demand through a single no-argument get method.
 */
package com.velmetra.libs.pb76f;

public interface Provider {
    Object get();
}
