/*
 * A value source whose current value can be read with getValue and replaced with setValue, while
 * it also acts as a mutable shared source.
 */
package com.velmetra.libs.stream;

public interface MutableValueSource extends ValueSource, MutableSharedSource {
    @Override
    Object getValue();
    void setValue(Object obj);
}
