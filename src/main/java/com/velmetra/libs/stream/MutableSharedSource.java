/*
 * A shared source that can also emit values, test whether it accepts a value, finish, and hand out
 * a ValueSource.
 */
package com.velmetra.libs.stream;

public interface MutableSharedSource extends SharedSource, ValueEmitter {
    boolean accepts(Object obj);
    void finish();
    ValueSource getSource();
}
