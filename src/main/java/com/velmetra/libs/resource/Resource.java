/*
 * A typed resource handle that exposes its value, size and type, plus a recycle hook.
 */
package com.velmetra.libs.resource;

public interface Resource {
    Object get();
    int getSize();
    Class getType();
    void recycle();
}
