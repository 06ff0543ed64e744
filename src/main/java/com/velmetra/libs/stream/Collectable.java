/*
 * A source whose collect pushes values into a ValueEmitter, given a Completion for the call.
 */
package com.velmetra.libs.stream;

import com.velmetra.libs.task.Completion;

public interface Collectable {
    Object collect(ValueEmitter collector, Completion completion);
}
