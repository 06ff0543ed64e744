/*
 * Feeds byte data in, either a leading length or an offset range.
 */
package com.velmetra.libs.api;

public interface Updatable {
    void update(byte[] data, int length);

    void updateRange(byte[] data, int offset, int length);
}
