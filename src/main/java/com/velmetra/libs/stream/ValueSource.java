/*
 * A shared source that also exposes its current value through getValue.
 */
package com.velmetra.libs.stream;

public interface ValueSource extends SharedSource {
    Object getValue();
}
